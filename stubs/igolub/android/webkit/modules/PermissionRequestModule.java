// Stand-in for UltimateWebView's PermissionRequestModule, a field type only.
package igolub.android.webkit.modules;

public class PermissionRequestModule {
}
