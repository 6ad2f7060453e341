/*
 * Stand-in for the phone's media index (MediaStore's content provider, authority "media"), whose
 * Robolectric version holds no files. The start and the tests register it; the app never does. On
 * each query it lists the files under the emulated external storage whose extension belongs to the
 * asked table (images, video or audio) into an in-memory SQLite table and answers the projection,
 * selection, arguments and sort order from it.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class MediaIndex extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
            + " _size INTEGER, duration INTEGER, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER,"
            + " datetaken INTEGER";
    private static final String[][] KINDS = {
            {"images", ".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"},
            {"video", ".mp4", ".3gp", ".mkv", ".avi", ".webm"},
            {"audio", ".mp3", ".ogg", ".wav", ".m4a", ".mid", ".aac", ".flac"}};
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Answers content://media/external/{images,video,audio}/media from a fresh in-memory database, so
     * that cursors handed out before stay valid; any other table gives null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "";
        for (String[] kind : KINDS) {
            if (kind[0].equals(table)) {
                SQLiteDatabase db = SQLiteDatabase.create(null);
                db.execSQL("CREATE TABLE " + table + " (" + COLUMNS + ")");
                index(db, Environment.getExternalStorageDirectory(), kind);
                return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
            }
        }
        return null;
    }

    private static void index(SQLiteDatabase db, File dir, String[] kind) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                index(db, file, kind);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot <= 0 || !isOfKind(name.substring(dot).toLowerCase(Locale.ROOT), kind)) {
                continue;
            }
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("title", name.substring(0, dot));
            row.put("_size", file.length());
            row.put("duration", 0);
            row.put("bucket_id", file.getParent().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("date_added", file.lastModified() / 1000);
            row.put("datetaken", file.lastModified());
            db.insert(kind[0], null, row);
        }
    }

    private static boolean isOfKind(String extension, String[] kind) {
        for (int i = 1; i < kind.length; i++) {
            if (kind[i].equals(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getType(Uri uri) {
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
