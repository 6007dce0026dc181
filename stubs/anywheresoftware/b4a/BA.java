// Stand-in for the B4A runtime's BA (outside code): the sub table, events, WaitFor and conversions
// that the app calls, on Android's own main looper.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
public static Context applicationContext;
public static Activity activity;
public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
public HashMap<String, Method> htSubs;
public final Object eventsTarget;
public final String className;
private final ArrayList<Object[]> waits = new ArrayList<Object[]>();

public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
this.eventsTarget = eventsTarget;
this.htSubs = htSubs;
this.className = className;
}
public void loadHtSubs(Class<?> cls) {
htSubs = new HashMap<String, Method>();
for (Method m : cls.getMethods()) {
if (m.getName().startsWith("_")) htSubs.put(m.getName().toLowerCase(), m);
}
}
public static boolean isShellModeRuntimeCheck(BA ba) {
return false;
}
/** Runs r later on the main looper. */
public static void post(Runnable r) {
new Handler(Looper.getMainLooper()).post(r);
}
public void waitFor(String event, ResumableSub rs, Object sender) {
waits.add(new Object[] {event.toLowerCase(), rs, sender});
}
public boolean subExists(String sub) {
return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase());
}
public Object raiseEvent(Object sender, String event, Object... params) {
return raiseEvent2(sender, false, event, false, params);
}
/** A waiting WaitFor takes the event first, then the module's callSub, then its _name method. */
public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
// This stub ignores allowDuringPause and throwErrorIfMissing, so an event always runs and a
// missing sub just gives null; B4A itself holds events back while the activity is paused unless
// they are allowed, and throws for a missing sub when asked to.
event = event.toLowerCase();
try {
for (Object[] w : waits) {
if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
waits.remove(w);
((ResumableSub) w[1]).resume(this, params);
return null;
}
}
senderHolder.set(sender);
if (eventsTarget instanceof SubDelegator) {
Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
if (r != SubDelegator.SubNotFound) return r;
}
Method m = htSubs == null ? null : htSubs.get("_" + event);
return m == null ? null : m.invoke(eventsTarget, params);
} catch (InvocationTargetException e) {
throw new RuntimeException(e.getCause());
} catch (RuntimeException e) {
throw e;
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public void setLastException(Exception e) {
android.util.Log.w("B4A", className, e);
}
public static boolean fastSubCompare(String s1, String s2) {
return s1.equalsIgnoreCase(s2);
}
public static String ObjectToString(Object o) {
return String.valueOf(o);
}
public static CharSequence ObjectToCharSequence(Object o) {
return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
}
public static double ObjectToNumber(Object o) {
return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
}
public static long ObjectToLongNumber(Object o) {
return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o).trim());
}
public static String NumberToString(int n) {
return Integer.toString(n);
}
public static int switchObjectToInt(Object test, Object... values) {
for (int i = 0; i < values.length; i++) {
if (values[i].equals(test)) return i;
}
return -1;
}
public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
return Enum.valueOf(cls, name);
}
public static String TypeToString(Object o, boolean clazz) {
StringBuilder sb = new StringBuilder("[");
for (java.lang.reflect.Field f : o.getClass().getFields()) {
try {
sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append("=").append(f.get(o));
} catch (IllegalAccessException e) {
throw new RuntimeException(e);
}
}
return sb.append("]").toString();
}

public abstract static class ResumableSub {
public int state;
public int catchState;
/** The BA whose WaitFor waits for this sub's Complete. */
public BA waitForBA;
public abstract void resume(BA ba, Object[] result) throws Exception;
}
public interface SubDelegator {
Object SubNotFound = new Object();
Object callSub(String sub, Object sender, Object[] args) throws Exception;
}
public interface IterableList {
int getSize();
Object Get(int index);
}
}
