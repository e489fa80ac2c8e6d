// Stand-in for the B4A runtime's Common: the keywords that the app calls, done with Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	private static final Random random = new Random();
	private static ProgressDialog progressDialog;

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waits.add(new Object[] {event, rs, sender});
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
		String name = ((Class<?>) service).getName();
		Intent i = new Intent().setClassName(ba.context, name + "$" + ((Class<?>) service).getSimpleName() + "_BR");
		PendingIntent pi = PendingIntent.getBroadcast(ba.context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE)).set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * The icon argument is never applied to the dialog in this stub, unlike B4A, which draws an
	 * icon passed here near the title.
	 */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(null, "msgbox_result", which);
			}
		};
		// Dismissing a cancelable dialog by back or by touching outside raises no msgbox_result
		// event in this stub, unlike B4A, which raises it with DialogResponse.CANCEL.
		new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(cancelable).setPositiveButton(positive, listener)
				.setNeutralButton(cancel, listener).setNegativeButton(negative, listener).show();
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public static String ReadString(String dir, String name) throws java.io.IOException {
			return new String(Files.readAllBytes(Paths.get(dir, name)), StandardCharsets.UTF_8);
		}

		public static void WriteString(String dir, String name, String text) throws java.io.IOException {
			Files.write(Paths.get(dir, name), text.getBytes(StandardCharsets.UTF_8));
		}
	}
}
