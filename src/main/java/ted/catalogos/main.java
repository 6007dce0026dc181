package ted.catalogos;

import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity. A new process runs the process globals and creates the starter first;
 * then B4XPages shows b4xmainpage, and the options menu, menu clicks and permission results go on
 * to the page on top.
 */
public class main extends android.app.Activity {
public static BA processBA;
public static b4xpagesmanager _pm = null;

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
BA.activity = this;
try {
if (BA.applicationContext != getApplicationContext()) {
BA.applicationContext = getApplicationContext();
processBA = new BA(null, this, null, "ted.catalogos.main");
globalvar._process_globals();
starter._process_globals();
starter._service_create();
}
_pm = new b4xpagesmanager();
_pm._initialize(this);
b4xpages._mmanager = _pm;
b4xmainpage _mp = new b4xmainpage();
_mp._initialize(processBA);
_pm._addpage("MainPage", _mp);
_pm._showpageandremovepreviouspages("MainPage");
} catch (Exception e) {
throw new RuntimeException(e);
}
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
_pm._createmenu(menu);
return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
_pm._menuclick(item.getItemId());
return true;
}
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
_pm._permissionresult(permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED);
}
}
