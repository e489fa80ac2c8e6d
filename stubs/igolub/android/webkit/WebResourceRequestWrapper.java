// Stand-in for the UltimateWebView library's WebResourceRequestWrapper: wraps Android's WebResourceRequest.
package igolub.android.webkit;

import android.content.Intent;
import android.webkit.URLUtil;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;

public class WebResourceRequestWrapper extends AbsObjectWrapper<android.webkit.WebResourceRequest> {
	public boolean IsForMainFrame() {
		return getObject().isForMainFrame();
	}

	// A URL that the WebView does not load itself (tel:, mailto:, market:, intent: ...) is for an outside app.
	public boolean HasExternalAppIntent() {
		String url = getObject().getUrl().toString();
		return !URLUtil.isValidUrl(url) && !URLUtil.isDataUrl(url);
	}

	public IntentWrapper getExternalAppIntent() throws java.net.URISyntaxException {
		IntentWrapper w = new IntentWrapper();
		w.setObject(Intent.parseUri(getObject().getUrl().toString(), Intent.URI_INTENT_SCHEME));
		return w;
	}
}
