/*
 * Checks the start screen after a cold launch: the title, the QR button and one list line per
 * catalog folder. A screenshot is saved for inspection, and with no folders the list is empty.
 */
package ted.catalogos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The start shows "Inicio", the QR button and one line per catalog folder. */
public class StartTest extends AppTest {
    @Test
    public void startListsTheCatalogFolders() throws Exception {
        catalog("Hogar", "127.0.0.1", "1", "127.0.0.1");
        catalog("Oficina", "127.0.0.1", "1", "127.0.0.1");
        start();
        assertEquals("Inicio", activity.getTitle().toString());
        assertNotNull(activity.findViewById(R.id.btn_qr));
        Set<String> lines = new HashSet<>();
        // Lines are compared as a set, so the order of the folders does not matter.
        for (int i = 0; i < list().getCount(); i++) lines.add(list().getItemAtPosition(i).toString());
        assertEquals(Set.of("Hogar", "Oficina"), lines);
        View screen = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(b));
        // The drawn screen goes to target/start.png for a person to look at; nothing asserts on
        // it.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void noFolderShowsAnEmptyList() {
        start();
        assertEquals(0, list().getCount());
    }
}
