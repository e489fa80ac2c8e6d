// Stand-in for androidx.core's WindowCompat (androidx.core is not served here): edge-to-edge drawing.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class WindowCompat {
	public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
		if (Build.VERSION.SDK_INT >= 30) {
			window.setDecorFitsSystemWindows(decorFitsSystemWindows);
			return;
		}
		View decor = window.getDecorView();
		int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
		decor.setSystemUiVisibility(decorFitsSystemWindows ? decor.getSystemUiVisibility() & ~flags : decor.getSystemUiVisibility() | flags);
	}
}
