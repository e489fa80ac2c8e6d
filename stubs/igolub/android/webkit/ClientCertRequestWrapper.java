// Stand-in for the UltimateWebView library's ClientCertRequestWrapper: wraps Android's ClientCertRequest.
package igolub.android.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ClientCertRequestWrapper extends AbsObjectWrapper<android.webkit.ClientCertRequest> {
	public void Ignore() {
		getObject().ignore();
	}
}
