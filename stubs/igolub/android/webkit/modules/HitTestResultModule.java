// Stand-in for the UltimateWebView library's HitTestResultModule, used as a field type only.
package igolub.android.webkit.modules;

public class HitTestResultModule {
}
