// Stand-in for the UltimateWebView library's GeolocationPermissionCallbackWrapper: wraps Android's GeolocationPermissions.Callback.
package igolub.android.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GeolocationPermissionCallbackWrapper extends AbsObjectWrapper<android.webkit.GeolocationPermissions.Callback> {
	public void Invoke(String origin, boolean allow, boolean retain) {
		getObject().invoke(origin, allow, retain);
	}
}
