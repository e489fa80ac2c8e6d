// Stand-in for the B4A runtime's B4XView and XUI: panels, colours and designer layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public void setColor(int color) {
		((View) getObject()).setBackgroundColor(color);
	}

	// Inflates res/layout/<name>, binds each view with an id to the field _<id> of the module, then runs LS_<name>.
	@SuppressWarnings("unchecked")
	public void LoadLayout(String name, BA ba) throws Exception {
		name = name.toLowerCase(Locale.US);
		Context c = ba.context;
		ViewGroup panel = (ViewGroup) getObject();
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), panel, true);
		HashMap<String, LayoutBuilder.ViewWrapperAndAnchor> props = new HashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		// Only the panel's direct children are bound here; B4A's LoadLayout binds nested views
		// too.
		for (int i = 0; i < panel.getChildCount(); i++) {
			View v = panel.getChildAt(i);
			if (v.getId() == View.NO_ID)
				continue;
			String id = c.getResources().getResourceEntryName(v.getId());
			((AbsObjectWrapper<Object>) ba.target.getClass().getField("_" + id).get(ba.target)).setObject(v);
			props.put(id, new LayoutBuilder.ViewWrapperAndAnchor(v));
		}
		for (Method m : Class.forName(c.getPackageName() + ".designerscripts.LS_" + name).getMethods())
			if (m.getName().equals("LS_general"))
				m.invoke(null, ba, panel, null, null, props, panel.getWidth(), panel.getHeight(), c.getResources().getDisplayMetrics().density);
	}

	public static class XUI {
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			B4XViewWrapper w = new B4XViewWrapper();
			w.setObject(new FrameLayout(ba.context));
			return w;
		}
	}
}
