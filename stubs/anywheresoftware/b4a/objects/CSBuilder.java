// Stand-in for the B4A runtime's CSBuilder (outside code): styled text.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.util.ArrayList;

/**
 * Each Size span runs from where Size was called to the text's end at the time PopAll is called.
 */
public class CSBuilder {
private SpannableStringBuilder sb;
private final ArrayList<Object[]> open = new ArrayList<Object[]>();

public void Initialize() {
sb = new SpannableStringBuilder();
open.clear();
}
public CSBuilder Size(int size) {
open.add(new Object[] {new AbsoluteSizeSpan(size, true), sb.length()});
return this;
}
public CSBuilder Append(CharSequence text) {
sb.append(text);
return this;
}
public CSBuilder PopAll() {
for (Object[] s : open) sb.setSpan(s[0], (Integer) s[1], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
open.clear();
return this;
}
public CharSequence getObject() {
return sb;
}
}
