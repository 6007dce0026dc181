/*
 * Shows a catalog of page images in a swipe slider and a four-per-row grid, optionally with prices
 * drawn onto each page. On page creation it probes the server, compares catalog versions, and on
 * request downloads the page list, page configuration and page images into `_securedir`. It then
 * imports the articles database and redraws prices onto pages whose prices changed. Each
 * asynchronous step announces its end with `CallSubDelayed` to a named sub (ServerEnd, EndLoad,
 * DrawEnd, ImportedFinish), which the caller awaits with `WaitFor`, so the steps run strictly in
 * sequence. `_list1`, `_pagemap`, `_mapdraw` and `_enddraw` are the state that the slider, grid,
 * zoom view and PDF export all read.
 */
package ted.catalogos;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4j.pdfjet.B4APDF;
import uk.co.martinpearman.b4j.pdfjet.Constants;
import uk.co.martinpearman.b4j.pdfjet.FontWrapper;
import uk.co.martinpearman.b4j.pdfjet.ImageWrapper;
import uk.co.martinpearman.b4j.pdfjet.PDFWrapper;
import uk.co.martinpearman.b4j.pdfjet.PageWrapper;

/**
 * Page class whose public subs are reached by name through the shared sub table, and whose
 * asynchronous subs are `ResumableSub` state machines that return at each `WaitFor` and re-enter
 * `resume` with the awaited event's arguments.
 */
public class catalogpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub-name-to-method table, filled once on the first instance and reused by later ones.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public ted.catalogos.imageslider _imageslider1 = null;
    /**
     * Folder that holds every cached catalog file; empty until `_initialize` assigns it after the
     * globals are reset.
     */
    public String _securedir = "";
    public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btn_next = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btn_previous = null;
    /**
     * Page names in catalog order, one per line of filed.cfg; position i is page number i+1 in the
     * grid labels.
     */
    public anywheresoftware.b4a.objects.collections.List _list1 = null;
    public ted.catalogos.zoomimageview _zoomimageview1 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btn_zoom_close = null;
    public uk.co.martinpearman.b4j.pdfjet.Constants _pdfjetconstants1 = null;
    public uk.co.martinpearman.b4j.pdfjet.PDFWrapper _pdfjetpdf1 = null;
    public uk.co.martinpearman.b4j.pdfjet.PageWrapper _current_page = null;
    /**
     * Host used for every download URL; may be replaced by the local address when the first probe
     * fails.
     */
    public String _server = "";
    public String _port = "";
    public String _proyectname = "";
    /**
     * Catalog version stored locally, compared numerically with `_nversion` from the server.
     */
    public String _version = "";
    /**
     * Articles database version stored locally in versionart2.inf.
     */
    public String _versionart = "";
    /**
     * Catalog version reported by the server, or a copy of `_version` when the server could not be
     * read.
     */
    public String _nversion = "";
    public ted.catalogos.bitmapsasync _imageloader = null;
    public b4a.example3.customlistview _customlistview1 = null;
    public ted.catalogos.preoptimizedclv _pclv = null;
    public anywheresoftware.b4a.objects.B4XCanvas _canvas1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pn_draw = null;
    /**
     * Last price drawn for each article code; pages whose codes are missing or priced differently
     * are redrawn.
     */
    public anywheresoftware.b4a.objects.collections.Map _mapdraw = null;
    /**
     * Parsed config.cfg: a "pagedata" map plus an optional "PriceDef" column name.
     */
    public anywheresoftware.b4a.objects.collections.Map _mapsave = null;
    /**
     * Cell descriptors keyed by cell id, filled by `_loadcellsfromsave`.
     */
    public anywheresoftware.b4a.objects.collections.Map _mapcells = null;
    /**
     * Per-page data keyed by page name, each value a map with "cells", "title" and "comment"
     * entries.
     */
    public anywheresoftware.b4a.objects.collections.Map _pagemap = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _fontl = null;
    /**
     * Scratch reference to the page map being processed inside loops.
     */
    public anywheresoftware.b4a.objects.collections.Map _mdatapage = null;
    /**
     * Set once page images are ready; slider image requests and grid row filling do nothing while
     * it is false.
     */
    public boolean _enddraw = false;
    public String _maptext = "";
    public String _title = "";
    public anywheresoftware.b4a.objects.PanelWrapper _pn_comment = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lb_comment = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btn_close_comment = null;
    public String _pagename = "";
    public anywheresoftware.b4a.objects.CSBuilder _cs = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lb_draw_progress = null;
    /**
     * Chooses between the price-drawn `<page>.png` files (true) and the plain
     * `<page>_original.png` files (false) everywhere images are loaded.
     */
    public boolean _mprices = false;
    /**
     * Wake lock taken partially when the page is created so the device keeps running during long
     * downloads and drawing.
     */
    public anywheresoftware.b4a.phone.Phone.PhoneWakeState _lock = null;
    /**
     * Column of the articulosmini table read as the price; interpolated directly into the SQL
     * text.
     */
    public String _pricedef = "";
    public b4a.example.dateutils _dateutils = null;
    public ted.catalogos.main _main = null;
    public ted.catalogos.starter _starter = null;
    public ted.catalogos.globalvar _globalvar = null;
    public ted.catalogos.b4xpages _b4xpages = null;
    public ted.catalogos.b4xcollections _b4xcollections = null;
    public ted.catalogos.httputils2service _httputils2service = null;
    public ted.catalogos.xuiviewsutils _xuiviewsutils = null;

/**
 * The BA object is created once per instance and the sub table once per class; the globals are
 * then (re)initialised, either by reflection in shell mode or by raising the class_globals event.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "ted.catalogos.catalogpage");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) {
          this.getClass().getMethod("_class_globals", ted.catalogos.catalogpage.class).invoke(this, new Object[] {null});
    }
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

 /**
  * Starts the creation sequence; it runs until the first `WaitFor` and returns, then continues as
  * events arrive.
  */
 public void _b4xpage_created (anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
new ResumableSub_B4XPage_Created(this, _root1).resume(ba, null);
}
/**
 * Creation flow: load layout and menu, load cached price marks, probe the server, then check the
 * catalog version, prepare the canvas and grid, and hide the slider.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(ted.catalogos.catalogpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
ted.catalogos.catalogpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _root1;
ted.catalogos.b4xpagesmanager._b4amenuitem _mi = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The root must be stored before `LoadLayout`, since the layout's views are bound to fields of
// this page.
parent._root = _root1;
parent._root.LoadLayout("MainPage",ba);
parent._proyectname = ted.catalogos.globalvar._proyectname;
// Image loader is set up here because `_downloadandsetimage` depends on it once grid rows become
// visible.
parent._imageloader._initialize(ba);
parent._imageloader._maxfilesize = (long) (30000000);
parent._lock.PartialLock(ba);
// Each menu item's tag is the text passed here; `_b4xpage_menuclick` switches on these same
// strings.
_mi = ted.catalogos.b4xpages._addmenuitem(ba,parent,"Comentario");
_mi.AddToBar = anywheresoftware.b4a.keywords.Common.True;
// Icon glyphs come from the icon font at 20 points in black, rendered to bitmaps for the action
// bar.
_mi.Bitmap = parent._fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf036))),(float) (20),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
_mi = ted.catalogos.b4xpages._addmenuitem(ba,parent,"Cuadricula");
_mi.AddToBar = anywheresoftware.b4a.keywords.Common.True;
_mi.Bitmap = parent._fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf009))),(float) (20),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
_mi = ted.catalogos.b4xpages._addmenuitem(ba,parent,"PDF");
_mi.AddToBar = anywheresoftware.b4a.keywords.Common.True;
_mi.Bitmap = parent._fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf1c1))),(float) (20),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
_mi = ted.catalogos.b4xpages._addmenuitem(ba,parent,"Cerrar");
_mi.AddToBar = anywheresoftware.b4a.keywords.Common.True;
_mi.Bitmap = parent._fontawesometobitmap(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d))),(float) (20),(Object)(anywheresoftware.b4a.keywords.Common.Colors.Black));
if (true) break;

case 1:
//if
this.state = 6;
// pricedraw holds the code-to-price map saved by the last `_drawprices`; without it every page
// counts as changed.
if (File.Exists(parent._securedir,"pricedraw")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent._mapdraw = File.ReadMap(parent._securedir,"pricedraw");
if (true) break;

case 5:
//C
this.state = 6;
// An empty map makes every cell look undrawn, so the first price pass redraws all pages.
parent._mapdraw.Initialize();
if (true) break;

case 6:
//C
this.state = -1;
parent._server = ted.catalogos.globalvar._ip;
parent._port = ted.catalogos.globalvar._port;
// `_checkserver` may switch `_server` to the local address, so the version check must wait until
// it signals ServerEnd.
parent._checkserver();
anywheresoftware.b4a.keywords.Common.WaitFor("serverend", ba, this, null);
this.state = 7;
return;
case 7:
//C
this.state = -1;
// `_checkversioncatalog` is started without awaiting; the canvas, grid helper and slider setup
// below run immediately after its first wait point.
parent._checkversioncatalog();
// The drawing canvas targets `_pn_draw`; `_drawprices` later resizes it to the full page size.
parent._canvas1.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent._pn_draw.getObject())));
parent._pclv._initialize(ba,parent,"PCLV",parent._customlistview1);
parent._imageslider1._windowbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
// -1 marks "no page shown"; the comment action only reads page data when the index is above -1.
parent._imageslider1._currentindex = (int) (-1);
if (true) break;
            }
        }
    }
}
/**
 * Renders one icon-font glyph centered on a 32x32 dip transparent panel and returns the bitmap;
 * the canvas is released after the bitmap is taken.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _fontawesometobitmap(String _icon,float _size,Object _clr) throws Exception{
PanelWrapper _p = null;
B4XCanvas _cvs1 = null;
B4XViewWrapper.B4XFont _fnt = null;
B4XCanvas.B4XRect _r = null;
int _baseline = 0;
B4XViewWrapper.B4XBitmapWrapper _b = null;
_xui = new B4XViewWrapper.XUI();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) B4XViewWrapper.XUI.CreatePanel(ba, "").getObject());
_p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(32), Common.DipToCurrent(32));
_cvs1 = new B4XCanvas();
_cvs1.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_fnt = B4XViewWrapper.XUI.CreateFontAwesome(_size);
_r = _cvs1.MeasureText(_icon, _fnt);
// vertically centred baseline for the glyph
_baseline = (int) (_cvs1.getTargetRect().getCenterY() - _r.getHeight() / 2.0 - _r.getTop());
_cvs1.DrawText(ba, _icon, _cvs1.getTargetRect().getCenterX(), _baseline, _fnt, (int) BA.ObjectToNumber(_clr), BA.getEnumFromString(Paint.Align.class, "CENTER"));
_b = _cvs1.CreateBitmap();
_cvs1.Release();
return _b;
}

/**
 * Dispatches action-bar taps by tag; only the exit confirmation waits for user input.
 */
public void  _b4xpage_menuclick(String _tag) throws Exception{
new ResumableSub_B4XPage_MenuClick(this, _tag).resume(ba, null);
}
public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
public ResumableSub_B4XPage_MenuClick(ted.catalogos.catalogpage parent,String _tag) {
this.parent = parent;
this._tag = _tag;
}
ted.catalogos.catalogpage parent;
String _tag;
Object _sf = null;
int _result = 0;
String _comment = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//select
this.state = 20;
// Tags map to branches in this order: PDF, grid toggle, exit, refresh (re-run the version check),
// comment panel; any other tag falls through to the end state.
switch (BA.switchObjectToInt(_tag,"PDF","Cuadricula","Cerrar","Refrescar","Comentario")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 13;
if (true) break;
}
case 4: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 3:
//C
this.state = 20;
parent._openpdf();
if (true) break;

case 5:
//C
this.state = 20;
// Toggles the grid rather than forcing it on, so a second tap hides it again.
parent._customlistview1._asview().setVisible(anywheresoftware.b4a.keywords.Common.Not(parent._customlistview1._asview().getVisible()));
if (true) break;

case 7:
//C
this.state = 8;
// Asks for confirmation; the sub suspends until msgbox_result delivers the button pressed.
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence("Desea Salir de la App?"), BA.ObjectToCharSequence("Salir"), "Si", "", "No", (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 21;
return;
case 21:
//C
this.state = 8;
_result = (Integer) result[0];
;
if (true) break;

case 8:
//if
this.state = 11;
// Only the positive button exits; the negative or a dismissed dialog leaves the app running.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
anywheresoftware.b4a.keywords.Common.ExitApplication();
if (true) break;

case 11:
//C
this.state = 20;
;
if (true) break;

case 13:
//C
this.state = 20;
parent._checkversioncatalog();
if (true) break;

case 15:
//C
this.state = 16;
// The zoom view is closed first so the comment panel is not hidden behind it.
parent._zoomimageview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._btn_zoom_close.setVisible(anywheresoftware.b4a.keywords.Common.False);
_comment = "";
if (parent._imageslider1._currentindex>-1) { 
// The comment is read from the page data of the page currently shown in the slider; a missing key
// yields an empty string, so no text is set.
_comment = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) parent._pagemap.Get(parent._list1.Get(parent._imageslider1._currentindex)))).Get("comment"));
};
if (true) break;

case 16:
//if
this.state = 19;
if (_comment.length()>0) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
// Comments are stored Base64-encoded and decoded to UTF-8 text before display.
parent._lb_comment.setText(BA.ObjectToCharSequence(parent._decode64(_comment)));
if (true) break;

case 19:
//C
this.state = 20;
;
// Panel and close button are toggled together so they stay in the same visibility state.
parent._pn_comment.setVisible(anywheresoftware.b4a.keywords.Common.Not(parent._pn_comment.getVisible()));
parent._btn_close_comment.setVisible(anywheresoftware.b4a.keywords.Common.Not(parent._btn_close_comment.getVisible()));
if (true) break;

case 20:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Hides the comment panel and its button by toggling both, matching the toggle used by the comment
 * menu action.
 */
public String  _btn_close_comment_click() throws Exception{
_pn_comment.setVisible(anywheresoftware.b4a.keywords.Common.Not(_pn_comment.getVisible()));
_btn_close_comment.setVisible(anywheresoftware.b4a.keywords.Common.Not(_btn_close_comment.getVisible()));
return "";
}
/**
 * Hides both the zoom view and its close button; the grid-cell tap handler also calls this so a
 * zoomed page is closed first.
 */
public String  _btn_zoom_close_click() throws Exception{
_zoomimageview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_zoom_close.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Returns without changing the page; paging is driven by the slider itself.
 */
public String  _btn_next_click() throws Exception{
return "";
}
public String  _btn_previous_click() throws Exception{
return "";
}
/**
 * Reachability probe for the configured server; always ends by signalling ServerEnd so the
 * creation flow resumes.
 */
public void  _checkserver() throws Exception{
new ResumableSub_CheckServer(this).resume(ba, null);
}
public static class ResumableSub_CheckServer extends BA.ResumableSub {
public ResumableSub_CheckServer(ted.catalogos.catalogpage parent) {
this.parent = parent;
}
ted.catalogos.catalogpage parent;
ted.catalogos.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_job = new ted.catalogos.httpjob();
_job._initialize(ba,"",parent);
// A 3-second timeout keeps a missing server from delaying startup for long.
_job._getrequest().setTimeout((int) (3000));
_job._download("http://"+parent._server+":"+parent._port+"/uploaded/"+parent._proyectname+"/version.ini");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 7;
return;
case 7:
//C
this.state = 1;
_job = (ted.catalogos.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
if (_job._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("33604487","Good Conect",0);
if (true) break;

case 5:
//C
this.state = 6;
// the primary server did not answer, fall back to the local address
parent._server = ted.catalogos.globalvar._local;
if (true) break;

case 6:
//C
this.state = -1;
;
// The job is released and ServerEnd raised on both outcomes, so a failed probe still lets startup
// continue.
_job._release();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"ServerEnd");
if (true) break;
            }
        }
    }
}
/**
 * Compares local and server catalog versions, optionally downloads a new catalog, reloads cached
 * data otherwise, then imports articles and builds the grid.
 */
public void  _checkversioncatalog() throws Exception{
new ResumableSub_CheckVersionCatalog(this).resume(ba, null);
}
public static class ResumableSub_CheckVersionCatalog extends BA.ResumableSub {
public ResumableSub_CheckVersionCatalog(ted.catalogos.catalogpage parent) {
this.parent = parent;
}
ted.catalogos.catalogpage parent;
ted.catalogos.httpjob _job = null;
Object _sf = null;
int _result = 0;
anywheresoftware.b4a.objects.collections.JSONParser _jsonp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if (File.Exists(parent._securedir,"version.ini")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
// Version files hold a single number as text, parsed with `Double.parseDouble` below.
parent._version = File.ReadString(parent._securedir,"version.ini");
if (true) break;

case 5:
//C
this.state = 6;
// With no local version file, the file stores -1 while the in-memory version is 0, so any positive
// server version triggers the update prompt.
File.WriteString(parent._securedir,"version.ini",BA.NumberToString(-1));
parent._version = BA.NumberToString(0);
if (true) break;

case 6:
//C
this.state = 7;
_job = new ted.catalogos.httpjob();
_job._initialize(ba,"",parent);
// Shorter timeout than the server probe, since the server was just reached.
_job._getrequest().setTimeout((int) (2000));
_job._download("http://"+parent._server+":"+parent._port+"/uploaded/"+parent._proyectname+"/version.ini");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 27;
return;
case 27:
//C
this.state = 7;
_job = (ted.catalogos.httpjob) result[0];
;
if (true) break;

case 7:
//if
this.state = 12;
if (_job._success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
//C
this.state = 12;
// Server content becomes the candidate version, e.g. "4".
parent._nversion = _job._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("33670040","done",0);
if (true) break;

case 11:
//C
this.state = 12;
// On failure the candidate equals the local version, so the comparison below finds nothing newer
// and no prompt appears.
parent._nversion = parent._version;
if (true) break;

case 12:
//C
this.state = 13;
_job._release();
if (true) break;

case 13:
//if
this.state = 26;
// Numeric comparison, e.g. local "3" and server "4" goes to the prompt, while "4" and "4" goes to
// the cached-data branch; both strings must parse as numbers.
if ((double)(Double.parseDouble(parent._version))<(double)(Double.parseDouble(parent._nversion))) { 
this.state = 15;
}else {
this.state = 21;
}if (true) break;

case 15:
//C
this.state = 16;
_sf = parent._xui.Msgbox2Async(ba, BA.ObjectToCharSequence("Una nueva version del catalogo detectada desea cargarla (puede demorar algunos minutos)?"), BA.ObjectToCharSequence("Aviso"), "Si", "", "No", (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 28;
return;
case 28:
//C
this.state = 16;
_result = (Integer) result[0];
;
if (true) break;

case 16:
//if
this.state = 19;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 18;
}if (true) break;

case 18:
//C
this.state = 19;
// The non-cancelable progress dialog stays up until `_downloadimages` raises EndLoad.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Cargando Lista de Precios"),anywheresoftware.b4a.keywords.Common.False);
parent._downloadimages();
anywheresoftware.b4a.keywords.Common.WaitFor("endload", ba, this, null);
this.state = 29;
return;
case 29:
//C
this.state = 19;
;
// The new version is written only after the download finishes, so an interrupted download repeats
// next start.
File.WriteString(parent._securedir,"version.ini",parent._nversion);
parent._version = parent._nversion;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 19:
//C
this.state = 26;
;
if (true) break;

case 21:
//C
this.state = 22;
if (true) break;

case 22:
//if
this.state = 25;
// Without filed.cfg there is no cached page list, and the grid and slider remain empty until a
// download.
if (File.Exists(parent._securedir,"filed.cfg")) { 
this.state = 24;
}if (true) break;

case 24:
//C
this.state = 25;
_jsonp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonp.Initialize(File.ReadString(parent._securedir,"config.cfg"));
parent._mapsave = _jsonp.NextObject();
// Page data is the "pagedata" object of the config JSON, keyed by page name.
parent._pagemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) parent._mapsave.Get("pagedata"));
if (parent._mapsave.ContainsKey((Object)("PriceDef"))) { 
parent._pricedef = BA.ObjectToString(parent._mapsave.Get((Object)("PriceDef")));
};
parent._list1 = File.ReadList(parent._securedir,"filed.cfg");
// The slider count must match the list before `_nextimage`, so it can map indexes to pages.
parent._imageslider1._setnumberofimages(parent._list1.getSize());
// The cached images are already present, so the slider may start loading them now.
parent._enddraw = parent.__c.True;
parent._imageslider1._nextimage();
if (true) break;

case 25:
//C
this.state = 26;
;
if (true) break;

case 26:
//C
this.state = -1;
;
// Both branches converge here, so articles are imported and prices possibly redrawn whether or not
// the catalog was updated.
parent._importarticulos();
anywheresoftware.b4a.keywords.Common.WaitFor("importedfinish", ba, this, null);
this.state = 30;
return;
case 30:
//C
this.state = -1;
;
// The slider is shown and the grid built only after ImportedFinish, when the page images and drawn
// prices exist.
parent._imageslider1._windowbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._loadgrid();
if (true) break;
            }
        }
    }
}
/**
 * Resets every field to a fresh wrapper or default; it runs inside `innerInitialize`, before
 * `_initialize` assigns `_securedir`.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_imageslider1 = new ted.catalogos.imageslider();
_securedir = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_btn_next = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_previous = new anywheresoftware.b4a.objects.ButtonWrapper();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_zoomimageview1 = new ted.catalogos.zoomimageview();
_btn_zoom_close = new anywheresoftware.b4a.objects.ButtonWrapper();
_pdfjetconstants1 = new uk.co.martinpearman.b4j.pdfjet.Constants();
_pdfjetpdf1 = new uk.co.martinpearman.b4j.pdfjet.PDFWrapper();
_current_page = new uk.co.martinpearman.b4j.pdfjet.PageWrapper();
_server = "192.168.100.50";
_port = BA.NumberToString(51049);
_proyectname = "proyect";
_version = "";
_versionart = "";
_nversion = "";
_imageloader = new ted.catalogos.bitmapsasync();
_customlistview1 = new b4a.example3.customlistview();
_pclv = new ted.catalogos.preoptimizedclv();
_canvas1 = new anywheresoftware.b4a.objects.B4XCanvas();
_pn_draw = new anywheresoftware.b4a.objects.PanelWrapper();
_mapdraw = new anywheresoftware.b4a.objects.collections.Map();
_mapsave = new anywheresoftware.b4a.objects.collections.Map();
_mapcells = new anywheresoftware.b4a.objects.collections.Map();
_pagemap = new anywheresoftware.b4a.objects.collections.Map();
_fontl = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont();
_mdatapage = new anywheresoftware.b4a.objects.collections.Map();
_enddraw = anywheresoftware.b4a.keywords.Common.False;
_maptext = "";
_title = "";
_pn_comment = new anywheresoftware.b4a.objects.PanelWrapper();
_lb_comment = new anywheresoftware.b4a.objects.LabelWrapper();
_btn_close_comment = new anywheresoftware.b4a.objects.ButtonWrapper();
_pagename = "";
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_lb_draw_progress = new anywheresoftware.b4a.objects.LabelWrapper();
_mprices = anywheresoftware.b4a.keywords.Common.False;
_lock = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// Default price column, replaced by "PriceDef" from config.cfg when present.
_pricedef = "Precio2";
return "";
}
/**
 * Opens pdfs/catalog.pdf in the secure folder for writing and prepares the shared PDF object; on
 * any failure it logs and returns a wrapper around null.
 */
public PDFWrapper  _createbasepdfdocument() throws Exception{
File.OutputStreamWrapper _o = null;
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_securedir,"pdfs");
// Append is false, so an earlier catalog.pdf is overwritten.
_o = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_securedir+"/pdfs","catalog.pdf",anywheresoftware.b4a.keywords.Common.False);
_pdfjetpdf1.Initialize("PDFjetPDF1",(java.io.OutputStream)(_o.getObject()));
_pdfjetpdf1.SetAuthor("Empresa Ejemplo");
_pdfjetpdf1.SetSubject("Documento");
_pdfjetpdf1.SetTitle("");
return _pdfjetpdf1;
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("34653067","eRROR AL GENERAR EL pdf",0);
return (PDFWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PDFWrapper(), (B4APDF)(anywheresoftware.b4a.keywords.Common.Null)));
 }
}
/**
 * Builds a grid row descriptor, e.g. 5 for the row showing pages 5 to 8.
 */
public ted.catalogos.catalogpage._myimagedata  _createmyimagedata(int _indexoffirstimage) throws Exception{
ted.catalogos.catalogpage._myimagedata _imagedata = null;
_imagedata = new ted.catalogos.catalogpage._myimagedata();
_imagedata.Initialize();
_imagedata.IndexOfFirstImage = _indexoffirstimage;
return _imagedata;
}
/**
 * Fills grid rows as they come into view; the helper returns only positions that need content, and
 * each gets a fresh panel with the item layout.
 */
public String  _customlistview1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
int _pos = 0;
b4a.example3.customlistview._clvitem _item = null;
ted.catalogos.catalogpage._myimagedata _data = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xui_view = null;
int _i = 0;
if (_enddraw) { 
// The helper's returned list drives which rows are built; rows outside the visible range plus
// extras are left to it.
group1 = _pclv._visiblerangechanged(_firstindex,_lastindex);
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_pos = (int)(BA.ObjectToNumber(group1.Get(index1)));
_item = _customlistview1._getrawlistitem(_pos);
_xui_view = _xui.CreatePanel(ba,"");
// The new panel covers the whole row, and `_item.Value` holds the descriptor created in
// `_loadgrid`.
_item.Panel.AddView((View)(_xui_view.getObject()),(int) (0),(int) (0),_item.Panel.getWidth(),_item.Panel.getHeight());
_data = (ted.catalogos.catalogpage._myimagedata)(_item.Value);
_xui_view.LoadLayout("item",ba);
// each row holds up to four pages
for (_i = 0; _i <= 3 && _data.IndexOfFirstImage + _i <= _list1.getSize(); _i++) {
if (_mprices) { 
// Cell label shows the 1-based page number; the image uses list index IndexOfFirstImage + i - 1,
// e.g. row 5, cell 2 gives label 7 and index 6.
_xui_view.GetView(_i).GetView((int) (1)).setText(BA.ObjectToCharSequence(_data.IndexOfFirstImage+_i));
_downloadandsetimage(BA.ObjectToString(_list1.Get(_data.IndexOfFirstImage+_i-1))+".png",(b4ximageview)(_xui_view.GetView(_i).GetView((int) (0)).getTag()),_data.IndexOfFirstImage+_i-1);
 }else {
_xui_view.GetView(_i).GetView((int) (1)).setText(BA.ObjectToCharSequence(_data.IndexOfFirstImage+_i));
_downloadandsetimage(BA.ObjectToString(_list1.Get(_data.IndexOfFirstImage+_i-1))+"_original.png",(b4ximageview)(_xui_view.GetView(_i).GetView((int) (0)).getTag()),_data.IndexOfFirstImage+_i-1);
 };
 }
index1++;
 }
 };
return "";
}
/**
 * Resolves both paths canonically and checks that the target lies under the base folder; any IO
 * error counts as outside.
 */
private boolean _isinsidedir(String _dir, String _name) {
try {
java.io.File _base = new java.io.File(_dir).getCanonicalFile();
java.io.File _target = new java.io.File(_dir, _name).getCanonicalFile();
String _basepath = _base.getPath();
// The trailing separator keeps "/data/app" from matching "/data/apple/x": the base becomes
// "/data/app/" before the prefix test.
if (!_basepath.endsWith(java.io.File.separator)) {
_basepath = _basepath + java.io.File.separator;
}
return _target.getPath().startsWith(_basepath);
} catch (java.io.IOException e) {
return false;
}
}
/**
 * Decodes a Base64 string to UTF-8 text; used for page titles and comments.
 */
public String _decode64(String _value) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
return anywheresoftware.b4a.keywords.Common.BytesToString(_su.DecodeBase64(_value),(int) (0),_su.DecodeBase64(_value).length,"UTF-8");
}
/**
 * Loads a cached page bitmap scaled for a grid cell and sets it into the cell's image view once
 * decoding completes.
 */
public void  _downloadandsetimage(String _filename,b4ximageview _iv,int _index) throws Exception{
new ResumableSub_DownloadAndSetImage(this,_filename,_iv,_index).resume(ba, null);
}
public static class ResumableSub_DownloadAndSetImage extends BA.ResumableSub {
public ResumableSub_DownloadAndSetImage(ted.catalogos.catalogpage parent,String _filename,b4ximageview _iv,int _index) {
this.parent = parent;
this._filename = _filename;
this._iv = _iv;
this._index = _index;
}
ted.catalogos.catalogpage parent;
String _filename;
b4ximageview _iv;
int _index;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 8;
// Work only starts while the view is still attached two levels up; a discarded row is skipped.
if (_iv._mbase.getParent().getParent().IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Tags the cell container with the 0-based list index of its page.
_iv._mbase.getParent().setTag((Object)(_index));
// Decoding runs in the loader at 410x550 and resumes on its complete event with the bitmap.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._imageloader._loadfromfile(parent._securedir,_filename,(int) (410),(int) (550)));
this.state = 9;
return;
case 9:
//C
this.state = 4;
_bmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) result[0];
;
if (true) break;

case 4:
//if
this.state = 7;
// Re-checked after the wait, because the row may have been removed while the bitmap was decoding.
if (_bmp.IsInitialized() && _iv._mbase.getParent().IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
_iv._setbitmap(_bmp);
if (true) break;

case 7:
//C
this.state = 8;
;
if (true) break;

case 8:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Downloads the page list, configuration and every page image, replacing cached ones, then signals
 * EndLoad; each request is awaited before the next starts.
 */
public void  _downloadimages() throws Exception{
new ResumableSub_DownloadImages(this).resume(ba, null);
}
public static class ResumableSub_DownloadImages extends BA.ResumableSub {
public ResumableSub_DownloadImages(ted.catalogos.catalogpage parent) {
this.parent = parent;
}
ted.catalogos.catalogpage parent;
ted.catalogos.httpjob _job = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.collections.JSONParser _jsonp = null;
int _i = 0;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The list is emptied first, so a failed filed.cfg download leaves zero pages and the image loop
// runs no iterations.
parent._list1.Initialize();
_job = new ted.catalogos.httpjob();
_job._initialize(ba,"",parent);
_job._download("http://"+parent._server+":"+parent._port+"/uploaded/"+parent._proyectname+"/catalog/filed.cfg");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 29;
return;
case 29:
//C
this.state = 1;
_job = (ted.catalogos.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_out = File.OpenOutput(parent._securedir,"filed.cfg",parent.__c.False);
// The response stream is copied to a file before reading it as lines, so the list is cached for
// later starts.
File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
parent._list1 = File.ReadList(parent._securedir,"filed.cfg");
parent._imageslider1._setnumberofimages(parent._list1.getSize());
anywheresoftware.b4a.keywords.Common.LogImpl("33866639","filed.cfg",0);
if (true) break;

case 4:
//C
this.state = 5;
;
_job._release();
_job = new ted.catalogos.httpjob();
_job._initialize(ba,"",parent);
// config.cfg is JSON; its "pagedata" object supplies cells, titles and comments per page.
_job._download("http://"+parent._server+":"+parent._port+"/uploaded/"+parent._proyectname+"/config.cfg");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 30;
return;
case 30:
//C
this.state = 5;
_job = (ted.catalogos.httpjob) result[0];
;
if (true) break;

case 5:
//if
this.state = 12;
if (_job._success) { 
this.state = 7;
}if (true) break;

case 7:
//C
this.state = 8;
_out = File.OpenOutput(parent._securedir,"config.cfg",parent.__c.False);
File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("33866654","config.cfg",0);
_jsonp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonp.Initialize(File.ReadString(parent._securedir,"config.cfg"));
parent._mapsave = _jsonp.NextObject();
parent._pagemap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) parent._mapsave.Get("pagedata"));
if (true) break;

case 8:
//if
this.state = 11;
if (parent._mapsave.ContainsKey((Object)("PriceDef"))) { 
this.state = 10;
}if (true) break;

case 10:
//C
this.state = 11;
// The server may override the default price column per catalog.
parent._pricedef = BA.ObjectToString(parent._mapsave.Get((Object)("PriceDef")));
if (true) break;

case 11:
//C
this.state = 12;
;
if (true) break;

case 12:
//C
this.state = 13;
;
_job._release();
if (true) break;

case 13:
//if
this.state = 16;
if (File.Exists(parent._securedir,"pricedraw")) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
// Clearing both the in-memory marks and the saved file makes every page count as changed on the
// next price pass.
parent._mapdraw.Clear();
File.Delete(parent._securedir,"pricedraw");
if (true) break;

case 16:
//C
this.state = 17;
;
// forces the price list to be downloaded and drawn again
File.Delete(parent._securedir,"versionart2.inf");
// The progress label counts downloaded pages in the loop below.
parent._lb_draw_progress.setVisible(parent.__c.True);
if (true) break;

case 17:
//for
this.state = 28;
this.step10 = 1;
// Loop over list indexes 0 to size-1; with an empty list the limit is -1 and the loop exits at
// once.
this.limit10 = (int) ((parent._list1.getSize()-1));
_i = (int) (0) ;
this.state = 31;
if (true) break;

case 19:
//C
this.state = 20;
_job = new ted.catalogos.httpjob();
_job._initialize(ba,"",parent);
// Each page image lives at catalog/<page name>.png on the server and is stored as <page
// name>_original.png.
_job._download("http://"+parent._server+":"+parent._port+"/uploaded/"+parent._proyectname+"/catalog/"+BA.ObjectToString(parent._list1.Get(_i))+".png");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 33;
return;
case 33:
//C
this.state = 20;
_job = (ted.catalogos.httpjob) result[0];
;
if (true) break;

case 20:
//if
this.state = 27;
if (_job._success) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
// Names that would resolve outside the secure folder are skipped and go straight to the release
// state.
if (!parent._isinsidedir(parent._securedir,BA.ObjectToString(parent._list1.Get(_i))+"_original.png")) { 
this.state = 27;
}
if (true) break;

case 23:
//if
this.state = 26;
if (File.Exists(parent._securedir,BA.ObjectToString(parent._list1.Get(_i))+"_original.png")) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
// Both the plain and the price-drawn copy are removed, so no stale drawn page survives a catalog
// change.
File.Delete(parent._securedir,BA.ObjectToString(parent._list1.Get(_i))+"_original.png");
File.Delete(parent._securedir,BA.ObjectToString(parent._list1.Get(_i))+".png");
if (true) break;

case 26:
//C
this.state = 27;
;
// Shows the 0-based index over the total, e.g. "0/12" while the first page is written.
parent._lb_draw_progress.setText(BA.ObjectToCharSequence(BA.NumberToString(_i)+"/"+BA.NumberToString(parent._list1.getSize())));
_out = File.OpenOutput(parent._securedir,BA.ObjectToString(parent._list1.Get(_i))+"_original.png",parent.__c.False);
File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("33866705","done"+BA.NumberToString(_i),0);
if (true) break;

case 27:
//C
this.state = 32;
// Each job is released whether it succeeded or not, before the index advances.
_job._release();
if (true) break;

case 32:
//C
this.state = 31;
_i = ((int)(0 + _i + this.step10)) ;
 if (true) break;

case 28:
//C
this.state = -1;
;
parent._lb_draw_progress.setVisible(parent.__c.False);
// Raised after the loop, which `_checkversioncatalog` awaits before saving the new version.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"EndLoad");
if (true) break;

case 31:
//for
this.state = 28;
// Continues while the index is within the limit; step is fixed at 1 here.
if ((this.step10 > 0 && _i <= this.limit10) || (this.step10 < 0 && _i >= this.limit10)) this.state = 19;
if (true) break;
            }
        }
    }
}
/**
 * Draws current prices onto changed pages: it decides which pages changed, loads all prices once,
 * draws each changed page onto the full-size canvas, saves it, persists the marks and signals
 * DrawEnd.
 */
public String  _drawprices() throws Exception{
SQL _sql1 = null;
String _price = "";
List _listcells = null;
List _pageto = null;
int _i = 0;
int _ii = 0;
Map _cellmap = null;
B4XCanvas.B4XRect _r = null;
Map _pricemap = null;
SQL.CursorWrapper _cur = null;
List _cells = null;
String _pricetext = "";
B4XCanvas.B4XRect _r2 = null;
File.OutputStreamWrapper _out1 = null;
_lb_draw_progress.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Creando Cache"),anywheresoftware.b4a.keywords.Common.False);
_sql1 = new SQL();
// Opens dataart2.db from the secure folder without creating it.
_sql1.Initialize(_securedir,"dataart2.db",anywheresoftware.b4a.keywords.Common.False);
_listcells = new List();
_pageto = new List();
_pageto.Initialize();
// collect the pages whose prices differ from the last drawn ones
{
final int step16 = 1;
final int limit16 = (int) ((_list1.getSize()-1));
_i = (int) (0) ;
for (;(step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16) ;_i = ((int)(0 + _i + step16))  ) {
// Each page's cells list carries, per price spot, the article code, font, size, color and
// position.
_mdatapage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _pagemap.Get(_list1.Get(_i)));
_listcells = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mdatapage.Get("cells"));
if (_listcells.getSize()>0) { 
{
final int step23 = 1;
final int limit23 = (int) ((_listcells.getSize()-1));
_ii = (int) (0) ;
for (;(step23 > 0 && _ii <= limit23) || (step23 < 0 && _ii >= limit23) ;_ii = ((int)(0 + _ii + step23))  ) {
_cellmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listcells.Get(_ii));
try {
// The price column name is inserted into the SQL text while the code is bound as a parameter; a
// query error, SQL null or the text "null" all become "0".
_price = _sql1.ExecQuerySingleResult2("select "+_pricedef+" from articulosmini where cod=?",new String[]{BA.ObjectToString(_cellmap.Get("cod"))});
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
_price = BA.NumberToString(0);
 };
if (_price== null) { 
_price = BA.NumberToString(0);};
if ((_price).equals("null")) { 
_price = BA.NumberToString(0);};
// A page is added at most once: when a cell's code has a different drawn price, or when the code
// was never drawn.
if (_mapdraw.ContainsKey(BA.ObjectToString(_cellmap.Get("cod")))) { 
if (!_price.equals(BA.ObjectToString(_mapdraw.Get(_cellmap.Get("cod")))) && _pageto.IndexOf(_list1.Get(_i))==-1) { 
_pageto.Add(_list1.Get(_i));
 };
 } 
       else if (_pageto.IndexOf(_list1.Get(_i))==-1) {
_pageto.Add(_list1.Get(_i));
 };
 }
};
 }else {
// Pages with no cells are always redrawn, which copies the original image into the drawn file.
_pageto.Add(_list1.Get(_i));
 };
 }
};
// Every page is drawn onto a canvas of this fixed pixel size, and the background image is
// stretched to fill it.
_canvas1.Resize((float) (2550),(float) (3300));
_listcells.Initialize();
_r = new B4XCanvas.B4XRect();
_pricemap = new Map();
_pricemap.Initialize();
// One query loads every code's price into a map so the drawing loop needs no further database
// calls.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery("select cod,nombre,"+_pricedef+" from articulosmini"));
{
final int limit30 = _cur.getRowCount()-1;
for (_ii = 0; _ii <= limit30; _ii++) {
_cur.setPosition(_ii);
anywheresoftware.b4a.keywords.Common.LogImpl("33997773",_cur.GetString("nombre"),0);
_pricemap.Put(_cur.GetString("cod"),_cur.GetString(_pricedef));
 }
};
_cur.Close();
_sql1.Close();
_r.Initialize((float) (0),(float) (0),_canvas1.getTargetRect().getWidth(),_canvas1.getTargetRect().getHeight());
{
final int step51 = 1;
final int limit51 = (int) ((_pageto.getSize()-1));
_i = (int) (0) ;
for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51) ;_i = ((int)(0 + _i + step51))  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("33997780","draw"+BA.NumberToString(_i),0);
_lb_draw_progress.setText(BA.ObjectToCharSequence(BA.NumberToString(_i)+"/"+BA.NumberToString(_pageto.getSize())));
// Lets queued UI messages run every tenth page (0, 10, 20…) so the progress label updates during a
// long pass.
if (_i%10==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();};
if (!_isinsidedir(_securedir,BA.ObjectToString(_pageto.Get(_i))+".png")) { 
continue;
};
// The original page image is redrawn as background each time, so earlier prices never accumulate
// on it.
_canvas1.DrawBitmap((android.graphics.Bitmap)(B4XViewWrapper.XUI.LoadBitmap(_securedir,BA.ObjectToString(_pageto.Get(_i))+"_original.png").getObject()),_r);
_mdatapage = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _pagemap.Get(_pageto.Get(_i)));
_cells = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mdatapage.Get("cells"));
{
final int step56 = 1;
final int limit56 = (int) ((_cells.getSize()-1));
_ii = (int) (0) ;
for (;(step56 > 0 && _ii <= limit56) || (step56 < 0 && _ii >= limit56) ;_ii = ((int)(0 + _ii + step56))  ) {
_cellmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _cells.Get(_ii));
try {
_price = BA.ObjectToString(_pricemap.Get(_cellmap.Get("cod")));
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
_price = BA.NumberToString(0);
 };
if (_price== null) { 
_price = BA.NumberToString(0);};
if ((_price).equals("null")) { 
_price = BA.NumberToString(0);};
// Records what is being drawn, so an unchanged price next time keeps the page out of the redraw
// list.
_mapdraw.Put(_cellmap.Get("cod"),(Object)(_price));
// Formats with at least one integer digit, exactly two decimals and grouping, e.g. 1234.5 gives
// "1,234.50" after the prefix symbol.
_pricetext = "\u20a1"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_price),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
// The font file name is the cell's font plus ".ttf" from assets; the size is divided by the
// display scale to convert it into canvas units.
_fontl = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.LoadFromAssets(BA.ObjectToString(_cellmap.Get("font"))+".ttf"),(float) (BA.ObjectToNumber(_cellmap.Get("fontsize"))/B4XViewWrapper.XUI.getScale()));
_r2 = _canvas1.MeasureText(_pricetext,_fontl);
// The text is placed so the point (posx, posy) is its center: posx 1000 and text width 200 start
// it at x 900.
_canvas1.DrawText(ba,_pricetext,(float) (BA.ObjectToNumber(_cellmap.Get("posx"))-_r2.getWidth()/(double)2),(float) (BA.ObjectToNumber(_cellmap.Get("posy"))-_r2.getHeight()/(double)2),_fontl,(int) (BA.ObjectToNumber(_cellmap.Get("color"))),BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }
};
_out1 = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_securedir,BA.ObjectToString(_pageto.Get(_i))+".png",anywheresoftware.b4a.keywords.Common.False);
// The drawn page is compressed as JPEG at quality 50 although the file name ends in .png.
_canvas1.CreateBitmap().WriteToStream((java.io.OutputStream)(_out1.getObject()),(int) (50),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out1.Close();
 }
};
_pricemap.Clear();
// Saved marks feed the next run's change detection; the in-memory map is then cleared.
anywheresoftware.b4a.keywords.Common.File.WriteMap(_securedir,"pricedraw",_mapdraw);
_lb_draw_progress.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mapdraw.Clear();
_sql1.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Raised after drawing finishes, which `_importarticulos` awaits before enabling the slider.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,this,"DrawEnd");
return "";
}
/**
 * Sets the page title from the current page's Base64 title at size 12, or a default title when the
 * page has none; the comment label is cleared on every change.
 */
public String  _imageslider1_changeimage() throws Exception{
_title = BA.ObjectToString(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _pagemap.Get(_list1.Get(_imageslider1._currentindex)))).Get("title"));
_lb_comment.setText(BA.ObjectToCharSequence(""));
if (_title.length()>0) { 
_cs.Initialize();
_cs.Size(12);
_cs.Append(BA.ObjectToCharSequence(_decode64(_title)));
_cs.PopAll();
ted.catalogos.b4xpages._settitle(ba,this,_cs.getObject());
 }else {
ted.catalogos.b4xpages._settitle(ba,this,"Catalogo");
 };
return "";
}
/**
 * Slider callback returning a resumable handle; the slider awaits it to receive the bitmap for the
 * requested index.
 */
public Common.ResumableSubWrapper  _imageslider1_getimage(int _index) throws Exception{
ResumableSub_ImageSlider1_GetImage rsub = new ResumableSub_ImageSlider1_GetImage(this,_index);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_ImageSlider1_GetImage extends BA.ResumableSub {
public ResumableSub_ImageSlider1_GetImage(ted.catalogos.catalogpage parent,int _index) {
this.parent = parent;
this._index = _index;
}
ted.catalogos.catalogpage parent;
int _index;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Reaching the end without a bitmap, when drawing is not yet finished, returns null to the
// awaiting slider.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 10;
if (parent._enddraw) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
parent._pagename = BA.ObjectToString(parent._list1.Get(_index));
if (true) break;

case 4:
//if
this.state = 9;
if (parent._mprices) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
//C
this.state = 9;
// Loaded scaled to the slider window with aspect ratio kept; the drawn file is used when prices
// are on.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, B4XViewWrapper.XUI.LoadBitmapResize(parent._securedir,BA.ObjectToString(parent._list1.Get(_index))+".png",parent._imageslider1._windowbase.getWidth(),parent._imageslider1._windowbase.getHeight(),anywheresoftware.b4a.keywords.Common.True));
return;

case 8:
//C
this.state = 9;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, B4XViewWrapper.XUI.LoadBitmapResize(parent._securedir,BA.ObjectToString(parent._list1.Get(_index))+"_original.png",parent._imageslider1._windowbase.getWidth(),parent._imageslider1._windowbase.getHeight(),anywheresoftware.b4a.keywords.Common.True));
return;

case 9:
//C
this.state = 10;
;
if (true) break;

case 10:
//C
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Shows the zoom view with the full-size current page, choosing drawn or original file by the
 * prices flag.
 */
public String  _imageslider1_zoomimage() throws Exception{
_zoomimageview1._mbase.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_zoom_close.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_mprices) { 
_zoomimageview1._setbitmap(B4XViewWrapper.XUI.LoadBitmap(_securedir,BA.ObjectToString(_list1.Get(_imageslider1._currentindex))+".png"));
 }else {
_zoomimageview1._setbitmap(B4XViewWrapper.XUI.LoadBitmap(_securedir,BA.ObjectToString(_list1.Get(_imageslider1._currentindex))+"_original.png"));
 };
return "";
}
/**
 * Fetches the articles database version, downloads the database when the server is newer, redraws
 * prices, then always signals ImportedFinish.
 */
public void  _importarticulos() throws Exception{
new ResumableSub_ImportArticulos(this).resume(ba, null);
}
public static class ResumableSub_ImportArticulos extends BA.ResumableSub {
public ResumableSub_ImportArticulos(ted.catalogos.catalogpage parent) {
this.parent = parent;
}
ted.catalogos.catalogpage parent;
String _art1 = "";
ted.catalogos.httpjob _job = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Default -1 means a failed version request never exceeds the local version (0 or more), so
// nothing is downloaded or redrawn.
_art1 = "-1";
_job = new ted.catalogos.httpjob();
_job._initialize(ba,"",parent);
_job._download("http://"+parent._server+":"+parent._port+"/uploaded/versionart2.inf");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 18;
return;
case 18:
//C
this.state = 1;
_job = (ted.catalogos.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_job._success) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_art1 = _job._getstring();
if (true) break;

case 4:
//C
this.state = 5;
;
_job._release();
if (true) break;

case 5:
//if
this.state = 10;
if (File.Exists(parent._securedir,"versionart2.inf")) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
//C
this.state = 10;
parent._versionart = File.ReadString(parent._securedir,"versionart2.inf");
if (true) break;

case 9:
//C
this.state = 10;
File.WriteString(parent._securedir,"versionart2.inf",BA.NumberToString(-1));
// When the local file was missing the file stores -1 but comparison uses 0; e.g. server "5"
// against 0 triggers a download.
parent._versionart = "0";
if (true) break;

case 10:
//if
this.state = 17;
// Example: server "5", local "4" downloads the database and redraws; "4" and "4" skips straight to
// ImportedFinish.
if ((double)(Double.parseDouble(_art1))>(double)(Double.parseDouble(parent._versionart))) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_job = new ted.catalogos.httpjob();
_job._initialize(ba,"",parent);
_job._download("http://"+parent._server+":"+parent._port+"/uploaded/dataart2.db");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, null);
this.state = 19;
return;
case 19:
//C
this.state = 13;
_job = (ted.catalogos.httpjob) result[0];
;
if (true) break;

case 13:
//if
this.state = 16;
if (_job._success) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
_out = File.OpenOutput(parent._securedir,"dataart2.db",parent.__c.False);
File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
// The local version is updated only after the database file is fully written.
File.WriteString(parent._securedir,"versionart2.inf",_art1);
if (true) break;

case 16:
//C
this.state = 17;
;
_job._release();
// Prices are redrawn after any newer version, even if the database download failed, using
// whichever database file is present.
parent._drawprices();
anywheresoftware.b4a.keywords.Common.WaitFor("drawend", ba, this, null);
this.state = 20;
return;
case 20:
//C
this.state = 17;
;
// Enabled after the redraw so the slider never shows pages mid-drawing.
parent._enddraw = parent.__c.True;
parent._imageslider1._nextimage();
if (true) break;

case 17:
//C
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent,"ImportedFinish");
if (true) break;
            }
        }
    }
}
/**
 * Must run `innerInitialize` first: the globals reset there would otherwise overwrite the secure
 * folder set next.
 */
public String _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
_securedir = ted.catalogos.globalvar._getsafedir(ba);
return "";
}
/**
 * Rebuilds `_mapcells` from a list of cell maps keyed by "id"; color and price positions keep
 * their zero defaults.
 */
public String  _loadcellsfromsave(anywheresoftware.b4a.objects.collections.List _listcell) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _maptmp = null;
ted.catalogos.catalogpage._celld _cell = null;
_mapcells.Clear();
{
final int step3 = 1;
final int limit3 = (int) ((_listcell.getSize()-1));
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_cell = new ted.catalogos.catalogpage._celld();
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((java.util.Map)(_listcell.Get(_i)));
_cell.Initialize();
_cell.cod = BA.ObjectToString(_maptmp.Get((Object)("cod")));
_cell.font = BA.ObjectToString(_maptmp.Get((Object)("font")));
_cell.fontsize = (int) (BA.ObjectToNumber(_maptmp.Get((Object)("fontsize"))));
_cell.cod = BA.ObjectToString(_maptmp.Get((Object)("cod")));
_mapcells.Put(_maptmp.Get((Object)("id")),(Object)(_cell));
 }
};
return "";
}
/**
 * Rebuilds the grid with one row per four pages and leaves it hidden until the grid menu action
 * shows it; nothing happens if the page list was never initialised.
 */
public String  _loadgrid() throws Exception{
int _itemsize = 0;
int _i = 0;
if (_list1.IsInitialized()) { 
_customlistview1._clear();
_itemsize = 0;
if (_xui.getIsB4J()) { 
// Row height is 200 dip on desktop and 150 dip on device.
_itemsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200));
 }else {
_itemsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150));
 };
// one grid row per four pages
{
// Rows start at pages 1, 5, 9…; e.g. 10 pages gives three rows, the last holding pages 9 and 10.
final int step7 = 4;
final int limit7 = _list1.getSize();
_i = (int) (1) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_pclv._additem(_itemsize,-1,_createmyimagedata(_i));
 }
};
_pclv._showscrollbar = anywheresoftware.b4a.keywords.Common.False;
// Rows are filled lazily in the visible-range handler; five extra rows beyond the visible range
// are kept prepared.
_pclv._extraitems = (int) (5);
_pclv._commit();
_customlistview1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Writes one letter-size portrait PDF page per catalog page, each holding the drawn or original
 * image at origin, scaled by 0.24.
 */
public String  _openpdf() throws Exception{
File.InputStreamWrapper _instream = null;
File.InputStreamWrapper _instream2 = null;
FontWrapper _font = null;
int _i = 0;
ImageWrapper _image = null;
PageWrapper _page = null;
_pdfjetpdf1 = new PDFWrapper();
_pdfjetpdf1 = _createbasepdfdocument();
_font = new FontWrapper();
_font.Initialize(_pdfjetpdf1.getObject(),Constants.CoreFont.TIMES_ROMAN);
{
final int step6 = 1;
final int limit6 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_image = new ImageWrapper();
_page = new PageWrapper();
_page.Initialize(_pdfjetpdf1.getObject(),Constants.PageSize.Letter_PORTRAIT);
anywheresoftware.b4a.keywords.Common.LogImpl("34587541",BA.NumberToString(_i),0);
_current_page = _page;
_page.GetWidth();
if (_mprices) { 
_instream = anywheresoftware.b4a.keywords.Common.File.OpenInput(_securedir,BA.ObjectToString(_list1.Get(_i))+".png");
_image.Initialize(_pdfjetpdf1.getObject(),_instream.getObject(),Constants.ImageType.JPG);
_instream.Close();
 }else {
_instream2 = anywheresoftware.b4a.keywords.Common.File.OpenInput(_securedir,BA.ObjectToString(_list1.Get(_i))+"_original.png");
_image.Initialize(_pdfjetpdf1.getObject(),_instream2.getObject(),Constants.ImageType.JPG);
_instream2.Close();
 };
_image.SetPosition((float) (0),(float) (0));
_image.ScaleBy((float) (0.24));
// Each image is drawn onto the page object just created in the same iteration.
_image.DrawOn(_current_page.getObject());
 }
};
// Closing the document raises the close-complete event, whose handler shares the file.
_pdfjetpdf1.Close(ba);
return "";
}
public String  _panel1_click() throws Exception{
return "";
}
/**
 * Shares the PDF without checking the success flag.
 */
public String  _pdfjetpdf1_closecomplete(boolean _success) throws Exception{
_sentintent();
return "";
}
public String  _pn_comment_click() throws Exception{
return "";
}
/**
 * Opens the tapped grid page in the slider: the sender's tag, when numeric, is read as a 1-based
 * page number and stored as index n-1.
 */
public String  _pnimage_click() throws Exception{
String _n = "";
_n = BA.ObjectToString(((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) anywheresoftware.b4a.keywords.Common.Sender(ba))).getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("35046274",_n,0);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_n)) { 
_btn_zoom_close_click();
_imageslider1._currentindex = (int) (Double.parseDouble(_n)-1);
_customlistview1._asview().setVisible(anywheresoftware.b4a.keywords.Common.False);
_imageslider1._nextimage();
 };
return "";
}
/**
 * Copies the PDF into the file provider's shared folder and opens a send chooser with a content
 * URI that the receiver may read.
 */
public String  _sentintent() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.keywords.Common.File.Copy(_securedir+"/pdfs","catalog.pdf",_starter._provider._sharedfolder,"catalog.pdf");
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("application/octet-stream");
_in.PutExtra("android.intent.extra.STREAM",(Object)(_starter._provider._getfileuri("catalog.pdf")));
_in.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
return "";
}

/**
 * Records the sender for `Sender` lookups, then reports every name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

/**
 * Empty subs named after the awaited events; `CallSubDelayed` targets them by name and `WaitFor`
 * resumes on them, so the names must match.
 */
public void _complete(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception {}

public void _drawend() throws Exception {}

public void _endload() throws Exception {}

public void _importedfinish() throws Exception {}

public void _jobdone(ted.catalogos.httpjob _job) throws Exception {}

public void _msgbox_result(int _result) throws Exception {}

public void _serverend() throws Exception {}

/**
 * Grid row descriptor holding the 1-based page number shown in the row's first cell.
 */
public static class _myimagedata {
public boolean IsInitialized;
public int IndexOfFirstImage;

public void Initialize() {
IsInitialized = true;
IndexOfFirstImage = 0;
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}

/**
 * Price cell description: article code, font file name, size, color and position fields.
 */
public static class _celld {
public boolean IsInitialized;
public String cod;
public int color;
public String font;
public int fontsize;
public int pricex;
public int pricey;

public void Initialize() {
IsInitialized = true;
cod = "";
font = "";
fontsize = 0;
color = 0;
pricex = 0;
pricey = 0;
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
