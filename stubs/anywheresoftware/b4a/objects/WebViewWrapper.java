// Stand-in for the B4A runtime's WebView object.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewWrapper extends AbsObjectWrapper<WebView> {
	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
