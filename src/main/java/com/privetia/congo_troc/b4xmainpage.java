/*
 * Runs the single main page of a B4XPages app: a full-screen WebView that shows a remote
 * marketplace site, plus the permission, download and navigation callbacks the WebView raises
 * under the event prefix "wb_home". Initialization creates the BA runtime and all field objects.
 * When the page is created, a resumable state machine loads the layout, wires the WebView clients
 * and settings, loads the site on first launch, paints a coloured top bar, fires a fire-and-forget
 * statistics request and starts the notification service. Permission callbacks from web content
 * are bridged to Android runtime permissions through the shared RuntimePermissions field _rp,
 * suspending on b4xpage_permissionresult events until each answer arrives.
 */
package com.privetia.congo_troc;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's sub methods, shared by all instances; the first instance fills
     * it through loadHtSubs and later ones reuse it, so reflection over the class runs only once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Must run before any other sub, because every field is null until class_globals has run and
     * every event raise needs ba.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.privetia.congo_troc.b4xmainpage");
            // Only the first instance ever reaches loadHtSubs, because htSubs is static and is
            // assigned right after.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event.
        // Either path assigns every field declared below.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public igolub.android.webkit.WebSettingsWrapper _settings = null;
public igolub.android.webkit.CookieManagerWrapper _cookiem = null;
public igolub.android.webkit.UltimateWebViewClient _webviewclient = null;
public igolub.android.webkit.UltimateWebChromeClient _webchromeclient = null;
public igolub.android.webkit.UltimateDownloadListener _downloadlistener = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wb_home = null;
/**
 * Starts empty; class_globals assigns the real start address, which state 3 of B4XPage_Created
 * loads.
 */
public String _site_url = "";
public anywheresoftware.b4a.objects.IME _ime = null;
public igolub.android.webkit.modules.WebSettingsModule _websettings = null;
public igolub.android.webkit.modules.URLUtilModule _urlutil = null;
public igolub.android.webkit.modules.UltimateWebViewClientModule _ultimatewebviewclient = null;
public igolub.android.webkit.modules.SslErrorModule _sslerror = null;
public igolub.android.webkit.modules.PermissionRequestModule _permissionrequest = null;
public igolub.android.webkit.modules.MimeTypeMapModule _mimetypemap = null;
public igolub.android.webkit.modules.HitTestResultModule _hittestresult = null;
public igolub.android.webkit.modules.FileChooserParamsModule _filechooserparams = null;
public igolub.android.webkit.modules.ConsoleMessageModule _consolemessage = null;
public com.privetia.congo_troc.main _main = null;
public com.privetia.congo_troc.notifservice _notifservice = null;
public com.privetia.congo_troc.starter _starter = null;
public com.privetia.congo_troc.b4xpages _b4xpages = null;
public com.privetia.congo_troc.b4xcollections _b4xcollections = null;
public com.privetia.congo_troc.httputils2service _httputils2service = null;
/**
 * Gives each view, wrapper and helper field a fresh unbound object; each is bound to the layout's
 * WebView later, in B4XPage_Created.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_settings = new igolub.android.webkit.WebSettingsWrapper();
_cookiem = new igolub.android.webkit.CookieManagerWrapper();
_webviewclient = new igolub.android.webkit.UltimateWebViewClient();
_webchromeclient = new igolub.android.webkit.UltimateWebChromeClient();
_downloadlistener = new igolub.android.webkit.UltimateDownloadListener();
_wb_home = new anywheresoftware.b4a.objects.WebViewWrapper();
_site_url = "https://marketplace.example/?app=1";
_ime = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * Lets the activity window draw behind the system bars by calling
 * WindowCompat.setDecorFitsSystemWindows(window, false) through reflection, so no compile-time
 * androidx dependency is needed here.
 */
public String  _drawedgetoedge() throws Exception{
anywheresoftware.b4j.object.JavaObject _jp = null;
anywheresoftware.b4j.object.JavaObject _jwin = null;
anywheresoftware.b4j.object.JavaObject _jwcompat = null;
try {
_jp = new anywheresoftware.b4j.object.JavaObject();
_jwin = new anywheresoftware.b4j.object.JavaObject();
// The page's native parent is the hosting Activity, and getWindow is then called on it by name.
_jp = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (b4xpages._getnativeparent(ba,this)).getObject());
_jwin = new anywheresoftware.b4j.object.JavaObject();
_jwin = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_jwin, _jp.RunMethod("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_jwcompat = new anywheresoftware.b4j.object.JavaObject();
_jwcompat.InitializeStatic("androidx.core.view.WindowCompat");
_jwcompat.RunMethod("setDecorFitsSystemWindows",new Object[]{(Object)(_jwin.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.False)});
 } 
       catch (Exception e) {
			// Any failure, such as the WindowCompat class being absent, is recorded and logged,
			// and the method still returns normally, so page creation continues without
			// edge-to-edge drawing.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("415990792","Bord à bord : réglage ignoré (androidx.core absent ?)",0);
 }
return "";
}
/**
 * Public entry called by the framework with the parent BA; afterwards the shared B4XPages manager
 * logs page events.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_b4xpages._getmanager(ba)._logevents = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Wraps the created event in a resumable sub so it can pause on Sleep while the caller returns at
 * once.
 */
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
/**
 * Each case is one step; setting state and breaking moves to the next step in the same call, while
 * returning after Sleep suspends until the runtime calls resume again, and state -1 ends the sub.
 */
public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
public ResumableSub_B4XPage_Created(com.privetia.congo_troc.b4xmainpage parent,anywheresoftware.b4a.objects.B4XViewWrapper _root1) {
this.parent = parent;
this._root1 = _root1;
}
com.privetia.congo_troc.b4xmainpage parent;
anywheresoftware.b4a.objects.B4XViewWrapper _root1;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
// The root must be stored and the layout loaded first, because loading "MainPage" is what fills
// _wb_home with a real WebView before the clients below bind to it.
this.state = 1;
parent._root = _root1;
parent._root.LoadLayout("MainPage",ba);
parent._ime.Initialize("ime");
// All three clients share the "wb_home" prefix, so their events arrive at the _wb_home_* subs in
// this class.
parent._webviewclient.Initialize2(ba,"wb_home",parent._wb_home.getObject());
parent._webchromeclient.Initialize2(ba,"wb_home",parent._wb_home.getObject()).AllowFullScreenVideo(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
parent._downloadlistener.Initialize2(ba,"wb_home",parent._wb_home.getObject());
// Settings and cookie manager wrap the same WebView; every setter below therefore applies only
// after these two Initialize calls.
parent._settings.Initialize(parent._wb_home.getObject());
parent._cookiem.Initialize(parent._wb_home.getObject());
parent._settings.setAllowContentAccess(anywheresoftware.b4a.keywords.Common.True);
parent._settings.setAllowFileAccess(anywheresoftware.b4a.keywords.Common.True);
// File URLs may not reach other file URLs or any origin, while content and file access in general
// stay on.
parent._settings.setAllowFileAccessFromFileURLs(anywheresoftware.b4a.keywords.Common.False);
parent._settings.setAllowUniversalAccessFromFileURLs(anywheresoftware.b4a.keywords.Common.False);
parent._settings.setBuiltInZoomControls(anywheresoftware.b4a.keywords.Common.False);
parent._settings.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._settings.setDomStorageEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._settings.setJavaScriptCanOpenWindowsAutomatically(anywheresoftware.b4a.keywords.Common.True);
parent._settings.setMediaPlaybackRequiresUserGesture(anywheresoftware.b4a.keywords.Common.False);
parent._settings.setSaveFormData(anywheresoftware.b4a.keywords.Common.True);
parent._settings.setGeolocationEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._settings.setSupportMultipleWindows(anywheresoftware.b4a.keywords.Common.True);
// Third-party cookies must be enabled per WebView, which is why the call takes the cookie manager
// bound to _wb_home rather than a global setting.
parent._cookiem.setAcceptCookies(anywheresoftware.b4a.keywords.Common.True);
parent._cookiem.setAcceptFileSchemeCookies(anywheresoftware.b4a.keywords.Common.True);
parent._cookiem.setAcceptThirdPartyCookies(anywheresoftware.b4a.keywords.Common.True);
break;

case 1:
this.state = 4;
// The site loads only when main reports a first start; otherwise state goes straight to 4 and the
// WebView is left as it is.
if (com.privetia.congo_troc.main._firsttime) {
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._wb_home.LoadUrl(parent._site_url);
break;

case 4:
this.state = -1;
// title text color is passed as a number string
parent._settopbarcolorandtitle(anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (0),(int) (115),(int) (198)),BA.NumberToString(android.graphics.Color.WHITE),"CongoTroc");
// Runs after the top bar is added, so the bar's height comes from the content rectangle as it
// stands before edge-to-edge drawing is requested.
parent._drawedgetoedge();
parent._send_statisctic();
// Suspends for 1000 ms without blocking the UI thread; state 5 then starts notifservice, one
// second after the page appeared.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1000));
this.state = 5;
return;

case 5:
this.state = -1;
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(com.privetia.congo_troc.notifservice.getObject()));
break;

default:
break;
            }
        }
    }
}
/**
 * Kept as the event target: resumable subs that wait for b4xpage_permissionresult receive its two
 * arguments as result[0] and result[1].
 */
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public void  _jobdone(com.privetia.congo_troc.httpjob _job) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Fire-and-forget ping: the caller does not wait for it, and the response body is never read.
 */
public void  _send_statisctic() throws Exception{
ResumableSub_send_statisctic rsub = new ResumableSub_send_statisctic(this);
rsub.resume(ba, null);
}
public static class ResumableSub_send_statisctic extends BA.ResumableSub {
public ResumableSub_send_statisctic(com.privetia.congo_troc.b4xmainpage parent) {
this.parent = parent;
}
com.privetia.congo_troc.b4xmainpage parent;
com.privetia.congo_troc.httpjob _job = null;
com.privetia.congo_troc.httpjob _j = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = -1;
_job = new com.privetia.congo_troc.httpjob();
// Empty job name, with this page as the target that receives jobdone.
_job._initialize(ba,"",parent);
_job._download("https://marketplace.example/api/app_view");
// Waits only for the jobdone raised by this particular job; its HttpJob comes back in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _job);
this.state = 1;
return;

case 1:
this.state = -1;
_j = (com.privetia.congo_troc.httpjob) result[0];
// Releases the job's resources whatever the outcome, success or failure.
_job._release();
break;

default:
break;
            }
        }
    }
}
/**
 * Adds a solid panel of the given colour across the top of the activity and sets a coloured page
 * title. The title colour arrives as a number string: Color.WHITE is -1, so the caller passes
 * "-1", which parseDouble and an int cast turn back into -1, opaque white.
 */
public String  _settopbarcolorandtitle(int _color,String _titlecolor,String _title) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.ActivityWrapper _act = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
// Creates a fresh panel on every call; nothing removes an earlier one, so each repeat call stacks
// one more view.
_pnl = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel(ba,"");
_pnl.setColor(_color);
_act = b4xpages._getnativeparent(ba,this);
// the colored panel covers the area above the content rectangle
_rect = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), _ime.GetContentRect(ba));
// The panel spans the full activity width and runs from y=0 down to the content top; with a
// content top of 80 px it is 80 px high, and with 0 it has zero height.
_act.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_act.getWidth(),_rect.getTop());
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color((int)(Double.parseDouble(_titlecolor))).Append(BA.ObjectToCharSequence(_title)).Pop();
b4xpages._settitle(ba,this,_cs.getObject());
return "";
}
/**
 * Logs each new-window request and returns the userProceeded flag unchanged: true when it was set,
 * false otherwise.
 */
public boolean  _wb_home_createwindow(igolub.android.webkit.WebResourceRequestWrapper _request,anywheresoftware.b4a.objects.WebViewWrapper _webview,boolean _isdialog,boolean _userproceeded) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("41048577","Webkitwb_home_CreateWindow",0);
if (_userproceeded==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Returns false for every console message, so nothing is consumed here.
 */
public boolean  _wb_home_consolemessage(igolub.android.webkit.ConsoleMessageWrapper _consolemessage1) throws Exception{
return anywheresoftware.b4a.keywords.Common.False;
}
public String  _wb_home_filedownloadcompleted(boolean _success,igolub.android.webkit.DownloadProperties _downloadproperties) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4917505","FileDownloadCompleted, ID="+BA.NumberToString(_downloadproperties.DownloadID),0);
return "";
}
public String  _wb_home_filedownloadinitialized(igolub.android.webkit.DownloadProperties _downloadproperties) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4786433","FileDownloadInitialized",0);
// Starts the download as soon as it is initialized, with fixed arguments and without asking the
// user; the started and completed events only log the DownloadID.
_downloadlistener.StartFileDownload(_downloadproperties,"","hello",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _wb_home_filedownloadstarted(igolub.android.webkit.DownloadProperties _downloadproperties) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4851969","FileDownloadStarted, ID="+BA.NumberToString(_downloadproperties.DownloadID),0);
return "";
}
/**
 * Asks the user, then maps the answer to the WebView geolocation callback: Allow All Time grants
 * and keeps the grant, Allow Once grants without keeping it, and Deny or a dismissed dialog
 * refuses.
 */
public void  _wb_home_geolocationpermissionrequest(String _origin,igolub.android.webkit.GeolocationPermissionCallbackWrapper _callback) throws Exception{
ResumableSub_wb_home_GeolocationPermissionRequest rsub = new ResumableSub_wb_home_GeolocationPermissionRequest(this,_origin,_callback);
rsub.resume(ba, null);
}
public static class ResumableSub_wb_home_GeolocationPermissionRequest extends BA.ResumableSub {
public ResumableSub_wb_home_GeolocationPermissionRequest(com.privetia.congo_troc.b4xmainpage parent,String _origin,igolub.android.webkit.GeolocationPermissionCallbackWrapper _callback) {
this.parent = parent;
this._origin = _origin;
this._callback = _callback;
}
com.privetia.congo_troc.b4xmainpage parent;
String _origin;
igolub.android.webkit.GeolocationPermissionCallbackWrapper _callback;
int _mresult = 0;
anywheresoftware.b4a.objects.collections.List _requestedruntimepermissions = null;
String _permission = "";
boolean _result = false;
BA.IterableList group8;
int index8;
int groupLen8;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// Non-cancelable three-button dialog with no icon (a wrapped null bitmap); its answer comes back
// through the msgbox_result event.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("This web page requests geolocation permission."),BA.ObjectToCharSequence("Geolocation permission required"),"Allow All Time","Allow Once","Deny",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),ba,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, null);
this.state = 20;
return;
case 20:
this.state = 1;
// Stores the button code: BUTTON_POSITIVE is -1, BUTTON_NEGATIVE is -2 and BUTTON_NEUTRAL is -3.
_mresult = (Integer) result[0];
break;

case 1:
this.state = 19;
// the positive button is "Allow All Time", the neutral one "Allow Once"
if (_mresult==android.content.DialogInterface.BUTTON_NEUTRAL || _mresult==android.content.DialogInterface.BUTTON_POSITIVE) { 
this.state = 3;
}else {
this.state = 18;
}
break;

case 3:
this.state = 4;
_requestedruntimepermissions = new anywheresoftware.b4a.objects.collections.List();
_requestedruntimepermissions.Initialize();
// Both fine and coarse location are required; each is checked in turn in the loop that follows.
_requestedruntimepermissions.Add((Object)(parent._rp.PERMISSION_ACCESS_FINE_LOCATION));
_requestedruntimepermissions.Add((Object)(parent._rp.PERMISSION_ACCESS_COARSE_LOCATION));
break;

case 4:
this.state = 11;
group8 = _requestedruntimepermissions;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 21;
break;

case 21:
this.state = 11;
// Loop header: while permissions remain, the current one is taken; when all are done, state 11
// picks the kind of grant.
if (index8 < groupLen8) {
this.state = 6;
_permission = BA.ObjectToString(group8.Get(index8));
}
break;

case 22:
this.state = 21;
index8++;
break;

case 6:
this.state = 7;
// Shows the system prompt only when the permission is not already held; either way the answer
// comes back as b4xpage_permissionresult.
parent._rp.CheckAndRequest(ba,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 23;
return;
case 23:
this.state = 7;
// Overwrites _permission with the name echoed by the event; _result decides whether the loop
// continues.
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 7:
this.state = 10;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// The first refused runtime permission denies geolocation to the origin, and the sub returns
// without checking the rest.
_callback.Invoke(_origin,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return;

case 10:
this.state = 22;
break;

case 11:
this.state = 16;
// Reached only after every runtime permission was granted; the button chosen earlier decides
// whether WebView keeps the grant.
if (_mresult==android.content.DialogInterface.BUTTON_POSITIVE) {
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
// Arguments are origin, allow and retain: true and true keep the permission for later requests
// from this origin.
_callback.Invoke(_origin,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
break;

case 15:
this.state = 16;
// Allows this request only; retain is false, so the origin will ask again.
_callback.Invoke(_origin,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
break;

case 16:
this.state = 19;
break;

case 18:
this.state = 19;
// The user declined in the dialog; no runtime permission prompt was shown.
_callback.Invoke(_origin,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
break;

case 19:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Returning true stops the WebView from loading the URL; false lets it load, and the progress
 * dialog shown first stays up until wb_home_pagefinished hides it.
 */
public boolean  _wb_home_overrideurl(igolub.android.webkit.WebResourceRequestWrapper _requestwebkit) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(ba,BA.ObjectToCharSequence(""));
// Links that resolve to an external app intent are handed to that app; the dialog is hidden first,
// since no page load will follow to hide it.
if (_requestwebkit.HasExternalAppIntent()) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_requestwebkit.getExternalAppIntent().getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Hides the progress dialog shown by wb_home_overrideurl.
 */
public String  _wb_home_pagefinished(String _url) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Bridges a web content permission request to runtime permissions: each listed item is requested
 * in turn, and the whole request is granted only if every item is granted.
 */
public void  _wb_home_permissionsrequest(anywheresoftware.b4a.objects.collections.List _permissions,igolub.android.webkit.PermissionRequestWrapper _request) throws Exception{
ResumableSub_wb_home_PermissionsRequest rsub = new ResumableSub_wb_home_PermissionsRequest(this,_permissions,_request);
rsub.resume(ba, null);
}
public static class ResumableSub_wb_home_PermissionsRequest extends BA.ResumableSub {
public ResumableSub_wb_home_PermissionsRequest(com.privetia.congo_troc.b4xmainpage parent,anywheresoftware.b4a.objects.collections.List _permissions,igolub.android.webkit.PermissionRequestWrapper _request) {
this.parent = parent;
this._permissions = _permissions;
this._request = _request;
}
com.privetia.congo_troc.b4xmainpage parent;
anywheresoftware.b4a.objects.collections.List _permissions;
igolub.android.webkit.PermissionRequestWrapper _request;
anywheresoftware.b4a.objects.collections.List _requestedruntimepermissions = null;
String _permission = "";
boolean _result = false;
BA.IterableList group1;
int index1;
int groupLen1;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
// Uses the caller's list directly without copying it, so the loop reads whatever that list holds.
_requestedruntimepermissions = _permissions;
break;

case 1:
this.state = 8;
group1 = _requestedruntimepermissions;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 9;
break;

case 9:
this.state = 8;
if (index1 < groupLen1) {
this.state = 3;
_permission = BA.ObjectToString(group1.Get(index1));
}
break;

case 10:
this.state = 9;
index1++;
break;

case 3:
this.state = 4;
// Logs each permission name before requesting it.
anywheresoftware.b4a.keywords.Common.LogImpl("4589826",_permission,0);
parent._rp.CheckAndRequest(ba,_permission);
anywheresoftware.b4a.keywords.Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 4:
this.state = 7;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// The first refusal denies the whole web request and ends the sub, so the remaining items are
// never requested.
_request.Deny();
return;

case 7:
this.state = 10;
break;

case 8:
this.state = -1;
// Reached only when the loop ends without a refusal, including when the list is empty; all of the
// originally requested resources are granted together.
_request.Grant(_request.getResources());
break;

default:
break;
            }
        }
    }
}
/**
 * Ignores every client certificate request, so no certificate is ever supplied.
 */
public String  _wb_home_receivedclientcertrequest(igolub.android.webkit.ClientCertRequestWrapper _request) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("41179649","-------ReceivedClientCertRequest---------",0);
_request.Ignore();
return "";
}
/**
 * Only main-frame failures replace the page with the bundled no_connection asset; failed
 * sub-resources such as images leave the current page in place.
 */
public String  _wb_home_receivederror(int _errorcode,String _description,igolub.android.webkit.WebResourceRequestWrapper _request) throws Exception{
if (_request.IsForMainFrame()) { 
_wb_home.LoadUrl("file:///android_asset/no_connection.html");
 }
return "";
}
/**
 * Always returns a wrapper around null, so no request gets a substitute response from this method.
 */
public igolub.android.webkit.WebResourceResponseWrapper  _wb_home_shouldinterceptrequest(igolub.android.webkit.WebResourceRequestWrapper _request) throws Exception{
return (igolub.android.webkit.WebResourceResponseWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new igolub.android.webkit.WebResourceResponseWrapper(), (android.webkit.WebResourceResponse)(anywheresoftware.b4a.keywords.Common.Null));
}

/**
 * Stores the sender for the current call and then reports every sub name as not found by this
 * delegator.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
