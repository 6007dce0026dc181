// Stand-in for the B4A runtime's Phone library (outside code): the wake lock the app takes.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
public static class PhoneWakeState {
private PowerManager.WakeLock partial;
public void PartialLock(BA ba) {
if (partial == null) partial = ((PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "b4a:partial");
partial.acquire();
}
}
}
