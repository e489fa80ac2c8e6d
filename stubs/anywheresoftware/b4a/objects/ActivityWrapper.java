// Stand-in for the B4A runtime's Activity object, wrapping the activity itself.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;

public class ActivityWrapper extends AbsObjectWrapper<Activity> {
	private ViewGroup content() {
		return (ViewGroup) getObject().findViewById(android.R.id.content);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
		lp.leftMargin = left;
		lp.topMargin = top;
		content().addView(view, lp);
	}

	public int getWidth() {
		return content().getWidth();
	}
}
