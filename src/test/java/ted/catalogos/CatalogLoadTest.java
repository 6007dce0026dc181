package ted.catalogos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** Job 5: the catalog page checks the server and the catalog's version, then downloads or uses its cache. */
public class CatalogLoadTest extends AppTest {
    static String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()));
    }

    @Test
    public void aFirstOpenDownloadsTheCatalog() throws Exception {
        serve();
        catalogpage p = open("127.0.0.1", true);
        answer(NEW_VERSION, DialogInterface.BUTTON_POSITIVE);
        loaded(p);
        File dir = new File(catalogs(), "demo");
        assertEquals("1", read(dir, "version.ini"));
        assertEquals(read(new File(uploaded, "demo/catalog"), "filed.cfg"), read(dir, "filed.cfg"));
        assertEquals(read(new File(uploaded, "demo"), "config.cfg"), read(dir, "config.cfg"));
        for (int i = 1; i <= 5; i++) {
            assertEquals(new File(uploaded, "demo/catalog/p0" + i + ".png").length(), new File(dir, "p0" + i + "_original.png").length());
        }
        assertEquals(5, p._list1.getSize());
    }

    @Test
    public void aSecondOpenWithTheSameVersionUsesTheCache() throws Exception {
        serve();
        open("127.0.0.1", false);
        answer(NEW_VERSION, DialogInterface.BUTTON_POSITIVE);
        loaded((catalogpage) b4xpages._mmanager._gettoppage());
        for (int i = 1; i <= 5; i++) new File(uploaded, "demo/catalog/p0" + i + ".png").delete();
        catalogpage p = open("127.0.0.1", false);
        loaded(p);
        assertNull(dialog(NEW_VERSION));
        assertEquals(0, p._imageslider1._currentindex);
    }

    @Test
    public void anUnreachableServerFallsBackToTheLocalAddress() throws Exception {
        serve();
        catalogpage p = open("127.0.0.2", true);
        answer(NEW_VERSION, DialogInterface.BUTTON_POSITIVE);
        loaded(p);
        assertEquals("127.0.0.1", p._server);
    }
}
