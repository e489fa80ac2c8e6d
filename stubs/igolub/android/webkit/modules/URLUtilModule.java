// Stand-in for UltimateWebView's URLUtilModule, a field type only.
package igolub.android.webkit.modules;

public class URLUtilModule {
}
