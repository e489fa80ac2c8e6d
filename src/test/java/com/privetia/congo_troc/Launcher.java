/*
 * reset clears the flags that onCreate and notifservice check. launch resets those flags and then
 * runs main through setup(). page reads the main page from the shared manager.
 */
package com.privetia.congo_troc;

import org.robolectric.Robolectric;

// Starts main as Android does, in a fresh process state (Robolectric keeps the app's statics between tests).
class Launcher {
	static void reset() {
		main.processGlobalsRun = false;
		main._firsttime = true;
		notifservice.processBA = null;
	}

	static main launch() {
		reset();
		return Robolectric.buildActivity(main.class).setup().get();
	}

	static b4xmainpage page() {
		return b4xpages._mmanager._mainpage;
	}
}
