// Stand-in for the B4A runtime's wrapper base (outside code): a wrapper holds one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
private T object;
public T getObject() {
return object;
}
public void setObject(T o) {
object = o;
}
public boolean IsInitialized() {
return object != null;
}
public static <T> AbsObjectWrapper<T> ConvertToWrapper(AbsObjectWrapper<T> w, T o) {
w.setObject(o);
return w;
}
}
