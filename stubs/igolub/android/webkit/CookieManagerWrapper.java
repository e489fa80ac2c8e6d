// Stand-in for the UltimateWebView library's CookieManagerWrapper: sets Android's CookieManager for the WebView.
package igolub.android.webkit;

import android.webkit.CookieManager;
import android.webkit.WebView;

public class CookieManagerWrapper {
	private WebView webView;

	public void Initialize(Object webView) {
		this.webView = (WebView) webView;
	}

	public void setAcceptCookies(boolean value) {
		CookieManager.getInstance().setAcceptCookie(value);
	}

	public void setAcceptFileSchemeCookies(boolean value) {
		CookieManager.setAcceptFileSchemeCookies(value);
	}

	public void setAcceptThirdPartyCookies(boolean value) {
		CookieManager.getInstance().setAcceptThirdPartyCookies(webView, value);
	}
}
