package ted.catalogos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import android.content.DialogInterface;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.collections.Map;
import catalogserver.CatalogServer;

/** Starts the app as Android does and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    static final String NEW_VERSION = "Una nueva version del catalogo detectada desea cargarla (puede demorar algunos minutos)?";
    main activity;
    HttpServer server;
    File uploaded;

    /** Starts the catalog server on a copy of its data; gives its port. */
    String serve() throws Exception {
        Path from = new File("stubs/catalogserver/uploaded").toPath(), root = Files.createTempDirectory("server");
        try (var files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) Files.copy(p, root.resolve("uploaded").resolve(from.relativize(p).toString()));
        }
        uploaded = root.resolve("uploaded").toFile();
        server = CatalogServer.start(0, root.toFile());
        return String.valueOf(server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Starts the app and opens catalog "demo" on the server, with or without prices. */
    catalogpage open(String ip, boolean prices) throws Exception {
        catalog("demo", ip, String.valueOf(server.getAddress().getPort()), "127.0.0.1");
        start();
        shadowOf(list()).performItemClick(0);
        answer("Desea Mostras Precios?", prices ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        return (catalogpage) b4xpages._mmanager._gettoppage();
    }

    /** Opens catalog "demo" from the server, answering Si to its new version, and waits for its pages. */
    catalogpage download(String ip, boolean prices) throws Exception {
        if (server == null) serve();
        catalogpage p = open(ip, prices);
        answer(NEW_VERSION, DialogInterface.BUTTON_POSITIVE);
        loaded(p);
        return p;
    }

    /** Waits until the slider shows a page of the loaded catalog. */
    static void loaded(catalogpage p) throws InterruptedException {
        await("the slider", () -> p._enddraw && shown((View) p._imageslider1._windowbase.getObject())
                && ((ImageView) p._imageslider1._windowbase.getObject()).getDrawable() != null);
    }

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
