// Stand-in for the B4X library B4XPagesManager (outside code): the pages of the main activity, their
// titles and menu items, and the events it hands on to the page on top.
package ted.catalogos;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xpagesmanager {
public Activity _activity;
private FrameLayout content;
private final HashMap<String, Object> pages = new HashMap<String, Object>();
private final ArrayList<Object> stack = new ArrayList<Object>();
private final HashMap<Object, B4XViewWrapper> roots = new HashMap<Object, B4XViewWrapper>();
private final HashMap<Object, CharSequence> titles = new HashMap<Object, CharSequence>();
private final HashMap<Object, ArrayList<_b4amenuitem>> menus = new HashMap<Object, ArrayList<_b4amenuitem>>();

public static class _b4amenuitem {
public Object Title;
public Object Tag;
public boolean AddToBar;
public B4XViewWrapper.B4XBitmapWrapper Bitmap;
}

public void _initialize(Activity activity) {
_activity = activity;
content = new FrameLayout(activity);
activity.setContentView(content);
}
public Object _gettoppage() {
return stack.get(stack.size() - 1);
}
public void _addpage(String id, Object page) {
pages.put(id.toLowerCase(), page);
}
/** Shows the page, B4XPage_Created on its first showing; the pages before it leave the stack. */
public void _showpageandremovepreviouspages(String id) {
Object page = pages.get(id.toLowerCase());
for (Object p : stack) if (p != page) pages.values().remove(p);
stack.clear();
stack.add(page);
B4XViewWrapper root = roots.get(page);
boolean created = root == null;
if (created) {
root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new FrameLayout(_activity));
roots.put(page, root);
}
content.removeAllViews();
content.addView((android.view.View) root.getObject());
_activity.setTitle(titles.containsKey(page) ? titles.get(page) : "");
_activity.invalidateOptionsMenu();
// Only B4XPage_Created is raised here, on a page's first showing. The real B4XPages also raises
// B4XPage_Appear on each showing and B4XPage_Disappear on the page that leaves; this stub raises
// neither.
if (created) ((B4AClass) page).getBA().raiseEvent(null, "b4xpage_created", root);
}
public void _settitle(Object page, Object title) {
titles.put(page, (CharSequence) title);
if (page == _gettoppage()) _activity.setTitle((CharSequence) title);
}
public _b4amenuitem _addmenuitem(Object page, Object title) {
_b4amenuitem mi = new _b4amenuitem();
mi.Title = title;
mi.Tag = title;
if (!menus.containsKey(page)) menus.put(page, new ArrayList<_b4amenuitem>());
menus.get(page).add(mi);
_activity.invalidateOptionsMenu();
return mi;
}
/** The top page's items: those marked AddToBar stand in the action bar with their bitmaps. */
public void _createmenu(Menu menu) {
ArrayList<_b4amenuitem> items = menus.get(_gettoppage());
for (int i = 0; items != null && i < items.size(); i++) {
_b4amenuitem mi = items.get(i);
MenuItem item = menu.add(0, i, i, (CharSequence) mi.Title);
if (mi.Bitmap != null && mi.Bitmap.IsInitialized()) item.setIcon(new BitmapDrawable(_activity.getResources(), mi.Bitmap.getObject()));
if (mi.AddToBar) item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
}
}
public void _menuclick(int itemId) {
((B4AClass) _gettoppage()).getBA().raiseEvent(null, "b4xpage_menuclick", menus.get(_gettoppage()).get(itemId).Tag);
}
public void _permissionresult(String permission, boolean result) {
((B4AClass) _gettoppage()).getBA().raiseEvent(null, "b4xpage_permissionresult", permission, result);
}
}
