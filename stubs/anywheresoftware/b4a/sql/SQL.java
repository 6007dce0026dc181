// Stand-in for the B4A runtime's SQL (outside code), handing on to android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
private SQLiteDatabase db;

public void Initialize(String dir, String file, boolean createIfNecessary) {
db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null, createIfNecessary ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
}
/** The first column of the first row, or null when there is none. */
public String ExecQuerySingleResult2(String query, String[] args) {
Cursor c = db.rawQuery(query, args);
try {
return c.moveToFirst() ? c.getString(0) : null;
} finally {
c.close();
}
}
public Cursor ExecQuery(String query) {
return db.rawQuery(query, null);
}
public void Close() {
if (db != null) db.close();
db = null;
}

public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
public int getRowCount() {
return getObject().getCount();
}
public void setPosition(int row) {
getObject().moveToPosition(row);
}
public String GetString(String column) {
return getObject().getString(getObject().getColumnIndexOrThrow(column));
}
public void Close() {
getObject().close();
}
}
}
