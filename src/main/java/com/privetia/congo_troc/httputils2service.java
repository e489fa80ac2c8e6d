/*
 * Performs the GET behind httpjob._download and reports back on the main thread. The post to the
 * main looper comes after every write to the job's fields. JobDone is raised once per submit, on
 * failure as well as on success.
 */
package com.privetia.congo_troc;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class httputils2service {
// Runs the GET on its own thread, then raises JobDone on the main thread.
public static String  _submitjob(final com.privetia.congo_troc.httpjob _job,final String _link) throws Exception{
new Thread(new Runnable() {
public void run() {
try {
HttpURLConnection c = (HttpURLConnection) new java.net.URL(_link).openConnection();
// A status of 300 or more counts as failure: _errormessage becomes the code and reason, as in "404
// Not Found", and _success stays false.
if (c.getResponseCode() >= 300) {
_job._errormessage = c.getResponseCode() + " " + c.getResponseMessage();
} else {
try (InputStream in = c.getInputStream()) {
_job._response = new String(in.readAllBytes(), "UTF-8");
}
_job._success = true;
}
} catch (Exception e) {
// Any exception, such as a malformed URL or a lost connection, is kept as text and leaves _success
// false.
_job._errormessage = e.toString();
}
new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
public void run() {
_job.ba.raiseEvent(_job, "jobdone", _job);
}
});
}
}).start();
return "";
}
}
