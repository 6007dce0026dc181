// Stand-in for the B4A runtime's Typeface keyword (outside code).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
public static Typeface LoadFromAssets(String file) {
return Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
}
}
