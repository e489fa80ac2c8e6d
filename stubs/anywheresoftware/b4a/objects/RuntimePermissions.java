// Stand-in for the B4A RuntimePermissions library: asks the activity, which answers as Activity_PermissionResult.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
	public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

	public void CheckAndRequest(BA ba, final String permission) {
		final Activity activity = (Activity) ba.context;
		if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[] {permission}, 1);
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				activity.onRequestPermissionsResult(1, new String[] {permission}, new int[] {PackageManager.PERMISSION_GRANTED});
			}
		});
	}
}
