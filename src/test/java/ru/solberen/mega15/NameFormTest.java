/*
 * Fills in the name form directly and then reads the game's state. The tests cover how a typed
 * name is cleaned into NewName, and how closing the form ranks Geld into the five-place table held
 * in the view's Scores and Cham and in the Champions preferences.
 */
package ru.solberen.mega15;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

/** The name form, which a licensed win opens, and the top five that its closing fills. */
public class NameFormTest extends Screen {
    /** Opens the name form as the game's Menu does after a licensed win, enters the name and closes it. */
    void enter(String name) {
        a.setContentView(R.layout.main);
        // The first click opens the form. The second, on the form's own button1, closes it with
        // the typed name.
        a.findViewById(R.id.button1).performClick();
        ((EditText) a.findViewById(R.id.EditText)).setText(name);
        a.findViewById(R.id.button1).performClick();
    }

    @Test
    public void theNameKeepsTheLatinCyrillicDigitsAndSignsAndAShortOneBecomesNewbie() {
        menu(true);
        // Pairs of typed and expected names. Some signs, such as # and the space, become
        // underscores. Cyrillic letters and the signs shown pass unchanged. One letter or none
        // gives Newbie.
        String[][] names = {{"Ab#1 x", "Ab_1_x"}, {"Иван-(2)!", "Иван-(2)!"}, {"Q", "Newbie"}, {"", "Newbie"}};
        for (String[] n : names) {
            enter(n[0]);
            assertEquals(n[0], n[1], a.NewName);
        }
        assertEquals(5, a.Mode);
    }

    @Test
    public void aResultEntersTheTopFiveAboveAnEqualScoreAndALowOneChangesNothing() {
        String[] was = {"E", "D", "C", "B", "A"};
        // Seeds places 1 to 5 with the names E to A and the scores 50, 40, 30, 20, 10.
        for (int i = 1; i <= 5; i++)
            prefs("Champions").edit().putString("Cham0" + i + "_Name", was[i - 1]).putString("Cham0" + i + "_Score", "" + (60 - 10 * i)).commit();
        menu(true);
        // A score of 30 ties place 3. The new entry goes above the old 30, which pushes C and B
        // down and A's 10 off the table.
        v.Geld = 30;
        enter("New");
        frames();
        assertEquals(2, a.Mode);
        assertArrayEquals(new int[] {0, 50, 40, 30, 30, 20}, v.Scores);
        assertEquals("New C B", v.Cham[3][1] + " " + v.Cham[4][1] + " " + v.Cham[5][1]);
        assertEquals("New", prefs("Champions").getString("Cham03_Name", null));
        assertEquals("20", prefs("Champions").getString("Cham05_Score", null));
        assertTrue(played(R.raw.victory));
        // 19 is below the lowest score of 20, so the table, the preferences and the sound all stay
        // as they were.
        v.Geld = 19;
        enter("Low");
        frames();
        assertArrayEquals(new int[] {0, 50, 40, 30, 30, 20}, v.Scores);
        assertEquals("B", v.Cham[5][1]);
        assertFalse(played(R.raw.victory));
    }
}
