// Stand-in for the B4A runtime's RuntimePermissions (outside code). The answer reaches the activity's
// onRequestPermissionsResult; a permission already granted answers at once, without asking.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
public final String PERMISSION_CAMERA = android.Manifest.permission.CAMERA;

public void CheckAndRequest(BA ba, final String permission) {
if (BA.applicationContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
BA.activity.requestPermissions(new String[] {permission}, 1);
return;
}
BA.post(new Runnable() {
public void run() {
BA.activity.onRequestPermissionsResult(1, new String[] {permission}, new int[] {PackageManager.PERMISSION_GRANTED});
}
});
}
public String GetSafeDirDefaultExternal(String subFolder) {
java.io.File f = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
f.mkdirs();
return f.getPath();
}
}
