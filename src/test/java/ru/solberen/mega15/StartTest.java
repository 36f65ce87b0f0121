package ru.solberen.mega15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

import ru.solberen.units.GAMES;

public class StartTest extends Screen {
    @Test
    public void startShowsTheVersionChoiceWithTheLicenceBannerThatOpensThePayLink() {
        launch();
        assertEquals(-1, a.Mode);
        assertEquals(2, GAMES.LicStat);
        assertEquals(Color.rgb(255, 100, 100), pixel(20, 70));
        tap(240, 120);
        assertEquals(GAMES.LinkPay, link());
        assertEquals(-1, a.Mode);
    }
}
