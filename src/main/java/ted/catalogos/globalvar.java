/*
 * Holds process-wide settings as static strings (database file name, connection fields, project
 * and branch names) and builds storage paths under the app's default external safe directory. The
 * path getters fill the cached directory on their first call, so running process_globals
 * afterwards clears that cache and forces a fresh lookup.
 */
package ted.catalogos;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;

import b4a.example.dateutils;

public class globalvar {
private static globalvar mostCurrent = new globalvar();
public static String _dirsafe = "";
public static String _dbname = "";
public static String _ip = "";
public static String _local = "";
public static String _port = "";
public static String _proyectname = "";
public static String _sucursal = "";
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

public static Object getObject() {
// Always throws, so callers must go through the static members.
throw new RuntimeException("Code module does not support this method.");
}
public static String _getsafedir(BA _ba) throws Exception{
// Resolve the external safe directory once, then reuse it
if (_dirsafe.length()==0) { 
_dirsafe = new RuntimePermissions().GetSafeDirDefaultExternal("");
// For a safe directory "/x" and project "shop" this gives "/x/catalogs/shop". An empty project
// name leaves a trailing slash.
if (true) return _dirsafe+"/catalogs/"+_proyectname;
 }else {
if (true) return _dirsafe+"/catalogs/"+_proyectname;
 };
return "";
}
/**
 * Shares the same cached directory as _getsafedir but stops at the catalogs folder, so either
 * getter may trigger the lookup.
 */
public static String _getsafedirclean(BA _ba) throws Exception{
if (_dirsafe.length()==0) { 
_dirsafe = new RuntimePermissions().GetSafeDirDefaultExternal("");
if (true) return _dirsafe+"/catalogs/";
 }else {
if (true) return _dirsafe+"/catalogs/";
 };
return "";
}
public static String _process_globals() throws Exception{
_dirsafe = "";
// Only the database name gets a non-empty default.
_dbname = "prod.db";
_ip = "";
_local = "";
_port = "";
_proyectname = "";
_sucursal = "";
return "";
}
}
