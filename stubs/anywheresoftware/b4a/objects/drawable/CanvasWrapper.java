// Stand-in for the B4A runtime's Canvas types: the Rect and Bitmap wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Rect;
import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public int getTop() {
			return getObject().top;
		}
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
