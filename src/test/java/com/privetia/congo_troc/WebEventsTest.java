/*
 * Drives the main page's WebView callbacks by hand under Robolectric and checks the page's
 * answers. The tests cover outside links, load errors, pop-ups, full-screen video, default
 * behaviour, geolocation and camera permission, and downloads. Each test launches a fresh main and
 * takes the WebViewClient, WebChromeClient and download listener that the page installed. It then
 * feeds them fake requests, errors and prompts, and answers runtime permission requests through
 * answer.
 */
package com.privetia.congo_troc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.*;
import java.lang.reflect.Proxy;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WebEventsTest {
	private main activity;
	private WebView web;
	private WebViewClient client;
	private WebChromeClient chrome;
	private final List<String> answers = new ArrayList<String>();

	@Before
	public void launch() {
		activity = Launcher.launch();
		web = Launcher.page()._wb_home.getObject();
		client = shadowOf(web).getWebViewClient();
		chrome = shadowOf(web).getWebChromeClient();
	}

	private static WebResourceRequest request(String url, boolean mainFrame) {
		// The proxy answers getUrl with the parsed URL and every other method with mainFrame.
		// isForMainFrame therefore works, but a method returning another type, such as getMethod,
		// would throw.
		return (WebResourceRequest) Proxy.newProxyInstance(WebEventsTest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
				(proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : mainFrame);
	}

	// Answers each runtime permission that the activity asks for, as Android gives the answer.
	private void answer(boolean... granted) {
		// Idling first runs any posted work, so a permission request the page queued has been made
		// before it is answered.
		ShadowLooper.idleMainLooper();
		for (boolean g : granted) {
			// Each answer has one grant result, 0 for granted and -1 for denied; main reads
			// grantResults per permission, so each request must name a single permission.
			activity.onRequestPermissionsResult(1, shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[] {g ? 0 : -1});
			// Idling again lets the page finish handling the result before the next answer or the
			// return.
			ShadowLooper.idleMainLooper();
		}
	}

	private static String lastLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("B4A");
		// Throws if nothing was logged under the B4A tag.
		return logs.get(logs.size() - 1).msg;
	}

	private String geolocation(int button, boolean... granted) {
		answers.clear();
		// The callback records origin, allow and retain joined by spaces.
		chrome.onGeolocationPermissionsShowPrompt("https://site", (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
		// Clicks the given button on the dialog that the page opened for the prompt.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		answer(granted);
		return answers.toString();
	}

	private String camera(boolean granted) {
		answers.clear();
		chrome.onPermissionRequest(new PermissionRequest() {
			public Uri getOrigin() { return null; }

			public String[] getResources() {
				return new String[] {RESOURCE_VIDEO_CAPTURE};
			}

			public void grant(String[] resources) {
				answers.add("grant " + resources[0]);
			}

			public void deny() {
				answers.add("deny");
			}
		});
		// The page must ask Android for CAMERA before it answers the web page.
		assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		answer(granted);
		return answers.toString();
	}

	@Test
	public void outsideLinkOpensItsAppAndWebLinkStaysWithTheProgressDialogUntilPageFinished() {
		// A tel: link is taken over (true) and handed out as ACTION_VIEW, with no progress dialog
		// left showing.
		assertTrue(client.shouldOverrideUrlLoading(web, request("tel:+243810000000", true)));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " tel:+243810000000", started.getAction() + " " + started.getData());
		// A web link stays in the WebView (false) and starts no activity; it shows the progress
		// dialog, which onPageFinished then hides.
		assertFalse(client.shouldOverrideUrlLoading(web, request("https://marketplace.example/item", true)));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		client.onPageFinished(web, "https://marketplace.example/item");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void mainFrameErrorShowsTheOfflinePageAndSubResourceErrorChangesNothing() {
		WebResourceError error = new WebResourceError() {
			public int getErrorCode() {
				return WebViewClient.ERROR_HOST_LOOKUP;
			}

			public CharSequence getDescription() {
				return "offline";
			}
		};
		// A failed sub-resource (isForMainFrame false) leaves the last loaded URL at the home
		// page.
		client.onReceivedError(web, request("https://cdn/x.png", false), error);
		assertEquals("https://marketplace.example/?app=1", shadowOf(web).getLastLoadedUrl());
		// A main-frame failure loads the bundled no_connection.html asset instead.
		client.onReceivedError(web, request("https://marketplace.example/", true), error);
		assertEquals("file:///android_asset/no_connection.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void popUpOpensOnlyOnAUserGesture() {
		Message message = Message.obtain(new Handler(Looper.getMainLooper()));
		WebView.WebViewTransport transport = web.new WebViewTransport();
		message.obj = transport;
		// Without a user gesture the window is refused and the transport stays empty; with one, a
		// new WebView is handed back through the transport.
		assertFalse(chrome.onCreateWindow(web, false, false, message));
		assertNull(transport.getWebView());
		assertTrue(chrome.onCreateWindow(web, false, true, message));
		assertNotNull(transport.getWebView());
	}

	@Test
	public void videoGoesFullScreenAndComesBack() {
		View video = new View(activity);
		// The video view is put on the window's decor view and taken off again on hide.
		chrome.onShowCustomView(video, null);
		assertSame(activity.getWindow().getDecorView(), video.getParent());
		chrome.onHideCustomView();
		assertNull(video.getParent());
	}

	@Test
	public void webDefaultsReachAndroid() {
		// False from onConsoleMessage, null from shouldInterceptRequest and ignore() on a client
		// certificate request are what Android's base classes do.
		assertFalse(chrome.onConsoleMessage(new ConsoleMessage("m", "s", 1, ConsoleMessage.MessageLevel.LOG)));
		assertNull(client.shouldInterceptRequest(web, request("https://marketplace.example/", true)));
		client.onReceivedClientCertRequest(web, new ClientCertRequest() {
			public String[] getKeyTypes() { return null; }
			public Principal[] getPrincipals() { return null; }
			public String getHost() { return null; }
			public int getPort() { return 0; }
			public void proceed(PrivateKey key, X509Certificate[] chain) { }
			public void cancel() { }
			public void ignore() {
				answers.add("ignore");
			}
		});
		assertEquals("[ignore]", answers.toString());
	}

	@Test
	public void geolocationAsksForLocationAndAnswersThePage() {
		// The neutral button, with both permission requests granted, allows the origin without
		// retaining the choice.
		assertEquals("[https://site true false]", geolocation(DialogInterface.BUTTON_NEUTRAL, true, true));
		// With the permission denied, the neutral button gives a refusal that is not retained.
		assertEquals("[https://site false false]", geolocation(DialogInterface.BUTTON_NEUTRAL, false));
		// The negative button refuses at once, with no permission request to answer.
		assertEquals("[https://site false false]", geolocation(DialogInterface.BUTTON_NEGATIVE));
		// Once both location permissions are held, the positive button allows and retains without
		// asking Android.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		assertEquals("[https://site true true]", geolocation(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void cameraRequestIsGrantedOnlyWhenAndroidGrantsIt() {
		assertEquals("[grant " + PermissionRequest.RESOURCE_VIDEO_CAPTURE + "]", camera(true));
		assertEquals("[deny]", camera(false));
	}

	@Test
	public void downloadGoesToTheDownloadManagerUntilItCompletes() {
		// The content disposition names the file offre.pdf, which becomes the request's title; the
		// last argument is the content length, 9.
		shadowOf(web).getDownloadListener().onDownloadStart("https://marketplace.example/f/1", "UA", "attachment; filename=offre.pdf", "application/pdf", 9);
		ShadowDownloadManager manager = shadowOf(activity.getSystemService(DownloadManager.class));
		assertEquals(1, manager.getRequestCount());
		String started = lastLog();
		// The id follows the first '=' in the last log line; a line ending in "=7" gives 7.
		long id = Long.parseLong(started.substring(started.indexOf('=') + 1));
		ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(id));
		assertEquals("https://marketplace.example/f/1 offre.pdf hello", request.getUri() + " " + request.getTitle() + " " + request.getDescription());
		// Marking the request successful and broadcasting ACTION_DOWNLOAD_COMPLETE with its id
		// must make the page log the completion for that id.
		request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		ShadowLooper.idleMainLooper();
		assertEquals("FileDownloadCompleted, ID=" + id, lastLog());
	}
}
