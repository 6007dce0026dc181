/*
 * Runs the app's start page. It lists the catalog folders under the clean safe directory, scans a
 * QR code with the camera to register a catalog connection, opens a catalog page on tap and
 * deletes a catalog folder on long press. A scanned code holds Base64 JSON whose ip, port and name
 * go into the shared globalvar fields, and the whole map is saved as data.inf in the safe
 * directory; a tap reads that file back before opening the page. Waits for permission and dialog
 * answers are handled by nested state-machine classes whose resume is re-entered with the event
 * arguments. _initialize must run first so that ba and the class globals exist.
 */
package ted.catalogos;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once by the first instance and then reused by all
     * later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; a repeated call just reruns the class globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ted.catalogos.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end in _class_globals, which rebuilds the views, the scanner object and
        // _version.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ted.catalogos.b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public ice.zxing.b4aZXingLib _zx = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lv_catalogos = null;
/**
 * Compared with the "version" field of a scanned code; it stays empty until _class_globals sets it
 * to "1".
 */
public String _version = "";
public b4a.example.dateutils _dateutils = null;
public ted.catalogos.main _main = null;
public ted.catalogos.starter _starter = null;
public ted.catalogos.globalvar _globalvar = null;
public ted.catalogos.b4xpages _b4xpages = null;
public ted.catalogos.b4xcollections _b4xcollections = null;
public ted.catalogos.httputils2service _httputils2service = null;
public ted.catalogos.xuiviewsutils _xuiviewsutils = null;
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("ly_qr",ba);
_b4xpages._settitle(ba,this,"Inicio");
// Queued rather than called directly, so the list is filled after creation has returned; it
// arrives through the CHECKQR branch of callSub.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"CheckQR");
return "";
}
/**
 * Empty; the permission answer is consumed by the WaitFor in ResumableSub_btn_qr_Click.
 */
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Empty; dialog answers are consumed by the WaitFor calls in the item-click classes.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public void  _btn_qr_click() throws Exception{
ResumableSub_btn_qr_Click rsub = new ResumableSub_btn_qr_Click(this);
rsub.resume(ba, null);
}
/**
 * Steps are state 0 (request and wait), 7 (read the answer), 1 (branch), then 3 (scan) or 5
 * (quit), and 6 (done, -1).
 */
public static class ResumableSub_btn_qr_Click extends BA.ResumableSub {
public ResumableSub_btn_qr_Click(ted.catalogos.b4xmainpage parent) {
this.parent = parent;
}
ted.catalogos.b4xmainpage parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(ba,_rp.PERMISSION_CAMERA);
// Returning here suspends the sub; resume is called again later with result holding the permission
// name and the granted flag.
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
// No break, so state 7 falls straight into the branch of case 1.
;

case 1:
this.state = 3;
if (_result) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// These are static settings of the scanning library, applied before every scan.
ice.zxing.b4aZXingLib.isportrait = anywheresoftware.b4a.keywords.Common.True;
ice.zxing.b4aZXingLib.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
ice.zxing.b4aZXingLib.theViewFinderXfactor = 0.6;
ice.zxing.b4aZXingLib.theViewFinderYfactor = 0.4;
ice.zxing.b4aZXingLib.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
ice.zxing.b4aZXingLib.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
ice.zxing.b4aZXingLib.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
ice.zxing.b4aZXingLib.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.White;
// The "myzx" prefix routes the outcome to _myzx_result, _myzx_timedout or _myzx_usercancelled.
parent._zx.BeginScan(ba,"myzx");
 if (true) break;

case 5:
this.state = 6;
// A refused camera permission closes the app.
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _checkqr() throws Exception{
// Clearing first keeps repeated refreshes from duplicating entries.
_lv_catalogos.Clear();
// MakeDir with an empty name only ensures the folder exists, so ListFiles has something to read.
anywheresoftware.b4a.keywords.Common.File.MakeDir(_globalvar._getsafedirclean(ba),"");
anywheresoftware.b4a.objects.collections.List _fols = new anywheresoftware.b4a.objects.collections.List();
_fols = anywheresoftware.b4a.keywords.Common.File.ListFiles(_globalvar._getsafedirclean(ba));
{
final int step7 = 1;
final int limit7 = (int) (_fols.getSize()-1);
// For an empty folder the limit is -1 and the body never runs; with 3 entries _f goes 0, 1, 2.
for (int _f = (int) (0) ; (step7 > 0 && _f <= limit7) || (step7 < 0 && _f >= limit7); _f = ((int)(0 + _f + step7)) ) {
// The entry name becomes the item value that the click handlers receive.
_lv_catalogos.AddSingleLine(BA.ObjectToCharSequence(_fols.Get(_f)));
 }
};
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_zx = new ice.zxing.b4aZXingLib();
_lv_catalogos = new anywheresoftware.b4a.objects.ListViewWrapper();
_version = "1";
return "";
}
/**
 * Walks the folder's entries, recursing into subfolders through File.Combine before deleting each
 * entry.
 */
public String  _deletefolder(String _folder) throws Exception{
BA.IterableList _files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folder);
final int size = _files.getSize();
String _name = "";
for (int index = 0; index < size; index++) {
_name = BA.ObjectToString(_files.Get(index));
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folder,_name)) {
_deletefolder(anywheresoftware.b4a.keywords.Common.File.Combine(_folder,_name));
}
anywheresoftware.b4a.keywords.Common.File.Delete(_folder,_name);
}
anywheresoftware.b4a.keywords.Common.File.Delete(_folder,_name);
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * _value is the tapped folder name shown by _checkqr.
 */
public void  _lv_catalogos_itemclick(int _position,Object _value) throws Exception{
ResumableSub_lv_catalogos_ItemClick rsub = new ResumableSub_lv_catalogos_ItemClick(this,_position,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_lv_catalogos_ItemClick extends BA.ResumableSub {
public ResumableSub_lv_catalogos_ItemClick(ted.catalogos.b4xmainpage parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
ted.catalogos.b4xmainpage parent;
int _position;
Object _value;
anywheresoftware.b4a.objects.collections.Map _m = null;
ted.catalogos.catalogpage _cpage = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._globalvar._proyectname = BA.ObjectToString(_value);
_m = new anywheresoftware.b4a.objects.collections.Map();
// data.inf has a fixed name, so every catalog reads the settings from the last accepted scan.
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(parent._globalvar._getsafedir(ba),"data.inf");
parent._globalvar._ip = BA.ObjectToString(_m.Get((Object)("ip")));
parent._globalvar._port = BA.ObjectToString(_m.Get((Object)("port")));
parent._globalvar._local = BA.ObjectToString(_m.Get((Object)("local")));
_cpage = new ted.catalogos.catalogpage();
_cpage._initialize(ba);
// The returned sender lets WaitFor match only this dialog's msgbox_result.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Desea Mostras Precios?"),BA.ObjectToCharSequence("Aviso"),"Si","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
;

case 1:
this.state = 6;
// Only the positive button enables prices; the negative answer or any other answer sets _mprices
// false.
if (_result == parent._xui.DialogResponse_Positive) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_cpage._mprices = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 6;
_cpage._mprices = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = -1;
;
// The page is registered under "PProd", and that page is then shown while the earlier pages are
// removed.
parent._b4xpages._addpage(ba,"PProd",_cpage);
parent._b4xpages._showpageandremovepreviouspages(ba,"PProd");
if (true) break;

            }
        }
    }
}
public void  _lv_catalogos_itemlongclick(int _position,Object _value) throws Exception{
ResumableSub_lv_catalogos_ItemLongClick rsub = new ResumableSub_lv_catalogos_ItemLongClick(this,_position,_value);
rsub.resume(ba, null);
}
/**
 * Uses catchState: while it is 8, an exception thrown in a step jumps to the logging step 8
 * instead of leaving resume.
 */
public static class ResumableSub_lv_catalogos_ItemLongClick extends BA.ResumableSub {
public ResumableSub_lv_catalogos_ItemLongClick(ted.catalogos.b4xmainpage parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
ted.catalogos.b4xmainpage parent;
int _position;
Object _value;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Desea eliminar este este catalogo"),BA.ObjectToCharSequence("Aviso"),"Si","","No",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
;

case 1:
this.state = 10;
// There is no else, so any answer other than the positive one goes to state 10 and ends without
// deleting or refreshing.
if (_result == parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The value is appended to the catalogs root, which ends in a slash.
parent._deletefolder(parent._globalvar._getsafedirclean(ba)+BA.ObjectToString(_value));
 if (true) break;

case 4:
this.state = 9;
// Arms the handler before state 6 runs the delete.
this.catchState = 8;
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
parent._deletefolder(parent._globalvar._getsafedirclean(ba)+BA.ObjectToString(_value));
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("31245192","",0);
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
// Runs whether the guarded delete succeeded or was caught, so the list reflects what remains on
// disk.
parent._checkqr();
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
        catch (Exception e0) {
// A catchState of 0 means no handler is armed, so the exception propagates; otherwise resume
// continues at the handler state.
if (catchState == 0)
    throw e0;
else {
    state = catchState;
ba.setLastException(e0);}
        }
    }
}
}
/**
 * Expects the scanned text to be Base64 of a UTF-8 JSON object.
 */
public String  _myzx_result(Object _tag,Object _cresult,Object _intent) throws Exception{
anywheresoftware.b4a.objects.StringUtils _s = null;
byte[] _b = null;
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.keywords.Common.LogImpl("3917505",BA.ObjectToString(_tag),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3917506",BA.ObjectToString(_cresult),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3917507",BA.ObjectToString(_intent),0);
try {
_s = new anywheresoftware.b4a.objects.StringUtils();
// Bad Base64 or bad JSON throws and ends in the catch block below.
_b = _s.DecodeBase64(BA.ObjectToString(_cresult));
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF-8"));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = _j.NextObject();
// Codes without "type", or with a type other than "catalog", are ignored without any message.
if (_m.ContainsKey((Object)("type"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3917521",BA.ObjectToString(_m.GetKeyAt((int) (0))),0);
if ((_m.Get((Object)("type"))).equals((Object)("catalog"))) { 
if ((_m.Get((Object)("version"))).equals((Object)(_version))) { 
// A code stays valid for two days after its timestamp
if (BA.ObjectToLongNumber(_m.Get((Object)("time")))+(24*60*60*1000)*2>anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
_globalvar._ip = BA.ObjectToString(_m.Get((Object)("ip")));
_globalvar._port = BA.ObjectToString(_m.Get((Object)("port")));
_globalvar._proyectname = BA.ObjectToString(_m.Get((Object)("name")));
anywheresoftware.b4a.keywords.Common.File.MakeDir(_globalvar._getsafedir(ba),"");
// The whole map is saved, including type, version and time, and any "local" key that the item
// click reads.
anywheresoftware.b4a.keywords.Common.File.WriteMap(_globalvar._getsafedir(ba),"data.inf",_m);
_checkqr();
// Returning here skips the "not valid" message.
return "";
 };
 };
// Shown only for catalog codes with a different version or an expired time.
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Este QR ya no es valido"),BA.ObjectToCharSequence("Aviso"));
 };
 };
 } 
       catch (Exception e49) {
			// Failures are recorded and logged but not shown to the user.
			ba.setLastException(e49);
anywheresoftware.b4a.keywords.Common.LogImpl("3917544","",0);
 };
return "";
}
/**
 * A timeout leaves the page unchanged, and so does a cancelled scan below.
 */
public String  _myzx_timedout(Object _tag) throws Exception{
return "";
}
public String  _myzx_usercancelled(Object _tag) throws Exception{
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "CHECKQR"))
	return _checkqr();
return BA.SubDelegator.SubNotFound;
}
}
