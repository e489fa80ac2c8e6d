/*
 * Polls a web API in the background for new notifications, shows each one as an Android
 * notification, and then reschedules itself. A receiver broadcast or a scheduled start runs
 * onStartCommand, which raises service_start. That sub reads the last saved timestamp from
 * internal storage and downloads the notification list with an HTTP job. When the job completes,
 * _jobdone shows each entry, stores the returned latest timestamp for the next request, releases
 * the job and schedules the next start. The static processBA and the configuration globals are
 * shared by every call in the process.
 */
package com.privetia.congo_troc;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import igolub.android.webkit.modules.ConsoleMessageModule;
import igolub.android.webkit.modules.FileChooserParamsModule;
import igolub.android.webkit.modules.HitTestResultModule;
import igolub.android.webkit.modules.MimeTypeMapModule;
import igolub.android.webkit.modules.PermissionRequestModule;
import igolub.android.webkit.modules.SslErrorModule;
import igolub.android.webkit.modules.URLUtilModule;
import igolub.android.webkit.modules.UltimateWebViewClientModule;
import igolub.android.webkit.modules.WebSettingsModule;

public class notifservice extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
	 */
	static notifservice mostCurrent;
	private ServiceHelper _service;
    /**
     * Created by the first onCreate in the process and reused by later instances; every event and
     * hook goes through it.
     */
    public static BA processBA;

    public static String _api_base = "";
    public static int _check_interval_min = 0;
    public static String _since_file = "";

    /**
     * Forwards any broadcast to the service, passing the received intent as an extra so the start
     * handler can read it.
     */
    public static class notifservice_BR extends BroadcastReceiver { 
        @Override 
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (notifservice) OnReceive **");
            Intent in = new Intent(context, notifservice.class); 
            if (intent != null) 
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class); 
        }
    }
    public static Class<?> getObject() {
        return notifservice.class;
    }
	@Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only on the first creation; later instances reuse processBA and
        // the subs it has already loaded.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.privetia.congo_troc", "com.privetia.congo_troc.notifservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The main module's process globals must be initialized before this service's subs
                // run; any failure here aborts creation as an unchecked exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.privetia.congo_troc.notifservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // service_create is raised here only when the starter helper allows it; otherwise it is
        // raised later from the deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notifservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (notifservice) Create completed ***");
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Legacy entry point that funnels into onStartCommand with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
	    BA.LogInfo("*** Service (notifservice) Started ***");
	    // If the helper cannot run the start now, creation and start are queued until layout is
	    // ready. service_create is raised before handleStart so that the subs still run in the
	    // same order.
	    if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
	        public void run() {
                handleStart(intent);
            }
        })) {
	            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notifservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
	            }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		BA.LogInfo("*** Service (notifservice) Started completed ***");
        // The service is not sticky, so the system does not restart it after killing it; the next
        // poll relies on the timed start set in _jobdone.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (notifservice) Start **");
    	// service_start is looked up among the subs loaded in onCreate; if no such sub exists, the
    	// start does nothing.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when the sub declares a parameter, so the call matches
    		// its signature.
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
            }
            else {
            	processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (notifservice) Timeout **");
        // The start id reaches service_timeout inside a map under the key StartId.
        anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
        params.Initialize();
        params.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", params);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (notifservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Detaches the destroyed instance from the shared processBA and marks the process as
        // paused.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public WebSettingsModule _websettings = null;
public URLUtilModule _urlutil = null;
public UltimateWebViewClientModule _ultimatewebviewclient = null;
public SslErrorModule _sslerror = null;
public PermissionRequestModule _permissionrequest = null;
public MimeTypeMapModule _mimetypemap = null;
public HitTestResultModule _hittestresult = null;
public FileChooserParamsModule _filechooserparams = null;
public ConsoleMessageModule _consolemessage = null;
public com.privetia.congo_troc.main _main = null;
public com.privetia.congo_troc.starter _starter = null;
public com.privetia.congo_troc.b4xpages _b4xpages = null;
public com.privetia.congo_troc.b4xcollections _b4xcollections = null;
public com.privetia.congo_troc.httputils2service _httputils2service = null;
  public static String  _jobdone(com.privetia.congo_troc.httpjob _j) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _notifs = null;
anywheresoftware.b4a.objects.collections.Map _n = null;
int _i = 0;
// On failure nothing is shown and the saved timestamp stays unchanged, so the next poll sends the
// same since value again.
if (_j._success /*boolean*/ ) { 
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body is read as a JSON object that holds a notifications array and a latest number.
_p.Initialize(_j._getstring /*String*/ ());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _p.NextObject();
_notifs = new anywheresoftware.b4a.objects.collections.List();
_notifs.setObject((java.util.List)(_root.Get((Object)("notifications"))));
_n = new anywheresoftware.b4a.objects.collections.Map();
{
final int step5 = 1;
// The limit is the size minus one, so an empty list gives -1 and the loop body never runs.
final int limit5 = (int) (_notifs.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// One map wrapper is re-pointed at each array element in turn.
_n.setObject((java.util.Map)(_notifs.Get(_i)));
_shownotification(_n);
 }
};
// Remember the newest notification timestamp for the next poll
_savesince(BA.ObjectToLongNumber(_root.Get((Object)("latest"))));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("415335437","NotifService : échec de la vérification - "+_j._errormessage /*String*/ ,0);
 };
// Release and rescheduling run on both the success and the failure path, so polling continues
// after an error. With 15 minutes, the next start is now plus 900000 ms, and the final True lets
// it fire while the device sleeps.
_j._release /*String*/ ();
// Schedule the next poll after check_interval_min minutes
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,notifservice.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_check_interval_min*60000L,anywheresoftware.b4a.keywords.Common.True);
return "";
}
  public static String  _loadsince() throws Exception{
// With no saved file, the first request asks for everything since 0.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_since_file)) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_since_file);
 }else {
return "0";
 }
}
  public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals; _since_file names a file in internal
// storage.
_api_base = "https://marketplace.example/api";
_check_interval_min = (int) (15);
_since_file = "notif_since.txt";
return "";
}
  public static String  _savesince(long _ts) throws Exception{
// Overwrites the previous value; _loadsince reads the stored text back verbatim as the since query
// value.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_since_file,BA.NumberToString(_ts));
return "";
}
  public static String  _service_create() throws Exception{
return "";
}
  public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
com.privetia.congo_troc.httpjob _j = null;
_j = new com.privetia.congo_troc.httpjob();
// The job reports to this service under the name notifPoll, and its completion is handled in
// _jobdone.
_j._initialize /*String*/ (processBA,"notifPoll",notifservice.getObject());
// For example, a saved value of 1700 appends /get_notifications?since=1700 to _api_base.
_j._download /*String*/ (_api_base+"/get_notifications?since="+_loadsince());
return "";
}
  public static String  _shownotification(anywheresoftware.b4a.objects.collections.Map _n) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _noti = null;
_noti = new anywheresoftware.b4a.objects.NotificationWrapper();
_noti.Initialize();
// Uses the drawable resource named icon; tapping the notification opens the main activity, and
// auto-cancel then dismisses it.
_noti.setIcon("icon");
_noti.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_noti.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_noti.setSound(anywheresoftware.b4a.keywords.Common.True);
_noti.SetInfoNew(processBA,BA.ObjectToCharSequence("CongoTroc"),BA.ObjectToCharSequence(_n.Get((Object)("message"))),main.getObject());
// A random id from 0 to 999999 keeps separate notifications from replacing each other, but a
// repeated id replaces the earlier notification.
_noti.Notify(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (1000000)));
return "";
}

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }
}
