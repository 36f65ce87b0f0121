/*
 * Checks the first screens of a start when no server answers. The wait screen appears before any
 * frame. Then comes the version choice (mode -1) with the demo licence banner, whose tap opens
 * GAMES.LinkPay without leaving the page.
 */
package ru.solberen.mega15;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.solberen.units.GAMES;

public class StartTest extends Screen {
    @Test
    public void startShowsTheWaitScreenThenTheVersionChoiceWithTheLicenceBannerThatOpensThePayLink() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        v = a.myview;
        // Drawn by hand before frames() runs, so the wait screen's colour is caught before the
        // view moves on.
        Bitmap first = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        a.getWindow().getDecorView().draw(new Canvas(first));
        assertEquals(Color.rgb(200, 255, 200), first.getPixel(100, 250));
        frames();
        assertEquals(-1, a.Mode);
        assertEquals(Color.rgb(255, 100, 100), pixel(100, 250));
        assertEquals(2, GAMES.LicStat);
        assertEquals(Color.rgb(255, 100, 100), pixel(20, 70));
        tap(240, 120);
        assertEquals(GAMES.LinkPay, link());
        assertEquals(-1, a.Mode);
    }
}
