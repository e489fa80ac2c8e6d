// Stand-in for UltimateWebView's WebSettingsModule, a field type only.
package igolub.android.webkit.modules;

public class WebSettingsModule {
}
