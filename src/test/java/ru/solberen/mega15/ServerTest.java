/*
 * Runs the game against a local server started for each test and checks what GAMES reads from it
 * and writes to it. The tests cover the count of starts, the price, the pay link and the ad flag,
 * the world top ten, and the world statistics with the like button. They also cover the statistics
 * of each game, and how each call behaves once nothing answers. band and likeIs read parts of the
 * last drawn screen.
 */
package ru.solberen.mega15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.unity3d.ads.UnityAds;

import org.junit.Test;

import ru.solberen.stubs.Device;
import ru.solberen.units.GAMES;

public class ServerTest extends Screen {
    /**
     * Screen pixels: the earth and statistics icons share row IconY, these pages' menu button sits
     * at MenuY and the like button at LikeY.
     */
    static final int EarthX = 355, IconY = 115, StatX = 420, MenuY = 778, LikeY = 715;

    @Test
    public void startCountsItselfOnTheServerAndReadsPricePayLinkAdsFlagAndLicence() {
        online();
        server.setShowAdv(false);
        launch();
        // Online, the server's answer sets LicStat to 3.
        assertEquals(3, GAMES.LicStat);
        assertEquals(Color.rgb(255, 100, 100), pixel(20, 70));
        assertEquals(100, GAMES.Price);
        assertFalse(GAMES.ShowAdv);
        // After the second start the server reports 2 in Stat1 and 1 in Stat2.
        restart(true);
        GAMES.ServerReadStat();
        assertEquals(2, GAMES.Stat1);
        assertEquals(1, GAMES.Stat2);
        launch();
        // The pay link is now built from the server's address.
        tap(240, 120);
        assertEquals(server.url() + "pay.php", link());
    }

    @Test
    public void worldTopTenShowsTheClockThenTheServersTableOrNoConnect() {
        online();
        menu(true);
        // The first visit, while the table is still empty, records the count row for comparison.
        tap(EarthX, IconY);
        int none = band();
        tap(240, MenuY);
        assertEquals(1, a.Mode);
        GAMES.ServerWriteRes("Ann", "Russia", "Moscow", "W", 50, "#", "#");
        GAMES.ServerWriteRes("Bob", "Russia", "Moscow", "M", 90, "#", "#");
        GAMES.ServerWriteRes("Cid", "Russia", "Moscow", "M", 70, "#", "#");
        // Device.tap alone does not draw, so WTState can be seen at 1; the frames call then moves
        // it to 2 with the table read.
        Device.tap(a, EarthX, IconY);
        assertEquals(1, GAMES.WTState);
        frames();
        assertEquals(2, GAMES.WTState);
        assertNotEquals(none, band());
        // The rows are ordered by score, 90, 70, 50, and the fourth, unfilled row reads #.
        assertEquals("Bob Cid Ann #", GAMES.WTNick[1] + " " + GAMES.WTNick[2] + " " + GAMES.WTNick[3] + " " + GAMES.WTNick[4]);
        assertEquals(90, GAMES.WTScore[1]);
        assertEquals(3, GAMES.WTPlace[3]);
        // With the server stopped, the read fails and WTGood turns false, but the last good rows
        // stay.
        server.stop();
        tap(240, MenuY);
        tap(EarthX, IconY);
        assertFalse(GAMES.WTGood);
        assertEquals("Bob", GAMES.WTNick[1]);
        tap(240, MenuY);
        assertEquals(1, a.Mode);
    }

    /** The row of the count, "Results: N" or "No Connect". */
    int band() {
        // A strip of 280 x 35 pixels from x 100, y 645; its hash changes when the drawn text
        // changes.
        int[] p = new int[280 * 35];
        shown.getPixels(p, 0, 280, 100, 645, 280, 35);
        return java.util.Arrays.hashCode(p);
    }

    @Test
    public void leavingTheTopTenShowsAnAdOnSomeExitsOnlyWhileTheServerAsksForAds() {
        online();
        menu(true);
        // Over 40 exits only some show an ad, so the count lies strictly between 0 and 40.
        exits(40);
        assertTrue(UnityAds.Shown > 0 & UnityAds.Shown < 40);
        // The restart sets UnityAds.Shown back to 0, so with the flag off the 24 exits must add
        // none.
        server.setShowAdv(false);
        restart(true);
        exits(24);
        assertEquals(0, UnityAds.Shown);
    }

    void exits(int n) {
        for (int i = 0; i < n; i++) {
            tap(EarthX, IconY);
            tap(240, MenuY);
        }
        assertEquals(1, a.Mode);
    }

    @Test
    public void worldStatsShowsTheServersCountsAndLikeSendsOneLikeThatStays() {
        online();
        menu(true);
        tap(StatX, IconY);
        assertEquals("1 1 0 0 0", GAMES.Stat1 + " " + GAMES.Stat2 + " " + GAMES.Stat3 + " " + GAMES.Stat4 + " " + GAMES.Stat[1]);
        assertTrue(likeIs(Color.YELLOW));
        String path = GAMES.PHPPath;
        // A dead port makes the like fail: the bad sound plays and OWasLike stays false, so the
        // like can be tried again.
        GAMES.PHPPath = "http://127.0.0.1:1/";
        tap(240, LikeY);
        assertTrue(played(R.raw.click_bad));
        assertFalse(v.OWasLike);
        GAMES.PHPPath = path;
        // With the real path the like counts once (Stat3 becomes 1) and the button turns grey.
        tap(240, LikeY);
        assertTrue(played(R.raw.click_gut1));
        assertEquals(1, GAMES.Stat3);
        assertTrue(likeIs(0xFFCCCCCC));
        // After a restart the button stays grey, and a further tap plays no good sound; Stat3 is
        // still 1 afterwards.
        restart(true);
        tap(StatX, IconY);
        assertTrue(likeIs(0xFFCCCCCC));
        tap(240, LikeY);
        assertFalse(played(R.raw.click_gut1));
        // A tap at 240, 500 leaves the statistics page for the menu.
        tap(240, 500);
        assertEquals(1, a.Mode);
        GAMES.ServerReadStat();
        assertEquals(1, GAMES.Stat3);
    }

    boolean likeIs(int color) {
        for (int y = 700; y < 730; y++) for (int x = 200; x < 280; x++) if (pixel(x, y) == color) return true;
        return false;
    }

    @Test
    public void playSendsAGamesStatisticsExceptUnderTheNameDevTester() {
        online();
        menu(true);
        tap(240, 484);
        assertEquals(3, a.Mode);
        GAMES.ServerReadStat();
        assertEquals(1, GAMES.Stat[1]);
        // Under the name Dev-Tester the second play is not counted, so Stat[1] stays 1.
        prefs("Champions").edit().putString("WTName", "Dev-Tester").commit();
        restart(true);
        tap(240, 484);
        GAMES.ServerReadStat();
        assertEquals(1, GAMES.Stat[1]);
    }

    @Test
    public void withoutAnAnswerTheClientSaysSoAndKeepsWhatItHas() {
        online();
        menu(true);
        GAMES.ServerWriteRes("Ann", "Russia", "Moscow", "W", 50, "#", "#");
        GAMES.ServerReadTop10(2);
        GAMES.ServerReadStat();
        // Each reader is called while nothing answers; Price keeps the 100 that was read earlier.
        GAMES.PHPPath = "http://127.0.0.1:1/";
        GAMES.ReadLinkWT();
        GAMES.ReadLinkStat();
        GAMES.ReadPay();
        assertEquals(100, GAMES.Price);
        GAMES.ServerReadTop10(2);
        assertFalse(GAMES.WTGood);
        assertEquals("Ann", GAMES.WTNick[1]);
        GAMES.ServerReadStat();
        assertFalse(GAMES.WTGood);
        assertEquals(1, GAMES.Stat1);
        // Writing a result and reading the counts both return "-1" when there is no answer.
        assertEquals("-1", GAMES.ServerWriteRes("Bob", "Russia", "Moscow", "M", 90, "#", "#"));
        assertEquals("-1", GAMES.ServerReadKols(2));
        GAMES.ReadDemo();
        // Without an answer, ReadDemo leaves LicStat at 2.
        assertEquals(2, GAMES.LicStat);
        // Pointed back at the server, the reads succeed again and WTGood returns to true.
        GAMES.PHPPath = server.url();
        assertEquals("1", GAMES.ServerReadKols(2));
        GAMES.ServerReadStat();
        assertTrue(GAMES.WTGood);
    }
}
