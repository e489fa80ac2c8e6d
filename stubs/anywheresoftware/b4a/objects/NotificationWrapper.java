// Stand-in for the B4A runtime's Notification object, posted through Android's NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	private int defaults;

	private NotificationManager manager() {
		return BA.applicationContext.getSystemService(NotificationManager.class);
	}

	public void Initialize() {
		manager().createNotificationChannel(new NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		setObject(new Notification.Builder(BA.applicationContext, "default"));
	}

	public void setIcon(String name) {
		Context c = BA.applicationContext;
		getObject().setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
	}

	public void setAutoCancel(boolean value) {
		getObject().setAutoCancel(value);
	}

	public void setVibrate(boolean value) {
		// A false value is ignored in this stub, so vibration stays in the defaults once set,
		// unlike B4A's Notification, where false turns vibration off.
		if (value)
			getObject().setDefaults(defaults |= Notification.DEFAULT_VIBRATE);
	}

	public void setSound(boolean value) {
		// A false value is ignored in this stub, so sound stays in the defaults once set, unlike
		// B4A's Notification, where false turns the sound off.
		if (value)
			getObject().setDefaults(defaults |= Notification.DEFAULT_SOUND);
	}

	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		Intent i = new Intent(ba.context, (Class<?>) activity);
		getObject().setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void Notify(int id) {
		manager().notify(id, getObject().build());
	}
}
