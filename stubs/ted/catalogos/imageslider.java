// Stand-in for the B4X library ImageSlider (outside code): a custom view that shows one image at a
// time. It asks the module's GetImage(index), a resumable sub whose bitmap arrives by Complete, shows
// it and raises ChangeImage; a swipe shows the next or the previous image, a tap raises ZoomImage.
package ted.catalogos;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class imageslider {
public B4XViewWrapper _windowbase = null;
public int _currentindex = -1;
private int count;
private BA ba;
private String event;

public String _initialize(BA ba, Object callback, String eventName) {
this.ba = ba;
event = eventName;
return "";
}
public void _designercreateview(Object base) {
_windowbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
((View) base).setOnTouchListener(new View.OnTouchListener() {
float downX;
public boolean onTouch(View v, MotionEvent e) {
if (e.getAction() == MotionEvent.ACTION_DOWN) downX = e.getX();
if (e.getAction() != MotionEvent.ACTION_UP) return true;
float dx = e.getX() - downX;
if (Math.abs(dx) < Common.DipToCurrent(30)) ba.raiseEvent(imageslider.this, event + "_zoomimage");
else showimage(_currentindex + (dx < 0 ? 1 : -1));
return true;
}
});
}
public void _setnumberofimages(int n) {
count = n;
}
public void _nextimage() {
showimage(_currentindex + 1);
}
private void showimage(int index) {
if (count == 0) return;
_currentindex = (index + count) % count;
Object rs = ba.raiseEvent(this, event + "_getimage", _currentindex);
Common.WaitFor("complete", ba, new BA.ResumableSub() {
public void resume(BA ba, Object[] result) {
B4XViewWrapper.B4XBitmapWrapper bmp = (B4XViewWrapper.B4XBitmapWrapper) result[0];
if (bmp == null || !bmp.IsInitialized()) return;
((ImageView) _windowbase.getObject()).setImageBitmap(bmp.getObject());
ba.raiseEvent(imageslider.this, event + "_changeimage");
}
}, rs);
}
}
