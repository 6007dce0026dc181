// Stand-in for the B4A runtime's view wrapper base (outside code).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T> extends AbsObjectWrapper<T> {
public void setVisible(boolean b) {
((View) getObject()).setVisibility(b ? View.VISIBLE : View.INVISIBLE);
}
public boolean getVisible() {
return ((View) getObject()).getVisibility() == View.VISIBLE;
}
/** A child's place in a panel: its size, and its left and top as margins. */
static android.widget.FrameLayout.LayoutParams place(int left, int top, int width, int height) {
android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(width, height);
lp.leftMargin = left;
lp.topMargin = top;
return lp;
}
public Object getTag() {
return ((View) getObject()).getTag();
}
}
