// Stand-in for the UltimateWebView library's UltimateWebChromeClient: Android's WebChromeClient callbacks as the module's events.
package igolub.android.webkit;

import android.Manifest;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class UltimateWebChromeClient {
	private boolean fullScreenVideo;
	private View customView;

	public UltimateWebChromeClient Initialize2(final BA ba, final String eventName, Object webView) {
		((WebView) webView).setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
				WebView window = new WebView(view.getContext());
				WebViewWrapper w = UltimateWebViewClient.wrap(new WebViewWrapper(), window);
				if (!(Boolean) ba.raiseEvent(view, eventName + "_createwindow", new WebResourceRequestWrapper(), w, isDialog, isUserGesture))
					return false;
				((WebView.WebViewTransport) resultMsg.obj).setWebView(window);
				resultMsg.sendToTarget();
				return true;
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage message) {
				return (Boolean) ba.raiseEvent(null, eventName + "_consolemessage", UltimateWebViewClient.wrap(new ConsoleMessageWrapper(), message));
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
				ba.raiseEvent(null, eventName + "_geolocationpermissionrequest", origin, UltimateWebViewClient.wrap(new GeolocationPermissionCallbackWrapper(), callback));
			}

			@Override
			public void onPermissionRequest(PermissionRequest request) {
				List permissions = new List();
				permissions.Initialize();
				for (String resource : request.getResources()) {
					if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
						permissions.Add(Manifest.permission.CAMERA);
					else if (resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
						permissions.Add(Manifest.permission.RECORD_AUDIO);
				}
				ba.raiseEvent(null, eventName + "_permissionsrequest", permissions, UltimateWebViewClient.wrap(new PermissionRequestWrapper(), request));
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				if (!fullScreenVideo)
					return;
				customView = view;
				((ViewGroup) ((Activity) ba.context).getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(-1, -1));
			}

			@Override
			public void onHideCustomView() {
				if (customView != null)
					((ViewGroup) customView.getParent()).removeView(customView);
				customView = null;
			}
		});
		return this;
	}

	// The second flag is kept as given; this stand-in gives it no meaning.
	public void AllowFullScreenVideo(boolean allow, boolean second) {
		fullScreenVideo = allow;
	}
}
