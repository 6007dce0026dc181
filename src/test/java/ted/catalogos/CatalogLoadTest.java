/*
 * Follows the catalog page through its three ways of getting a catalog into the catalogs folder. A
 * first open downloads the version, the configs and the page images. A second open with an
 * unchanged version reads the cache. A stored ip that fails makes the page switch to the local
 * address.
 */
package ted.catalogos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** The catalog page checks the server and the catalog's version, then downloads or uses its cache. */
public class CatalogLoadTest extends AppTest {
    static String read(File dir, String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()));
    }

    @Test
    public void aFirstOpenDownloadsTheCatalog() throws Exception {
        catalogpage p = download("127.0.0.1", true);
        File dir = new File(catalogs(), "demo");
        assertEquals("1", read(dir, "version.ini"));
        // Each downloaded file must match the server's copy; page images are kept under an
        // "_original" suffix.
        assertEquals(read(new File(uploaded, "demo/catalog"), "filed.cfg"), read(dir, "filed.cfg"));
        assertEquals(read(new File(uploaded, "demo"), "config.cfg"), read(dir, "config.cfg"));
        for (int i = 1; i <= 5; i++) {
            assertEquals(new File(uploaded, "demo/catalog/p0" + i + ".png").length(), new File(dir, "p0" + i + "_original.png").length());
        }
        assertEquals(5, p._list1.getSize());
    }

    @Test
    public void aSecondOpenWithTheSameVersionUsesTheCache() throws Exception {
        download("127.0.0.1", false);
        // With the server's images gone, the second open can only show pages it reads from the
        // cache.
        for (int i = 1; i <= 5; i++) new File(uploaded, "demo/catalog/p0" + i + ".png").delete();
        catalogpage p = open("127.0.0.1", false);
        loaded(p);
        assertNull(dialog(NEW_VERSION));
        assertEquals(0, p._imageslider1._currentindex);
    }

    @Test
    public void anUnreachableServerFallsBackToTheLocalAddress() throws Exception {
        assertEquals("127.0.0.1", download("127.0.0.2", true)._server);
    }
}
