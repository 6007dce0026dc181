/*
 * Checks the activity's menu on an open catalog. Item 0 toggles a comment panel, item 2 shares the
 * catalog's PDF through the content provider, and item 3 asks before closing the app. The PDF is
 * also checked for a page per image, its page size and the embedded PNG bytes.
 */
package ted.catalogos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** The comment, the PDF shared with another app, and the exit. */
public class MenuTest extends AppTest {
    @Test
    public void theCommentShowsThePagesText() throws Exception {
        serve();
        catalogpage p = open("127.0.0.1", true);
        View comment = activity.findViewById(R.id.pn_comment);
        // Before the catalog has loaded, the panel opens with an empty comment.
        shadowOf(activity).clickMenuItem(0);
        assertTrue(shown(comment));
        assertEquals("", ((TextView) activity.findViewById(R.id.lb_comment)).getText().toString());
        // This second click hides the panel, then the pending new-version question is answered so
        // the catalog loads.
        shadowOf(activity).clickMenuItem(0);
        answer(NEW_VERSION, DialogInterface.BUTTON_POSITIVE);
        loaded(p);
        shadowOf(activity).clickMenuItem(0);
        assertTrue(shown(comment) && shown(activity.findViewById(R.id.btn_close_comment)));
        // Once the catalog has loaded, the label shows its comment text.
        assertEquals("Precios incluyen IVA", ((TextView) activity.findViewById(R.id.lb_comment)).getText().toString());
        shadowOf(activity).clickMenuItem(0);
        assertFalse(shown(comment));
        shadowOf(activity).clickMenuItem(0);
        // The close button hides the panel as well as the button itself.
        activity.findViewById(R.id.btn_close_comment).performClick();
        assertFalse(shown(comment) || shown(activity.findViewById(R.id.btn_close_comment)));
    }

    @Test
    public void thePdfIsSharedWithAnotherApp() throws Exception {
        download("127.0.0.1", true);
        shadowOf(activity).clickMenuItem(2);
        await("the share", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        byte[] pdf = Files.readAllBytes(new File(catalogs(), "demo/pdfs/catalog.pdf").toPath());
        // The shared stream is read back through the content resolver and must equal the PDF file
        // byte for byte.
        try (InputStream in = activity.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(pdf, in.readAllBytes());
        }
        // ISO-8859-1 maps each byte to one char, so byte sequences can be searched as text.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        // The lookahead skips "/Pages" so that only page objects count; five matches split the
        // text into six parts.
        assertEquals(5, text.split("/Type /Page\\b(?!s)").length - 1);
        // 612×792 points is US Letter, 8.5×11 inches at 72 points an inch.
        assertTrue(text.contains("/MediaBox [0.0 0.0 612 792]"));
        for (int i = 1; i <= 5; i++) {
            // Each drawn page's PNG must appear in the PDF unchanged.
            assertTrue(text.contains(new String(Files.readAllBytes(new File(catalogs(), "demo/p0" + i + ".png").toPath()), StandardCharsets.ISO_8859_1)));
        }
    }

    @Test
    public void cerrarAsksThenExits() throws Exception {
        download("127.0.0.1", true);
        shadowOf(activity).clickMenuItem(3);
        answer("Desea Salir de la App?", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(3);
        answer("Desea Salir de la App?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
