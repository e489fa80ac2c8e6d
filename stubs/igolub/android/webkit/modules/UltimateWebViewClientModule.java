// Stand-in for the UltimateWebView library's UltimateWebViewClientModule, used as a field type only.
package igolub.android.webkit.modules;

public class UltimateWebViewClientModule {
}
