// Stand-in for the B4A runtime's B4XCanvas (outside code): draws into a bitmap of the view's size.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import anywheresoftware.b4a.BA;

/**
 * Draws text and bitmaps into a private ARGB_8888 bitmap sized to the view (at least 1 by 1) and
 * hands that bitmap out from CreateBitmap; unlike B4A's B4XCanvas, nothing here ever paints onto
 * the view itself.
 */
public class B4XCanvas {
private Bitmap bitmap;
private Canvas canvas;
private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

public void Initialize(B4XViewWrapper view) {
View v = (View) view.getObject();
Resize(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()));
}
public void Resize(float width, float height) {
bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
canvas = new Canvas(bitmap);
}
public B4XRect getTargetRect() {
B4XRect r = new B4XRect();
r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
return r;
}
private void font(B4XViewWrapper.B4XFont font) {
paint.setTypeface(font.typeface);
paint.setTextSize(font.size * B4XViewWrapper.XUI.getScale());
}
public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
font(font);
Rect b = new Rect();
paint.getTextBounds(text, 0, text.length(), b);
B4XRect r = new B4XRect();
r.Initialize(b.left, b.top, b.right, b.bottom);
return r;
}
public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
font(font);
paint.setColor(color);
paint.setTextAlign(align);
canvas.drawText(text, x, y, paint);
}
public void DrawBitmap(Bitmap b, B4XRect dest) {
canvas.drawBitmap(b, null, dest.rect, paint);
}
public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
B4XViewWrapper.B4XBitmapWrapper w = new B4XViewWrapper.B4XBitmapWrapper();
w.setObject(bitmap);
return w;
}
public void Release() {
canvas = null;
}

public static class B4XRect {
final RectF rect = new RectF();
public void Initialize(float left, float top, float right, float bottom) {
rect.set(left, top, right, bottom);
}
public float getTop() {
return rect.top;
}
public float getWidth() {
return rect.width();
}
public float getHeight() {
return rect.height();
}
public float getCenterX() {
return rect.centerX();
}
public float getCenterY() {
return rect.centerY();
}
}
}
