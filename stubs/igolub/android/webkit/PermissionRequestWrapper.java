// Stand-in for the UltimateWebView library's PermissionRequestWrapper: wraps Android's PermissionRequest.
package igolub.android.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class PermissionRequestWrapper extends AbsObjectWrapper<android.webkit.PermissionRequest> {
	public String[] getResources() {
		return getObject().getResources();
	}

	public void Grant(String[] resources) {
		getObject().grant(resources);
	}

	public void Deny() {
		getObject().deny();
	}
}
