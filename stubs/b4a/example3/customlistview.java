// Stand-in for the B4X library CustomListView (outside code): a vertical scrolling list of item
// panels. It raises VisibleRangeChanged(first, last) once its items stand and whenever scrolling
// changes what shows.
package b4a.example3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Item panels stack in a vertical LinearLayout inside the ScrollView, and every scroll or layout
 * change checks again which items overlap the viewport.
 */
public class customlistview {
private B4XViewWrapper base;
private LinearLayout items;
private final ArrayList<_clvitem> list = new ArrayList<_clvitem>();
private BA ba;
private String event;
private int first = -1, last = -1;

public static class _clvitem {
public B4XViewWrapper Panel;
public Object Value;
}

/**
 * The callback is ignored in this stub and events go through ba, whereas B4A's CustomListView
 * calls the subs on the callback module.
 */
public String _initialize(BA ba, Object callback, String eventName) {
this.ba = ba;
event = eventName;
return "";
}
public void _designercreateview(Object view) {
base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
ScrollView sv = (ScrollView) view;
items = new LinearLayout(sv.getContext());
items.setOrientation(LinearLayout.VERTICAL);
sv.addView(items);
sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
visiblerange();
}
});
sv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
visiblerange();
}
});
}
private void visiblerange() {
ScrollView sv = (ScrollView) base.getObject();
int f = -1, l = -1;
for (int i = 0; i < items.getChildCount(); i++) {
View p = items.getChildAt(i);
if (p.getBottom() > sv.getScrollY() && p.getTop() < sv.getScrollY() + sv.getHeight()) {
if (f == -1) f = i;
l = i;
}
}
if (f == -1 || (f == first && l == last)) return;
first = f;
last = l;
ba.raiseEvent(this, event + "_visiblerangechanged", f, l);
}
public B4XViewWrapper _asview() {
return base;
}
public void _clear() {
items.removeAllViews();
list.clear();
first = last = -1;
}
public void _add(B4XViewWrapper panel, int height, Object value) {
_clvitem item = new _clvitem();
item.Panel = panel;
item.Value = value;
list.add(item);
items.addView((View) panel.getObject(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
}
public _clvitem _getrawlistitem(int index) {
return list.get(index);
}
}
