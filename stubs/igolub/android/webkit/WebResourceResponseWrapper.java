// Stand-in for the UltimateWebView library's WebResourceResponseWrapper: wraps Android's WebResourceResponse.
package igolub.android.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebResourceResponseWrapper extends AbsObjectWrapper<android.webkit.WebResourceResponse> {
}
