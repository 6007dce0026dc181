/*
 * Drives the main page through scanning, opening and deleting catalogs. scan turns a text into a
 * QR image and hands it over as the camera frame. code builds the Base64 JSON that a catalog QR
 * carries. Expired or mismatched codes must raise the "no longer valid" dialog, and other texts
 * must be ignored; in neither case may a folder be created. Other tests check the camera
 * permission, whether an opened catalog shows prices, and that deletion takes the folder away.
 */
package ted.catalogos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Scan, open and delete a catalog on the main page. */
public class MainPageTest extends AppTest {
    static final String EXPIRED = "Este QR ya no es valido";

    /** Puts the text as a QR code in front of the camera, then presses btn_qr. */
    void scan(String text) throws Exception {
        // Encodes the text into a 300×300 module matrix and copies it pixel by pixel, black for
        // set and white for clear.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        File f = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The frame's path goes through the zxing.frame system property; the button press that
        // follows reads the frame from there.
        System.setProperty("zxing.frame", f.getPath());
        activity.findViewById(R.id.btn_qr).performClick();
        // Twenty idle passes of 20 ms each give the scan about 400 ms of looper time.
        for (int i = 0; i < 20; i++) idle();
    }

    static String code(String type, String version, long time) {
        // time is a number in epoch milliseconds; the other fields are strings, and name "Nuevo"
        // is the folder a valid scan would create.
        String json = "{\"type\":\"" + type + "\",\"version\":\"" + version + "\",\"time\":" + time
                + ",\"ip\":\"127.0.0.1\",\"port\":\"1\",\"name\":\"Nuevo\",\"local\":\"127.0.0.1\"}";
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    void startWithCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start();
    }

    @Test
    public void anOldCodeOrAnotherVersionIsNoLongerValid() throws Exception {
        startWithCamera();
        // A code three days old must be refused as expired.
        scan(code("catalog", "1", System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000));
        answer(EXPIRED, DialogInterface.BUTTON_POSITIVE);
        // This code is only a minute old, so the refusal comes from version "2" alone.
        scan(code("catalog", "2", System.currentTimeMillis() - 60000));
        answer(EXPIRED, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(catalogs(), "Nuevo").exists());
    }

    @Test
    public void anotherTypeOrUnreadableTextIsIgnored() throws Exception {
        startWithCamera();
        // A code of another type gets no expiry dialog even when it is three days old, so the type
        // is judged before the age.
        scan(code("promo", "1", System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000));
        scan("not a catalog code");
        assertNull(dialog(EXPIRED));
        assertFalse(new File(catalogs(), "Nuevo").exists());
    }

    @Test
    public void aDeniedCameraExitsTheApp() throws Exception {
        start();
        activity.findViewById(R.id.btn_qr).performClick();
        // Pressing btn_qr without the grant must request CAMERA first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Denial is fed back as Android would deliver it; main passes on only the first permission
        // and its result.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingACatalogShowsItsPageWithPrices() throws Exception {
        serve();
        assertTrue(open("127.0.0.1", true)._mprices);
        // Opening the catalog replaces the main page, so its list view is gone.
        assertNull(activity.findViewById(R.id.lv_catalogos));
        assertEquals("127.0.0.1", globalvar._ip);
    }

    @Test
    public void openingACatalogWithNoShowsItWithoutPrices() throws Exception {
        serve();
        assertFalse(open("127.0.0.1", false)._mprices);
    }

    void longPress(int position) {
        // The listener is called directly with no view and the position as the id, as if a row had
        // been long-pressed.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, position, position);
    }

    @Test
    public void deletingACatalogRemovesItsFolder() throws Exception {
        File dir = catalog("Hogar", "127.0.0.1", "1", "127.0.0.1");
        new File(dir, "sub").mkdirs();
        new File(dir, "sub/page.png").createNewFile();
        start();
        // _proyectname names another catalog, yet the "Hogar" folder is removed, so deletion
        // follows the pressed line.
        globalvar._proyectname = "Nuevo"; // as a scan of catalog Nuevo leaves it
        longPress(0);
        // Answering No must leave the folder untouched.
        answer("Desea eliminar este este catalogo", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dir.exists());
        longPress(0);
        answer("Desea eliminar este este catalogo", DialogInterface.BUTTON_POSITIVE);
        // The folder goes even though it holds a subfolder with a file, and the list empties.
        assertFalse(dir.exists());
        assertEquals(0, list().getCount());
    }
}
