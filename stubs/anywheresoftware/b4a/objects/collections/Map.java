// Stand-in for the B4A runtime's Map (outside code): keeps its keys in insertion order.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
public void Initialize() {
setObject(new LinkedHashMap<Object, Object>());
}
public Object Get(Object key) {
return getObject().get(key);
}
public void Put(Object key, Object value) {
getObject().put(key, value);
}
public boolean ContainsKey(Object key) {
return getObject().containsKey(key);
}
public Object GetKeyAt(int index) {
return getObject().keySet().toArray()[index];
}
public void Clear() {
getObject().clear();
}
}
