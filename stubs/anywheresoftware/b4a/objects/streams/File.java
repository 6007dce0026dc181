// Stand-in for the B4A runtime's File (outside code), handing on to java.io. WriteMap and ReadMap
// keep a Map as a properties file.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Static helpers that turn each dir and name pair into a java.io.File and work on it directly;
 * ReadMap fills the Map in the Properties set's order, not in the file's order.
 */
public class File {
public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
public void Close() throws IOException {
getObject().close();
}
}
public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
public void Close() throws IOException {
getObject().close();
}
}

private static java.io.File f(String dir, String name) {
return new java.io.File(dir, name);
}
public static boolean Exists(String dir, String name) {
return f(dir, name).exists();
}
public static boolean IsDirectory(String dir, String name) {
return f(dir, name).isDirectory();
}
public static boolean Delete(String dir, String name) {
return f(dir, name).delete();
}
public static void MakeDir(String parent, String dir) {
f(parent, dir).mkdirs();
}
public static String Combine(String dir, String name) {
return f(dir, name).getPath();
}
public static List ListFiles(String dir) throws IOException {
String[] names = new java.io.File(dir).list();
if (names == null) throw new IOException(dir + " is not a folder.");
List l = new List();
l.setObject(new java.util.ArrayList<Object>(Arrays.asList((Object[]) names)));
return l;
}
public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
InputStreamWrapper w = new InputStreamWrapper();
w.setObject(new FileInputStream(f(dir, name)));
return w;
}
public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
OutputStreamWrapper w = new OutputStreamWrapper();
w.setObject(new FileOutputStream(f(dir, name), append));
return w;
}
/** Copies all of in into out, then closes in. */
public static void Copy2(InputStream in, OutputStream out) throws IOException {
try {
byte[] buf = new byte[8192];
for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
} finally {
in.close();
}
}
public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
OutputStream out = new FileOutputStream(f(dirTarget, fileTarget));
Copy2(new FileInputStream(f(dirSource, fileSource)), out);
out.close();
}
public static String ReadString(String dir, String name) throws IOException {
return new String(java.nio.file.Files.readAllBytes(f(dir, name).toPath()), StandardCharsets.UTF_8);
}
public static void WriteString(String dir, String name, String text) throws IOException {
java.nio.file.Files.write(f(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
}
public static List ReadList(String dir, String name) throws IOException {
List l = new List();
l.setObject(new java.util.ArrayList<Object>(java.nio.file.Files.readAllLines(f(dir, name).toPath(), StandardCharsets.UTF_8)));
return l;
}
public static Map ReadMap(String dir, String name) throws IOException {
Properties p = new Properties();
InputStream in = new FileInputStream(f(dir, name));
try {
p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
} finally {
in.close();
}
Map m = new Map();
m.Initialize();
for (String k : p.stringPropertyNames()) m.Put(k, p.getProperty(k));
return m;
}
public static void WriteMap(String dir, String name, Map map) throws IOException {
Properties p = new Properties();
for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
OutputStream out = new FileOutputStream(f(dir, name));
try {
p.store(new java.io.OutputStreamWriter(out, StandardCharsets.UTF_8), null);
} finally {
out.close();
}
}
}
