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
public Object getTag() {
return ((View) getObject()).getTag();
}
}
