// Stand-in for the B4X library B4XPages (outside code): the code module whose calls reach the
// activity's B4XPagesManager.
package ted.catalogos;

import anywheresoftware.b4a.BA;

public class b4xpages {
public static b4xpagesmanager _mmanager;

public static void _addpage(BA ba, String id, Object page) {
_mmanager._addpage(id, page);
}
public static void _showpageandremovepreviouspages(BA ba, String id) {
_mmanager._showpageandremovepreviouspages(id);
}
public static void _settitle(BA ba, Object page, Object title) {
_mmanager._settitle(page, title);
}
public static b4xpagesmanager._b4amenuitem _addmenuitem(BA ba, Object page, Object title) {
return _mmanager._addmenuitem(page, title);
}
}
