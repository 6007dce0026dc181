// Stand-in for the B4A runtime's Button (outside code).
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends ViewWrapper<android.widget.Button> {
}
