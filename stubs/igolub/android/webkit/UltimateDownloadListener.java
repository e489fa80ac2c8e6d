// Stand-in for the UltimateWebView library's UltimateDownloadListener: the page's downloads handed to Android's DownloadManager.
package igolub.android.webkit;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class UltimateDownloadListener {
	private BA ba;
	private String eventName;

	public void Initialize2(BA ba, String eventName, Object webView) {
		this.ba = ba;
		this.eventName = eventName;
		((WebView) webView).setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
				DownloadProperties p = new DownloadProperties();
				p.URL = url;
				p.UserAgent = userAgent;
				p.MimeType = mimeType;
				p.FileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
				ba.raiseEvent(null, eventName + "_filedownloadinitialized", p);
			}
		});
	}

	public void StartFileDownload(final DownloadProperties p, String title, String description, boolean notifyWhileRunning, boolean notifyWhenDone) {
		final DownloadManager dm = BA.applicationContext.getSystemService(DownloadManager.class);
		DownloadManager.Request r = new DownloadManager.Request(Uri.parse(p.URL)).setTitle(title.isEmpty() ? p.FileName : title).setDescription(description)
				.setMimeType(p.MimeType).addRequestHeader("User-Agent", p.UserAgent);
		r.setNotificationVisibility(notifyWhileRunning ? (notifyWhenDone ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED : DownloadManager.Request.VISIBILITY_VISIBLE)
				: (notifyWhenDone ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION : DownloadManager.Request.VISIBILITY_HIDDEN));
		r.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, p.FileName);
		p.DownloadID = dm.enqueue(r);
		BA.applicationContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != p.DownloadID)
					return;
				context.unregisterReceiver(this);
				Cursor c = dm.query(new DownloadManager.Query().setFilterById(p.DownloadID));
				boolean success = c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
				c.close();
				ba.raiseEvent(null, eventName + "_filedownloadcompleted", success, p);
			}
		}, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
		ba.raiseEvent(null, eventName + "_filedownloadstarted", p);
	}
}
