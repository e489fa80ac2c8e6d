// Stand-in for the B4A runtime's BA: a module's context, its subs, its events and its Wait Fors.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public final Context context;
	public final Object target;
	public HashMap<String, Method> htSubs;
	public final ArrayList<Object[]> waits = new ArrayList<Object[]>();
	public android.app.Service service;
	public Exception lastException;
	private boolean paused;

	public BA(Context context, Object layout, BA processBA, String packageName, String className) {
		this.context = context;
		this.target = null;
		applicationContext = context.getApplicationContext();
	}

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.target = target;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (paused && !allowDuringPause)
			return null;
		event = event.toLowerCase(Locale.US);
		try {
			for (Object[] w : waits) {
				if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
					waits.remove(w);
					((ResumableSub) w[1]).resume(this, params);
					return null;
				}
			}
			senderHolder.set(sender);
			if (target instanceof SubDelegator) {
				Object o = ((SubDelegator) target).callSub(event, sender, params);
				if (o != SubDelegator.SubNotFound)
					return o;
			}
			Method m = htSubs.get(event);
			return m == null ? null : m.invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void runHook(String hook, Object target, Object[] args) {
		if (htSubs.containsKey(hook))
			raiseEvent(null, hook, args);
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static long ObjectToLongNumber(Object o) {
		// This stub only casts, so a String such as "42" throws ClassCastException; B4A's
		// ObjectToLongNumber also parses numeric strings.
		return ((Number) o).longValue();
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}
}
