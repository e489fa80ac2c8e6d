// Stand-in for UltimateWebView's HitTestResultModule, a field type only.
package igolub.android.webkit.modules;

public class HitTestResultModule {
}
