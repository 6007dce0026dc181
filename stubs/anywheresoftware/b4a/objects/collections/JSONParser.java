// Stand-in for the B4A runtime's JSONParser (outside code), handing on to org.json: objects become
// Maps, arrays Lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Each NextObject call parses the whole text again as one JSON object, keeping key order and
 * turning JSON null into Java null.
 */
public class JSONParser {
private String text;

public void Initialize(String text) {
this.text = text;
}
public Map NextObject() throws org.json.JSONException {
Map m = new Map();
m.setObject(toMap(new JSONObject(text)));
return m;
}
private static java.util.Map<Object, Object> toMap(JSONObject o) throws org.json.JSONException {
java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
for (Iterator<String> k = o.keys(); k.hasNext();) {
String key = k.next();
m.put(key, value(o.get(key)));
}
return m;
}
private static Object value(Object v) throws org.json.JSONException {
if (v instanceof JSONObject) return toMap((JSONObject) v);
if (v instanceof JSONArray) {
java.util.List<Object> l = new ArrayList<Object>();
for (int i = 0; i < ((JSONArray) v).length(); i++) l.add(value(((JSONArray) v).get(i)));
return l;
}
return v == JSONObject.NULL ? null : v;
}
}
