package ted.catalogos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.collections.Map;

/** Starts the app as Android does and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    main activity;

    main start() {
        activity = Robolectric.buildActivity(main.class).setup().get();
        idle();
        return activity;
    }

    static File catalogs() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "catalogs");
    }

    /** The catalog folder and data.inf as a scan writes them. */
    static File catalog(String name, String ip, String port, String local) throws Exception {
        File dir = new File(catalogs(), name);
        dir.mkdirs();
        Map m = new Map();
        m.Initialize();
        m.Put("type", "catalog");
        m.Put("version", "1");
        m.Put("time", "1700000000000");
        m.Put("ip", ip);
        m.Put("port", port);
        m.Put("name", name);
        m.Put("local", local);
        anywheresoftware.b4a.objects.streams.File.WriteMap(dir.getPath(), "data.inf", m);
        return dir;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper, with the app's background work, until the condition holds. */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            idle();
            Thread.sleep(5);
        }
    }

    static AlertDialog dialog(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) return (AlertDialog) d;
        }
        return null;
    }

    /** Waits for the dialog showing the message and presses its button. */
    static void answer(String message, int button) throws InterruptedException {
        await(message, () -> dialog(message) != null);
        dialog(message).getButton(button).performClick();
        idle();
    }

    ListView list() {
        return activity.findViewById(R.id.lv_catalogos);
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
