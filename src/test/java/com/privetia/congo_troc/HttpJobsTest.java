/*
 * Runs notifservice's poll against a local HTTP server under Robolectric and checks what it shows,
 * saves and schedules. One more test checks that the main page's statistics request ends its Wait
 * For. Each poll test resets the process statics, serves a fixed reply, starts the service and
 * waits for the alarm the poll sets. Notifications, the saved value in notif_since.txt and the
 * alarm's broadcast are then read back through Robolectric's shadows.
 */
package com.privetia.congo_troc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HttpJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
	private final List<String> notifications = new ArrayList<String>();
	private final List<String> queries = new ArrayList<String>();
	private HttpServer server;

	private static void until(BooleanSupplier condition) throws InterruptedException {
		// Tries for up to 400 rounds of 25 ms, about 10 s; idling the main looper each round runs
		// posted work such as JobDone.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}

	private void serve(int status, String body) throws Exception {
		// Port 0 lets the system pick a free port, which poll reads back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Records path and query, such as /api/get_notifications?since=0, before replying.
			queries.add(exchange.getRequestURI().toString());
			// The length is counted in chars, which matches the bytes sent only for ASCII bodies
			// like the ones these tests serve.
			exchange.sendResponseHeaders(status, body.length());
			exchange.getResponseBody().write(body.getBytes());
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		if (server != null)
			server.stop(0);
	}

	// Starts notifservice with this intent as Android does, and waits for the alarm that its poll sets.
	private ShadowAlarmManager.ScheduledAlarm poll(Intent intent) throws Exception {
		org.robolectric.android.controller.ServiceController<notifservice> service = Robolectric.buildService(notifservice.class, intent).create();
		// Set after create but before startCommand, so the poll that the command starts goes to
		// the local server.
		notifservice._api_base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
		service.startCommand(0, 1);
		until(() -> alarms.peekNextScheduledAlarm() != null);
		for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications())
			notifications.add(n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT) + " > "
					+ shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName());
		// getNextScheduledAlarm also removes the alarm, so a later poll's until waits for the
		// alarm that that poll sets.
		return alarms.getNextScheduledAlarm();
	}

	@Test
	public void statisticsRequestReachesTheSiteThenItsWaitForResumes() throws Exception {
		// A bare socket on local port 443 takes the connection; closing it at once ends the
		// request whatever the outcome, and that must raise JobDone and empty the Wait For list.
		try (ServerSocket site = new ServerSocket(443, 1, InetAddress.getByName("127.0.0.1"))) {
			Launcher.launch();
			// One Wait For is already pending right after launch, before the socket has accepted
			// anything.
			assertEquals(1, Launcher.page().ba.waits.size());
			site.accept().close();
			until(() -> Launcher.page().ba.waits.isEmpty());
		}
	}

	@Test
	public void pollShowsEachNotificationSavesLatestAndItsAlarmPollsAgain() throws Exception {
		Launcher.reset();
		serve(200, "{\"notifications\":[{\"message\":\"Bonjour\"},{\"message\":\"Nouvelle offre\"}],\"latest\":42}");
		// Expected trigger time is now plus 15 minutes, 900000 ms; the check below allows 60 s
		// either way.
		long next = System.currentTimeMillis() + 15 * 60000L;
		ShadowAlarmManager.ScheduledAlarm alarm = poll(new Intent(app, notifservice.class));
		// Nothing has been saved yet, so the first query asks since=0.
		assertEquals("[/api/get_notifications?since=0]", queries.toString());
		// Sorted so the check does not depend on the order in which the notifications were posted.
		notifications.sort(null);
		assertEquals("[CongoTroc: Bonjour > .main, CongoTroc: Nouvelle offre > .main]", notifications.toString());
		// The reply's latest field, 42, is saved as plain text in the app's files directory.
		assertEquals("42", new String(Files.readAllBytes(new File(app.getFilesDir(), "notif_since.txt").toPath())));
		assertTrue(Math.abs(alarm.triggerAtTime - next) < 60000);
		Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(notifservice.notifservice_BR.class.getName(), broadcast.getComponent().getClassName());
		// The alarm's broadcast reaches the receiver, which starts the service with it.
		new notifservice.notifservice_BR().onReceive(app, broadcast);
		Intent started = shadowOf(app).getNextStartedService();
		// The started service intent carries the alarm's broadcast under b4a_internal_intent.
		assertEquals(broadcast, started.getParcelableExtra("b4a_internal_intent"));
		poll(started);
		// queries.get(1) is the second request, which now sends the saved 42.
		assertEquals("/api/get_notifications?since=42", queries.get(1));
	}

	@Test
	public void failedPollShowsNothingKeepsTheSavedValueAndStillSetsTheAlarm() throws Exception {
		Launcher.reset();
		serve(500, "down");
		// A 500 reply still ends with the alarm set on the same receiver, so polling goes on after
		// a failure.
		assertEquals(notifservice.notifservice_BR.class.getName(), shadowOf(poll(new Intent(app, notifservice.class)).operation).getSavedIntent().getComponent().getClassName());
		assertTrue(notifications.isEmpty());
		// The failed poll must not write notif_since.txt.
		assertFalse(new File(app.getFilesDir(), "notif_since.txt").exists());
	}
}
