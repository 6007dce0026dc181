// Stand-in for the B4X library B4XImageView (outside code): a custom view that shows a bitmap.
package ted.catalogos;

import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4ximageview {
public B4XViewWrapper _mbase = null;

public String _initialize(BA ba, Object callback, String eventName) {
return "";
}
public void _designercreateview(Object base) {
_mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
}
public void _setbitmap(B4XViewWrapper.B4XBitmapWrapper bmp) {
((ImageView) _mbase.getObject()).setImageBitmap(bmp.getObject());
}
}
