/*
 * Checks the two ways out of the game: the back key leaves the activity running in the main menu,
 * while the menu's exit button and the error page's OK end the program. exitOnTap catches
 * System.exit by installing a security manager whose checkExit throws, so the exit status of a tap
 * comes back as a return value and the test JVM keeps running.
 */
package ru.solberen.mega15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ExitTest extends Screen {
    /**
     * Thrown from checkExit to carry the exit status out through the tap's call stack to the catch
     * in exitOnTap.
     */
    static class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    /** The status that the tap passed to System.exit, or -1 when it did not exit. */
    int exitOnTap(float x, float y) {
        // The old manager goes back in finally, so an exit in a later test is not caught.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other check passes, so the tap and the later restore of the old manager run as
            // before.
            @Override
            public void checkPermission(Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            tap(x, y);
            return -1;
        } catch (Exit e) {
            return e.status;
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void theBackKeyDoesNothingAndExitEndsTheProgram() {
        menu(true);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames();
        assertFalse(a.isFinishing());
        assertEquals(1, a.Mode);
        // A tap at 240, 757 in the menu ends the program with status 0.
        assertEquals(0, exitOnTap(240, 757));
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void aScreenSmallerThan480x760ShowsTheErrorPageWhoseOkExits() {
        launch();
        tap(160, 168);
        assertEquals(0, a.Mode);
        // A tap away from OK returns -1, so the program goes on.
        assertEquals(-1, exitOnTap(160, 300));
        assertEquals(0, exitOnTap(160, 134));
    }
}
