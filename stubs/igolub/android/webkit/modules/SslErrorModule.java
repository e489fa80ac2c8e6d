// Stand-in for the UltimateWebView library's SslErrorModule, used as a field type only.
package igolub.android.webkit.modules;

public class SslErrorModule {
}
