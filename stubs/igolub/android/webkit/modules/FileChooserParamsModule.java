// Stand-in for UltimateWebView's FileChooserParamsModule, a field type only.
package igolub.android.webkit.modules;

public class FileChooserParamsModule {
}
