// Stand-in for the UltimateWebView library's DownloadProperties: what the page offers for download.
package igolub.android.webkit;

public class DownloadProperties {
	public String URL;
	public String UserAgent;
	public String MimeType;
	public String FileName;
	public long DownloadID;
}
