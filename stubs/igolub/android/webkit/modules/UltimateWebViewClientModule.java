// Stand-in for UltimateWebView's UltimateWebViewClientModule, a field type only.
package igolub.android.webkit.modules;

public class UltimateWebViewClientModule {
}
