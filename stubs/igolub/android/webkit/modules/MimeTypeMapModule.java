// Stand-in for the UltimateWebView library's MimeTypeMapModule, used as a field type only.
package igolub.android.webkit.modules;

public class MimeTypeMapModule {
}
