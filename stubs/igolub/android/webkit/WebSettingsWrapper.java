// Stand-in for the UltimateWebView library's WebSettingsWrapper: sets the WebView's own WebSettings.
package igolub.android.webkit;

import android.webkit.WebSettings;
import android.webkit.WebView;
import anywheresoftware.b4a.AbsObjectWrapper;

public class WebSettingsWrapper extends AbsObjectWrapper<WebSettings> {
	public void Initialize(Object webView) {
		setObject(((WebView) webView).getSettings());
	}

	public void setAllowContentAccess(boolean value) {
		getObject().setAllowContentAccess(value);
	}

	public void setAllowFileAccess(boolean value) {
		getObject().setAllowFileAccess(value);
	}

	public void setAllowFileAccessFromFileURLs(boolean value) {
		getObject().setAllowFileAccessFromFileURLs(value);
	}

	public void setAllowUniversalAccessFromFileURLs(boolean value) {
		getObject().setAllowUniversalAccessFromFileURLs(value);
	}

	public void setBuiltInZoomControls(boolean value) {
		getObject().setBuiltInZoomControls(value);
	}

	public void setJavaScriptEnabled(boolean value) {
		getObject().setJavaScriptEnabled(value);
	}

	public void setDomStorageEnabled(boolean value) {
		getObject().setDomStorageEnabled(value);
	}

	public void setJavaScriptCanOpenWindowsAutomatically(boolean value) {
		getObject().setJavaScriptCanOpenWindowsAutomatically(value);
	}

	public void setMediaPlaybackRequiresUserGesture(boolean value) {
		getObject().setMediaPlaybackRequiresUserGesture(value);
	}

	public void setSaveFormData(boolean value) {
		getObject().setSaveFormData(value);
	}

	public void setGeolocationEnabled(boolean value) {
		getObject().setGeolocationEnabled(value);
	}

	public void setSupportMultipleWindows(boolean value) {
		getObject().setSupportMultipleWindows(value);
	}
}
