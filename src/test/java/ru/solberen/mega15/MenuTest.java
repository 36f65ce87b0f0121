/*
 * Drives each main-menu entry by tapping its place on the screen and checks the mode it switches
 * to and back from. It also checks the links the entries open, the settings that the Champions
 * preferences keep across a restart, and the licence reset hidden in the caption.
 */
package ru.solberen.mega15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.solberen.units.GAMES;

public class MenuTest extends Screen {
    @Test
    public void fullOpensTheMenuWithTheRosesAndSlowWithout() {
        menu(true);
        assertEquals(1, a.Mode);
        // A pixel on a rose in the full menu; the slow version must draw something else there.
        int rose = pixel(114, 222);
        restart(false);
        assertEquals(1, a.Mode);
        assertNotEquals(rose, pixel(114, 222));
    }

    @Test
    public void rulesAndBack() {
        menu(true);
        tap(240, 689);
        assertEquals(9, a.Mode);
        tap(240, 757);
        assertEquals(1, a.Mode);
    }

    @Test
    public void aboutOpensItsLinkAndThankOpensItsOwnThenBack() {
        menu(true);
        tap(240, 552);
        assertEquals(8, a.Mode);
        tap(240, 110);
        // The about link depends on N_Link: L_Link21 when it is 2, otherwise L_Link11.
        assertEquals(v.N_Link == 2 ? v.L_Link21 : v.L_Link11, link());
        tap(240, 163);
        assertEquals(GAMES.LinkYandex, link());
        assertEquals(8, a.Mode);
        tap(240, 778);
        assertEquals(1, a.Mode);
    }

    @Test
    public void topThreeAndBack() {
        menu(true);
        tap(240, 621);
        assertEquals(2, a.Mode);
        tap(240, 778);
        assertEquals(1, a.Mode);
    }

    @Test
    public void theHelpIconOpensItsLink() {
        menu(true);
        tap(114, 114);
        assertEquals(v.LinkHelp, link());
        assertEquals(1, a.Mode);
    }

    @Test
    public void soundOffAndRussianAreKeptAcrossARestart() {
        menu(true);
        // These taps work the sound switch and then the language switch; restart keeps the
        // preferences, so both stay set.
        tap(240, 347);
        tap(240, 431);
        restart(true);
        // With the sound off, choosing the version after the restart plays no click.
        assertFalse(played(R.raw.click_but));
        assertFalse(v.O_SoundW);
        assertEquals(1, a.W_L);
        tap(240, 347);
        assertTrue(played(R.raw.click_but));
    }

    @Test
    public void twentyTapsInARowOnTheCaptionResetTheLicenceToDemo() {
        prefs("Champions").edit().putString("DiDKey", "12345-67890").commit();
        menu(true);
        // Nineteen taps followed by one elsewhere break the run, so after nineteen more the key is
        // still there. Only the twentieth tap in a row resets it.
        for (int n = 0; n < 19; n++) tap(240, 45);
        tap(440, 300);
        for (int n = 0; n < 19; n++) tap(240, 45);
        assertEquals(2, GAMES.LicStat);
        assertEquals("12345-67890", GAMES.DiDKey);
        tap(240, 45);
        // The reset sets LicStat to 3 and empties the key, both in memory and in the saved
        // preferences.
        assertEquals(3, GAMES.LicStat);
        assertTrue(GAMES.Demo);
        assertEquals("", GAMES.DiDKey);
        assertEquals("", prefs("Champions").getString("DiDKey", null));
    }
}
