// Stand-in for the device that hosts the game: it starts MainActivity under Robolectric on a
// 480 x 800 portrait screen (or the WxH given), plays out the frames that the view asks for, writes
// the screen to screen.png and reads commands from standard input, one a line:
//   tap X Y          a touch at those screen pixels
//   type NAME TEXT   TEXT into the form field whose id is NAME
//   back             the back key
// After each command it prints the toasts shown, the links opened and new clipboard text. The app's
// shared preferences lie in the folder device/, so a later start finds them. It points the "PHPPath"
// preference at the game server's stand-in on 127.0.0.1 at port 8015 (or the number given), which
// runs on its own (stubs/server.sh). It ends at the end of its input, or when the game exits.
package ru.solberen.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.mega15.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class Device {
    public static void main(String[] args) {
        // System properties, as the test below runs in Robolectric's own class loader, with its own statics.
        for (String s : args) System.setProperty(s.matches("\\d+x\\d+") ? "device.size" : "device.port", s);
        Result result = JUnitCore.runClasses(Device.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    int Toasts = 0, Ads = 0;

    @Test
    public void run() throws Exception {
        String[] size = System.getProperty("device.size", "480x800").split("x");
        RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-mdpi");
        Path prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs").toPath();
        Files.createSymbolicLink(prefs, Files.createDirectories(Paths.get("device")).toAbsolutePath());
        RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).edit()
                .putString("PHPPath", "http://127.0.0.1:" + System.getProperty("device.port", "8015") + "/").commit();
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(() -> System.out.println("clipboard: " + clipboard.getText()));
        show(a);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" +", 3);
            if (w[0].equals("tap") && w.length == 3) tap(a, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
            else if (w[0].equals("type") && w.length >= 2) {
                View v = a.findViewById(a.getResources().getIdentifier(w[1], "id", a.getPackageName()));
                if (v instanceof EditText) ((EditText) v).setText(w.length > 2 ? w[2] : "");
                else System.out.println("no field " + w[1]);
            } else if (w[0].equals("back")) {
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (!w[0].isEmpty()) System.out.println("commands: tap X Y, type NAME TEXT, back");
            show(a);
        }
    }

    /** A finger down and up at screen pixels (x, y), as the window delivers it. */
    public static void tap(Activity a, float x, float y) {
        View decor = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws frames until the view asks for no more, and returns the screen. */
    public static Bitmap frames(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int n = 0; n < 1000; n++) {
            decor.draw(new Canvas(screen));
            shadowOf(Looper.getMainLooper()).idle();
            View content = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
            if (content == null || !content.isDirty()) break;
        }
        return screen;
    }

    void show(Activity a) throws Exception {
        try (FileOutputStream out = new FileOutputStream("screen.png")) {
            frames(a).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; Toasts < shown.size(); Toasts++) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) System.out.println("link: " + i.getData());
        for (; Ads < UnityAds.Shown; Ads++) System.out.println("ad shown");
        System.out.println("screen.png written");
        System.out.flush();
    }
}
