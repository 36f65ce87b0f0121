/*
 * Walks through the licence-key form opened from the main menu. The form must show the code that
 * GAMES derives from imei and copy it to the clipboard. On leaving with a wrong key it must drop
 * the key, keep demo mode, play the demo sound and return to the menu view.
 */
package ru.solberen.mega15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import ru.solberen.units.GAMES;

public class KeyFormTest extends Screen {
    /** A finger on the middle of a form's view. */
    void press(View b) {
        int[] p = new int[2];
        b.getLocationInWindow(p);
        // The window location plus half the view's size gives its centre in screen pixels, which
        // is what tap expects.
        tap(p[0] + b.getWidth() / 2f, p[1] + b.getHeight() / 2f);
    }

    @Test
    public void theKeyFormShowsAndCopiesTheCodeClearsAWrongKeyAndReturnsToTheMenu() {
        menu(true);
        tap(50, 115);
        assertEquals(12, a.Mode);
        tap(240, 40);
        String code = GAMES.IMEIToCode1(GAMES.imei);
        assertEquals(code, ((TextView) a.findViewById(R.id.EditText1)).getText().toString());
        press(a.findViewById(R.id.button2));
        assertEquals(code, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        ((EditText) a.findViewById(R.id.EditText2)).setText("00000-00000");
        // Clears the sounds heard so far, so the demoli check below sees only what closing the
        // form plays.
        played(R.raw.demoli);
        tap(240, 40);
        assertEquals(1, a.Mode);
        // Closing the form must hand the screen back to the game's own view v.
        assertSame(v, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("", GAMES.DiDKey);
        assertTrue(GAMES.Demo);
        assertEquals(2, GAMES.LicStat);
        assertTrue(played(R.raw.demoli));
        // The emptied key is saved to the preferences too, so a restart does not bring it back.
        assertEquals("", prefs("Champions").getString("DiDKey", null));
    }
}
