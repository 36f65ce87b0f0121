package ru.solberen.mega15;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;

import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.stubs.Device;
import ru.solberen.stubs.GameServer;
import ru.solberen.units.GAMES;

/** The game on a 480 x 800 screen, started as the device stand-in starts it, and what the tests read of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class Screen {
    MainActivity a;
    MainActivity.GraphicsView v;
    GameServer server;
    Bitmap shown;

    /** GAMES is static, and the test JVM keeps it from one test to the next: a new start begins from its first values. */
    @Before
    public void newProcess() {
        GAMES.LicStat = 2; GAMES.LicOnLine = false; GAMES.Demo = true; GAMES.DiDKey = ""; GAMES.Price = 0;
        GAMES.AcOpen = 1; GAMES.AcUser = new GAMES.TDiDUser(); GAMES.AcIsOnDisk = false; GAMES.AcGameOn = false;
        GAMES.WTState = 0; GAMES.ShowAdv = true; GAMES.WTPlaceX = ""; UnityAds.Shown = 0;
        offline();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Points the game at a new server stand-in on this machine. */
    void online() {
        server = GameServer.start(0);
        prefs("Champions").edit().putString("PHPPath", server.url()).commit();
    }

    /** Points the game at a port where nothing answers. */
    void offline() {
        prefs("Champions").edit().putString("PHPPath", "http://127.0.0.1:1/").commit();
    }

    android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** Starts the activity and draws until the version choice shows. */
    void launch() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        v = a.myview;
        frames();
    }

    /** Starts the game and chooses the Full (or Slow) version, which opens the main menu. */
    void menu(boolean full) {
        launch();
        tap(240, full ? 280 : 520);
    }

    /** A later start of the program: a new process (GAMES afresh) with the same preferences. */
    void restart(boolean full) {
        newProcess();
        if (server != null) prefs("Champions").edit().putString("PHPPath", server.url()).commit();
        menu(full);
    }

    void frames() {
        shown = Device.frames(a);
    }

    void tap(float x, float y) {
        Device.tap(a, x, y);
        frames();
    }

    /** A tap in the middle of the rectangle a, b, c, d. */
    void tapIn(int left, int top, int right, int bottom) {
        tap((left + right) / 2f, (top + bottom) / 2f);
    }

    int pixel(int x, int y) {
        return shown.getPixel(x, y);
    }

    /** The link that the game opened last, or null. */
    String link() {
        String last = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) last = i.getDataString();
        return last;
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    SoundPool sounds() {
        try {
            Field f = MainActivity.class.getDeclaredField("Sounds");
            f.setAccessible(true);
            return (SoundPool) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the sound was played since the last call, which forgets them. */
    boolean played(int sound) {
        boolean p = shadowOf(sounds()).wasResourcePlayed(sound);
        shadowOf(sounds()).clearPlayed();
        return p;
    }
}
