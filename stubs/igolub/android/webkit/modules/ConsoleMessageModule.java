// Stand-in for UltimateWebView's ConsoleMessageModule, a field type only.
package igolub.android.webkit.modules;

public class ConsoleMessageModule {
}
