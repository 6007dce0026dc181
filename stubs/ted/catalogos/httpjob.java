// Stand-in for the B4X library HttpUtils2's HttpJob (outside code): a real HTTP GET off the main
// thread; JobDone(job) then reaches the target on the main looper.
package ted.catalogos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
public boolean _success = false;
private Object target;
private final OkHttpRequest request = new OkHttpRequest();
private byte[] data;

public static class OkHttpRequest {
int timeout = 30000;
public void setTimeout(int ms) {
timeout = ms;
}
}

public String _initialize(BA ba, String name, Object target) {
this.target = target;
return "";
}
public OkHttpRequest _getrequest() {
return request;
}
public void _download(final String link) {
new Thread(new Runnable() {
public void run() {
try {
HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
c.setConnectTimeout(request.timeout);
c.setReadTimeout(request.timeout);
// Only code 200 counts as success in this stub. The real HttpJob, through OkHttp, counts any 2xx
// response as a success.
_success = c.getResponseCode() == 200;
InputStream in = _success ? c.getInputStream() : c.getErrorStream();
ByteArrayOutputStream out = new ByteArrayOutputStream();
if (in != null) File.Copy2(in, out);
data = out.toByteArray();
} catch (Exception e) {
_success = false;
}
BA.post(new Runnable() {
public void run() {
((B4AClass) target).getBA().raiseEvent(httpjob.this, "jobdone", httpjob.this);
}
});
}
}).start();
}
public String _getstring() {
return new String(data, StandardCharsets.UTF_8);
}
public File.InputStreamWrapper _getinputstream() {
File.InputStreamWrapper w = new File.InputStreamWrapper();
w.setObject(new ByteArrayInputStream(data));
return w;
}
public void _release() {
data = null;
}
}
