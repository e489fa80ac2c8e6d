// Stand-in for the UltimateWebView library's FileChooserParamsModule, used as a field type only.
package igolub.android.webkit.modules;

public class FileChooserParamsModule {
}
