// Stand-in for the B4X library PreoptimizedCLV (outside code): fills a CustomListView with empty
// panels and tells which of them, within ExtraItems of the visible range, still need their content.
package ted.catalogos;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class preoptimizedclv {
public boolean _showscrollbar = true;
public int _extraitems = 0;
private b4a.example3.customlistview clv;
private BA ba;
private final ArrayList<Object[]> pending = new ArrayList<Object[]>();
private final ArrayList<Boolean> made = new ArrayList<Boolean>();

public String _initialize(BA ba, Object callback, String eventName, b4a.example3.customlistview clv) {
this.ba = ba;
this.clv = clv;
return "";
}
public void _additem(int size, int color, Object value) {
pending.add(new Object[] {size, color, value});
}
public void _commit() {
clv._clear();
made.clear();
((android.view.View) clv._asview().getObject()).setVerticalScrollBarEnabled(_showscrollbar);
for (Object[] item : pending) {
B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
((android.view.View) p.getObject()).setBackgroundColor((Integer) item[1]);
clv._add(p, (Integer) item[0], item[2]);
made.add(false);
}
pending.clear();
}
public List _visiblerangechanged(int first, int last) {
List l = new List();
l.Initialize();
for (int i = Math.max(0, first - _extraitems); i <= Math.min(made.size() - 1, last + _extraitems); i++) {
if (!made.get(i)) l.Add(i);
made.set(i, true);
}
return l;
}
}
