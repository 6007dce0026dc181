// Stand-in for the B4A runtime's keywords (outside code): the members the app calls, handing on to
// Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class Common {
public static final boolean True = true;
public static final boolean False = false;
public static final Object Null = null;
public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
private static ProgressDialog progress;

public static class Colors {
public static final int Black = 0xff000000, White = 0xffffffff, Red = 0xffff0000, Green = 0xff00ff00, DarkGray = 0xff444444;
}
public static class DateTime {
public static long getNow() {
return System.currentTimeMillis();
}
}
public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
}

public static void LogImpl(String id, String msg, int color) {
android.util.Log.i("B4A", msg);
}
public static boolean Not(boolean b) {
return !b;
}
public static char Chr(int code) {
return (char) code;
}
public static boolean IsNumber(String s) {
try {
Double.parseDouble(s);
return true;
} catch (NumberFormatException e) {
return false;
}
}
public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
return new String(data, start, length, charset);
}
public static String NumberFormat2(double number, int minInt, int maxFrac, int minFrac, boolean grouping) {
java.text.NumberFormat f = java.text.NumberFormat.getNumberInstance(java.util.Locale.US);
f.setMinimumIntegerDigits(minInt);
f.setMaximumFractionDigits(maxFrac);
f.setMinimumFractionDigits(minFrac);
f.setGroupingUsed(grouping);
return f.format(number);
}
public static int DipToCurrent(int dip) {
return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
}
public static Object Sender(BA ba) {
return BA.senderHolder.get();
}
public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
if (sender instanceof AbsObjectWrapper) sender = ((AbsObjectWrapper<?>) sender).getObject();
if (sender instanceof BA.ResumableSub) ((BA.ResumableSub) sender).waitForBA = ba;
ba.waitFor(event, rs, sender);
}
/** The return value reaches the caller's WaitFor ... Complete later, on the main looper. */
public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
BA.post(new Runnable() {
public void run() {
if (rs.waitForBA != null) rs.waitForBA.raiseEvent(rs, "complete", value);
}
});
}
public static void CallSubDelayed(BA ba, final Object component, final String sub) {
BA.post(new Runnable() {
public void run() {
((B4AClass) component).getBA().raiseEvent(null, sub);
}
});
}
/** Android gives no way to run the main looper's pending messages from inside one of them: nothing to do. */
public static void DoEvents() {
}
public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
ProgressDialogHide();
progress = ProgressDialog.show(BA.activity, "", text, true, cancelable);
}
public static void ProgressDialogHide() {
if (progress != null) progress.dismiss();
progress = null;
}
public static void StartActivity(BA ba, Object intent) {
BA.activity.startActivity((Intent) intent);
}
/** Ends the app: its activity finishes. */
public static void ExitApplication() {
// In this stub only the current activity finishes and the process keeps running, whereas B4A's
// ExitApplication ends the whole process.
BA.activity.finish();
}
}
