// Stand-in for the B4X library BitmapsAsync (outside code): loads a bitmap off the main thread;
// Complete(bitmap) follows, at about the asked size, on the main looper, sent by the object that LoadFromFile returns.
package ted.catalogos;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapsasync {
/** Larger files are not loaded: Complete brings an uninitialized bitmap. */
public long _maxfilesize = Long.MAX_VALUE;
private BA ba;

public String _initialize(BA ba) {
this.ba = ba;
return "";
}
public Object _loadfromfile(final String dir, final String file, final int width, final int height) {
final Object sender = new Object();
new Thread(new Runnable() {
public void run() {
B4XViewWrapper.B4XBitmapWrapper loaded = new B4XViewWrapper.B4XBitmapWrapper();
try {
if (new java.io.File(dir, file).length() <= _maxfilesize) loaded = B4XViewWrapper.XUI.LoadBitmapResize(dir, file, width, height, true);
} catch (RuntimeException e) {
ba.setLastException(e);
}
final B4XViewWrapper.B4XBitmapWrapper bmp = loaded;
BA.post(new Runnable() {
public void run() {
ba.raiseEvent(sender, "complete", bmp);
}
});
}
}).start();
return sender;
}
}
