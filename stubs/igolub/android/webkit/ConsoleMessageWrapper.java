// Stand-in for the UltimateWebView library's ConsoleMessageWrapper: wraps Android's ConsoleMessage.
package igolub.android.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ConsoleMessageWrapper extends AbsObjectWrapper<android.webkit.ConsoleMessage> {
}
