/*
 * Shares files from a folder in the app's private storage with other apps through content URIs.
 * _initialize creates that folder if needed and keeps its path in _sharedfolder, where callers
 * write the files to share. _getfileuri turns a bare file name into a URI under AUTHORITY. When
 * another app opens that URI, openFile maps it back to a file in the same folder and opens it
 * read-only. Queries, inserts, deletes and updates change nothing.
 */
package ted.catalogos;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import anywheresoftware.b4a.BA;

/**
 * Shares the files of _sharedfolder with other apps: _getfileuri gives a content URI that the
 * provider, declared in the manifest, opens for reading.
 */
public class fileprovider extends ContentProvider {
public static final String AUTHORITY = "ted.catalogos.provider";
public String _sharedfolder = "";

private static java.io.File shared(android.content.Context context) {
// mkdirs runs on every call, so the folder exists before a caller writes into it and before
// openFile reads from it.
java.io.File f = new java.io.File(context.getFilesDir(), "shared");
f.mkdirs();
return f;
}
public String _initialize(BA _ba) throws Exception{
_sharedfolder = shared(BA.applicationContext).getPath();
return "";
}
public Object _getfileuri(String _filename) throws Exception{
return Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(_filename));
}
@Override
public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
// getLastPathSegment decodes the segment back to the name, and getName keeps only its final part,
// so the file is always looked up directly inside the shared folder.
return ParcelFileDescriptor.open(new java.io.File(shared(getContext()), new java.io.File(uri.getLastPathSegment()).getName()), ParcelFileDescriptor.MODE_READ_ONLY);
}
@Override
public String getType(Uri uri) {
return "application/octet-stream";
}
@Override
public boolean onCreate() {
return true;
}
@Override
public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
return null;
}
@Override
public Uri insert(Uri uri, ContentValues values) {
return null;
}
@Override
public int delete(Uri uri, String selection, String[] selectionArgs) {
return 0;
}
@Override
public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
return 0;
}
}
