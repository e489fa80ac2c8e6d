// Stand-in for the UltimateWebView library's URLUtilModule, used as a field type only.
package igolub.android.webkit.modules;

public class URLUtilModule {
}
