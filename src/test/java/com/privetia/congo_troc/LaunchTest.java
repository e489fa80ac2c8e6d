/*
 * Launches main under Robolectric and checks what one launch sets up. This covers the WebView's
 * settings and first URL, cookie acceptance, the styled title, the content view's colour,
 * edge-to-edge drawing and the delayed start of notifservice. Launcher.launch resets the process
 * statics first, so this launch runs as the first of a fresh process.
 */
package com.privetia.congo_troc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void mainOpensTheMainPage() {
		main activity = Launcher.launch();
		WebView web = Launcher.page()._wb_home.getObject();
		assertEquals("https://marketplace.example/?app=1", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
		assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
		assertTrue(CookieManager.getInstance().acceptCookie());
		Spanned title = (Spanned) activity.getTitle();
		assertEquals("CongoTroc", title.toString());
		// The title must be a Spanned whose first ForegroundColorSpan is white; a plain String
		// would fail the cast above.
		assertEquals(Color.WHITE, title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The second child of the content view must have a solid background of rgb(0, 115, 198).
		assertEquals(Color.rgb(0, 115, 198), ((ColorDrawable) content.getChildAt(1).getBackground()).getColor());
		assertFalse(activity.getWindow().decorFitsSystemWindows());
		// Launch itself starts no service; notifservice starts only once the main looper runs the
		// work due within the next second.
		assertNull(shadowOf(activity).getNextStartedService());
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(notifservice.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}
}
