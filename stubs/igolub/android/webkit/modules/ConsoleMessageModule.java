// Stand-in for the UltimateWebView library's ConsoleMessageModule, used as a field type only.
package igolub.android.webkit.modules;

public class ConsoleMessageModule {
}
