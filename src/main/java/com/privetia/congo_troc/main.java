/*
 * Is the app's activity and the start of its event flow. onCreate makes the activity's BA, indexes
 * its static underscore methods as event subs and runs the process globals once per process. It
 * then raises activity_create, which builds the page through the b4xpages manager. Permission
 * answers from Android reach the page as B4XPage_PermissionResult, one event per permission.
 */
package com.privetia.congo_troc;

import anywheresoftware.b4a.BA;

public class main extends android.app.Activity {
	public static main mostCurrent;
	public static boolean processGlobalsRun = false;
	// True until the first Activity_Create of the process has run.
	public static boolean _firsttime = true;
	public BA activityBA;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// This BA has a null target, so subs are invoked with no instance; the underscore methods
		// must stay static or the call fails.
		activityBA = new BA(this, null, null, "com.privetia.congo_troc", "com.privetia.congo_troc.main");
		// Each method is keyed by its name without the leading underscore, so the event
		// activity_create finds _activity_create.
		activityBA.loadHtSubs(this.getClass());
		initializeProcessGlobals();
		// Activity_Create is raised once the first layout is done, so that the sizes are known.
		getWindow().getDecorView().post(new Runnable() {
			public void run() {
				activityBA.raiseEvent(null, "activity_create", _firsttime);
				// Cleared after the first raise, so an activity recreated in the same process gets
				// false.
				_firsttime = false;
			}
		});
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// grantResults is read at the same index as permissions, so both arrays must be equally
		// long.
		for (int i = 0; i < permissions.length; i++)
			activityBA.raiseEvent(null, "activity_permissionresult", permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
	}
	public static Class<?> getObject() {
		return main.class;
	}
	public static void initializeProcessGlobals() {
		// The flag is set before the globals run, so later activities skip them, and a global that
		// throws is not retried.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				b4xpages._process_globals();
				notifservice._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Runs on every Activity_Create, so each created activity gets a new main page and root panel.
b4xpages._getmanager(mostCurrent.activityBA)._initialize(mostCurrent.activityBA);
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
b4xpages._getmanager(mostCurrent.activityBA)._raiseevent(b4xpages._getmanager(mostCurrent.activityBA)._mainpage,"B4XPage_PermissionResult",new Object[] {(Object)(_permission),(Object)(_result)});
return "";
}
}
