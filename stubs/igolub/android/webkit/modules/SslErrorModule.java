// Stand-in for UltimateWebView's SslErrorModule, a field type only.
package igolub.android.webkit.modules;

public class SslErrorModule {
}
