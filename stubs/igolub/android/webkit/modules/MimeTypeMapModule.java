// Stand-in for UltimateWebView's MimeTypeMapModule, a field type only.
package igolub.android.webkit.modules;

public class MimeTypeMapModule {
}
