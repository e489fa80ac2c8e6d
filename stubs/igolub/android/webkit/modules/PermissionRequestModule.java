// Stand-in for the UltimateWebView library's PermissionRequestModule, used as a field type only.
package igolub.android.webkit.modules;

public class PermissionRequestModule {
}
