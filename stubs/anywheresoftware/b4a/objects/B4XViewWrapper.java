// Stand-in for the B4A runtime's B4XView and XUI (outside code), handing on to Android's views,
// dialogs and bitmaps. LoadLayout inflates res/layout/<name>.xml into the view and binds it to the
// module: a view's id names its field and its events, a custom view's tag names its class.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Wraps any Android object and casts it to the View, TextView or ViewGroup that each call needs,
 * so a wrapped object of the wrong kind throws ClassCastException.
 */
public class B4XViewWrapper extends ViewWrapper<Object> {
private View view() {
return (View) getObject();
}
private static B4XViewWrapper wrap(Object o) {
B4XViewWrapper w = new B4XViewWrapper();
w.setObject(o);
return w;
}
public int getWidth() {
return view().getWidth();
}
public int getHeight() {
return view().getHeight();
}
public void setTag(Object tag) {
view().setTag(tag);
}
public void setText(CharSequence text) {
((TextView) view()).setText(text);
}
public B4XViewWrapper GetView(int index) {
return wrap(((ViewGroup) view()).getChildAt(index));
}
public B4XViewWrapper getParent() {
return wrap(view().getParent());
}
public void AddView(View v, int left, int top, int width, int height) {
((ViewGroup) view()).addView(v, place(left, top, width, height));
}
public void LoadLayout(String name, BA ba) throws Exception {
ViewGroup parent = (ViewGroup) view();
int id = parent.getResources().getIdentifier(name.toLowerCase(), "layout", BA.applicationContext.getPackageName());
int first = parent.getChildCount();
LayoutInflater.from(parent.getContext()).inflate(id, parent, true);
for (int i = first; i < parent.getChildCount(); i++) bind(parent.getChildAt(i), ba);
}
@SuppressWarnings("unchecked")
private static void bind(final View v, final BA ba) throws Exception {
final String name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
Object custom = null;
if (v.getTag() instanceof String) {
custom = Class.forName((String) v.getTag()).getDeclaredConstructor().newInstance();
custom.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, ba.eventsTarget, name);
custom.getClass().getMethod("_designercreateview", Object.class).invoke(custom, v);
v.setTag(custom);
}
java.lang.reflect.Field f = null;
for (java.lang.reflect.Field x : ba.eventsTarget.getClass().getFields()) {
if (x.getName().equals("_" + name.toLowerCase())) f = x;
}
if (f != null && custom != null) f.set(ba.eventsTarget, custom);
else if (f != null) {
AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
w.setObject(v);
f.set(ba.eventsTarget, w);
}
if (ba.subExists(name + "_click")) v.setOnClickListener(new View.OnClickListener() {
public void onClick(View x) {
ba.raiseEvent(x, name + "_click");
}
});
if (v instanceof AdapterView) {
((AdapterView<?>) v).setOnItemClickListener(new AdapterView.OnItemClickListener() {
public void onItemClick(AdapterView<?> p, View x, int position, long id) {
ba.raiseEvent(p, name + "_itemclick", position, p.getItemAtPosition(position));
}
});
((AdapterView<?>) v).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
public boolean onItemLongClick(AdapterView<?> p, View x, int position, long id) {
ba.raiseEvent(p, name + "_itemlongclick", position, p.getItemAtPosition(position));
return true;
}
});
} else if (v instanceof ViewGroup && custom == null) {
for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(((ViewGroup) v).getChildAt(i), ba);
}
}

public static class B4XFont {
public Typeface typeface;
public float size;
}
public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
public void WriteToStream(java.io.OutputStream out, int quality, Bitmap.CompressFormat format) {
getObject().compress(format, quality, out);
}
}

public static class XUI {
public final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
public boolean getIsB4J() {
return false;
}
public static float getScale() {
return BA.applicationContext.getResources().getDisplayMetrics().density;
}
/**
 * The event name is ignored in this stub, so the panel raises no events, whereas B4A's CreatePanel
 * raises the panel's events under that name.
 */
public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
return wrap(new FrameLayout(BA.activity));
}
public static B4XFont CreateFont(Typeface typeface, float size) {
B4XFont f = new B4XFont();
f.typeface = typeface;
f.size = size;
return f;
}
public static B4XFont CreateFontAwesome(float size) {
return CreateFont(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("FontAwesome.otf"), size);
}
private static B4XBitmapWrapper bitmap(Bitmap b) {
B4XBitmapWrapper w = new B4XBitmapWrapper();
w.setObject(b);
return w;
}
public static B4XBitmapWrapper LoadBitmap(String dir, String file) {
return bitmap(BitmapFactory.decodeFile(new java.io.File(dir, file).getPath()));
}
/** Decodes at about the asked size, then scales to fit it. */
public static B4XBitmapWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) {
String path = new java.io.File(dir, file).getPath();
BitmapFactory.Options o = new BitmapFactory.Options();
o.inJustDecodeBounds = true;
BitmapFactory.decodeFile(path, o);
o.inSampleSize = Math.max(1, Math.min(o.outWidth / width, o.outHeight / height));
o.inJustDecodeBounds = false;
Bitmap b = BitmapFactory.decodeFile(path, o);
float sx = (float) width / b.getWidth(), sy = (float) height / b.getHeight();
if (keepRatio) sx = sy = Math.min(sx, sy);
return bitmap(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * sx)), Math.max(1, Math.round(b.getHeight() * sy)), true));
}
/** Shows the dialog; its answer arrives as msgbox_result(which), sent by the returned object. */
public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
// The icon argument is never used in this stub, while B4A's Msgbox2Async shows the icon in the
// dialog.
AlertDialog d = new AlertDialog.Builder(BA.activity).setMessage(message).setTitle(title).setCancelable(false).create();
DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog, int which) {
ba.raiseEvent(dialog, "msgbox_result", which);
}
};
if (positive.length() > 0) d.setButton(DialogInterface.BUTTON_POSITIVE, positive, l);
if (cancel.length() > 0) d.setButton(DialogInterface.BUTTON_NEUTRAL, cancel, l);
if (negative.length() > 0) d.setButton(DialogInterface.BUTTON_NEGATIVE, negative, l);
d.show();
return d;
}
public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
return Msgbox2Async(ba, message, title, "OK", "", "", null);
}
}
}
