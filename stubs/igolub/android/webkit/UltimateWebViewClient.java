// Stand-in for the UltimateWebView library's UltimateWebViewClient: Android's WebViewClient callbacks as the module's events.
package igolub.android.webkit;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class UltimateWebViewClient {
	@SuppressWarnings("unchecked")
	static <T extends AbsObjectWrapper> T wrap(T wrapper, Object o) {
		return (T) AbsObjectWrapper.ConvertToWrapper(wrapper, o);
	}

	public void Initialize2(final BA ba, final String eventName, Object webView) {
		((WebView) webView).setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return (Boolean) ba.raiseEvent(view, eventName + "_overrideurl", wrap(new WebResourceRequestWrapper(), request));
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				ba.raiseEvent(view, eventName + "_pagefinished", url);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				ba.raiseEvent(view, eventName + "_receivederror", error.getErrorCode(), String.valueOf(error.getDescription()), wrap(new WebResourceRequestWrapper(), request));
			}

			@Override
			public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
				ba.raiseEvent(view, eventName + "_receivedclientcertrequest", wrap(new ClientCertRequestWrapper(), request));
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
				return ((WebResourceResponseWrapper) ba.raiseEvent(view, eventName + "_shouldinterceptrequest", wrap(new WebResourceRequestWrapper(), request))).getObject();
			}
		});
	}
}
