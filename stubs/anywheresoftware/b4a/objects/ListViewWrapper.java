// Stand-in for the B4A runtime's ListView (outside code): single lines of text.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
@SuppressWarnings("unchecked")
private ArrayAdapter<CharSequence> adapter() {
ListView lv = getObject();
if (lv.getAdapter() == null) lv.setAdapter(new ArrayAdapter<CharSequence>(lv.getContext(), android.R.layout.simple_list_item_1));
return (ArrayAdapter<CharSequence>) lv.getAdapter();
}
public void AddSingleLine(CharSequence text) {
adapter().add(text);
}
public void Clear() {
adapter().clear();
}
}
