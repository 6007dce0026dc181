// Stand-in for the PDFjet wrapper library (outside code): Close writes the PDF off the main thread,
// then raises <event>_CloseComplete(success) on the main looper.
package uk.co.martinpearman.b4j.pdfjet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PDFWrapper extends AbsObjectWrapper<B4APDF> {
private String event;

public void Initialize(String eventName, java.io.OutputStream out) throws Exception {
event = eventName;
setObject(new B4APDF(out));
}
public void SetAuthor(String author) {
getObject().setAuthor(author);
}
public void SetSubject(String subject) {
getObject().setSubject(subject);
}
public void SetTitle(String title) {
getObject().setTitle(title);
}
public void Close(final BA ba) {
new Thread(new Runnable() {
public void run() {
boolean success = true;
try {
getObject().close();
} catch (Exception e) {
success = false;
ba.setLastException(e);
}
final boolean result = success;
BA.post(new Runnable() {
public void run() {
ba.raiseEvent(PDFWrapper.this, event + "_closecomplete", result);
}
});
}
}).start();
}
}
