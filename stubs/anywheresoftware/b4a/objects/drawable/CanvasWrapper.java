// Stand-in for the B4A runtime's Canvas types (outside code): the app only names its Bitmap.
package anywheresoftware.b4a.objects.drawable;

public class CanvasWrapper {
public static class BitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.Bitmap> {
}
}
