// Stand-in for the B4A runtime's LayoutBuilder: the designer script's autoscale.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	// As B4A's AutoScaleAll: scale = 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1).
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> props) {
		for (ViewWrapperAndAnchor p : props.values()) {
			DisplayMetrics dm = p.view.getResources().getDisplayMetrics();
			double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750 * dm.density) - 1);
			ViewGroup.LayoutParams lp = p.view.getLayoutParams();
			// This stub scales only positive width and height; B4A's AutoScaleAll also scales
			// left, top and text size.
			if (lp.width > 0)
				lp.width = (int) (lp.width * scale);
			if (lp.height > 0)
				lp.height = (int) (lp.height * scale);
		}
	}

	public static class ViewWrapperAndAnchor {
		public final View view;

		public ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}
}
