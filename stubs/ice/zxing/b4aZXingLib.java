// Stand-in for the ZXing scanner library (outside code). The camera is a device: this stand-in takes
// the frame from the image file that the system property "zxing.frame" names and decodes it with
// com.google.zxing:core. A code found raises <event>_result(tag, text, intent), else
// <event>_usercancelled(tag), on the main looper. The view finder settings only style a camera view.
package ice.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import anywheresoftware.b4a.BA;

public class b4aZXingLib {
public static boolean isportrait, useFrontCam;
public static double theViewFinderXfactor, theViewFinderYfactor;
public static int theLaserColor, theMaskColor, theResultColor, theResultPointColor;

public void BeginScan(final BA ba, final String eventName) {
String text = null;
String frame = System.getProperty("zxing.frame", "");
Bitmap b = frame.length() == 0 ? null : BitmapFactory.decodeFile(frame);
if (b != null) {
int[] pixels = new int[b.getWidth() * b.getHeight()];
b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
try {
text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
} catch (com.google.zxing.NotFoundException e) {
ba.setLastException(e);
}
}
final String result = text;
BA.post(new Runnable() {
public void run() {
if (result == null) ba.raiseEvent(b4aZXingLib.this, eventName + "_usercancelled", "");
else ba.raiseEvent(b4aZXingLib.this, eventName + "_result", "", result, null);
}
});
}
}
