// Stand-in for the B4A runtime's Panel (outside code).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
/** Places the panel at once; the app draws on it before it is laid out. */
public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
getObject().setLayoutParams(place(left, top, width, height));
getObject().layout(left, top, left + width, top + height);
}
}
