/*
 * Checks that prices are drawn onto the page images. Pages are measured by counting dark pixels:
 * originals have none, and drawn pages and the slider's image have some. Other tests cover swipes
 * and taps on the slider, which change pages and open the zoom view. A price changed in the
 * server's article database must redraw only the page that holds it.
 */
package ted.catalogos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** Prices drawn onto the pages, the slider and the zoom view. */
public class PricesTest extends AppTest {
    /**
     * Counts the pixels with luminance below 0.3; the stored originals count zero, so any dark
     * pixel marks drawn text.
     */
    static int dark(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (Color.luminance(b.getPixel(x, y)) < 0.3) n++;
        return n;
    }

    static Bitmap page(String name) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inSampleSize 8 decodes at 1/8 of each side, so 1/64 of the pixels, which keeps the count
        // fast.
        o.inSampleSize = 8;
        return BitmapFactory.decodeFile(new File(new File(catalogs(), "demo"), name).getPath(), o);
    }

    static Bitmap slider(catalogpage p) {
        return ((android.graphics.drawable.BitmapDrawable) ((ImageView) p._imageslider1._windowbase.getObject()).getDrawable()).getBitmap();
    }

    @Test
    public void eachPageIsDrawnWithItsPrices() throws Exception {
        catalogpage p = download("127.0.0.1", true);
        for (int i = 1; i <= 5; i++) {
            assertEquals(0, dark(page("p0" + i + "_original.png")));
            assertTrue(dark(page("p0" + i + ".png")) > 0);
        }
        assertTrue(dark(slider(p)) > 0);
    }

    @Test
    public void withoutPricesTheSliderShowsTheOriginalPages() throws Exception {
        // Without prices the slider's image has no dark pixel, so it is an original page.
        assertEquals(0, dark(slider(download("127.0.0.1", false))));
    }

    static void touch(View v, float from, float to) {
        // A press at x = from and a release at x = to, both at y = 100 and 10 ms apart, give a
        // horizontal swipe, or a tap when both are equal.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, to, 100, 0));
        idle();
    }

    @Test
    public void theSliderBrowsesThePagesAndZooms() throws Exception {
        catalogpage p = download("127.0.0.1", true);
        assertEquals(0, p._imageslider1._currentindex);
        assertEquals("Sala y comedor", activity.getTitle().toString());
        View slider = (View) p._imageslider1._windowbase.getObject();
        // A swipe from right to left, 250 to 50, moves to the next page.
        touch(slider, 250, 50);
        await("page 2", () -> "Iluminacion".equals(activity.getTitle().toString()));
        touch(slider, 50, 250);
        await("page 1", () -> "Sala y comedor".equals(activity.getTitle().toString()));
        // No movement counts as a tap, which opens the zoom view on the current page.
        touch(slider, 100, 100);
        View zoom = (View) p._zoomimageview1._mbase.getObject();
        assertTrue(shown(zoom) && ((ImageView) zoom).getDrawable() != null);
        activity.findViewById(R.id.btn_zoom_close).performClick();
        assertFalse(shown(zoom) || shown(activity.findViewById(R.id.btn_zoom_close)));
    }

    @Test
    public void aChangedPriceRedrawsJustItsPage() throws Exception {
        serve();
        Path config = new File(uploaded, "demo/config.cfg").toPath();
        // The catalog is made to read prices from column Precio1, the column changed below.
        Files.writeString(config, Files.readString(config).replace("\"Precio2\"", "\"Precio1\""));
        download("127.0.0.1", true);
        // Slot 0 is left empty so that each slot's index equals its page number.
        byte[][] before = new byte[6][];
        for (int i = 1; i <= 5; i++) before[i] = Files.readAllBytes(new File(catalogs(), "demo/p0" + i + ".png").toPath());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(uploaded, "dataart2.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The test expects article A003 to sit on page 3 only, so only p03.png may change.
        db.execSQL("update articulosmini set Precio1 = ? where cod = ?", new Object[] {1.0, "A003"});
        db.close();
        // A new article data version makes the next open fetch the changed prices.
        Files.write(new File(uploaded, "versionart2.inf").toPath(), "2".getBytes());
        open("127.0.0.1", true);
        await("the redraw", () -> !java.util.Arrays.equals(before[3], bytes("p03.png")));
        // The other four pages must keep identical bytes, so they were not redrawn.
        for (int i : new int[] {1, 2, 4, 5}) assertArrayEquals(before[i], bytes("p0" + i + ".png"));
    }

    static byte[] bytes(String name) {
        try {
            return Files.readAllBytes(new File(catalogs(), "demo/" + name).toPath());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
