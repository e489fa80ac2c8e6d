// Stand-in for the B4A IME library: the activity's visible content rectangle.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.graphics.Rect;
import anywheresoftware.b4a.BA;

public class IME {
	public void Initialize(String eventName) {
	}

	public Rect GetContentRect(BA ba) {
		Rect r = new Rect();
		((Activity) ba.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		return r;
	}
}
