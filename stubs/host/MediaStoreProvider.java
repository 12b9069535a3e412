// Stand-in for the host's MediaStore provider (authority "media"), which Robolectric lacks; the
// tests and the start command register it. Rows live in memory under one id space (images and files
// Uris alike). insert creates <relative_path>/<_display_name> in external storage, where the public
// directories are (Environment.getExternalStoragePublicDirectory), and keeps its path in _data (a
// _data given is kept); openFile serves a row's file; update merges values; query takes "column=?"
// selections with their arguments; a file written by path and looked up by _data is indexed then, as
// the host's scanner would; delete by id deletes the row and its file, and is refused with a
// SecurityException for a row another package owns (owner_package_name, the inserting package unless
// given); call "create_delete_request" gives the PendingIntent that asks the user to delete.
package host;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class MediaStoreProvider extends ContentProvider {
    public static final String ACTION_DELETE_REQUEST = "host.media.action.DELETE_REQUEST";
    private static final String DATA = "_data";
    private static final String OWNER = "owner_package_name";

    private final LinkedHashMap<Long, ContentValues> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private String caller() {
        String caller = getCallingPackage();
        return caller != null ? caller : getContext().getPackageName();
    }

    private ContentValues row(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? rows.get(Long.parseLong(last)) : null;
    }

    private Uri add(Uri uri, ContentValues row) {
        if (!row.containsKey(OWNER)) {
            row.put(OWNER, caller());
        }
        long id = nextId++;
        row.put("_id", id);
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(DATA)) {
            File file = new File(Environment.getExternalStoragePublicDirectory(row.getAsString("relative_path")),
                    row.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                return null;
            }
            row.put(DATA, file.getAbsolutePath());
        }
        return add(uri, row);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        if (row == null) {
            throw new FileNotFoundException("No item at " + uri);
        }
        return ParcelFileDescriptor.open(new File(row.getAsString(DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        ArrayList<ContentValues> found = new ArrayList<>();
        String column = selection == null ? null : selection.replace("=?", "").trim();
        for (ContentValues row : rows.values()) {
            if (column == null || selectionArgs[0].equals(row.getAsString(column))) {
                found.add(row);
            }
        }
        if (found.isEmpty() && DATA.equals(column) && new File(selectionArgs[0]).isFile()) {
            ContentValues row = new ContentValues();
            row.put(DATA, selectionArgs[0]);
            row.put("_display_name", new File(selectionArgs[0]).getName());
            add(uri, row);
            found.add(row);
        }
        LinkedHashSet<String> columns = new LinkedHashSet<>();
        if (projection != null) {
            columns.addAll(java.util.Arrays.asList(projection));
        } else {
            for (ContentValues row : found) {
                columns.addAll(row.keySet());
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (ContentValues row : found) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String name : columns) {
                builder.add(row.get(name));
            }
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        if (!caller().equals(row.getAsString(OWNER))) {
            throw new SecurityException(caller() + " has no access to " + uri);
        }
        rows.remove(row.getAsLong("_id"));
        new File(row.getAsString(DATA)).delete();
        return 1;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        Intent intent = new Intent(ACTION_DELETE_REQUEST);
        intent.setClipData((ClipData) extras.getParcelable("clip_data"));
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public synchronized String getType(Uri uri) {
        ContentValues row = row(uri);
        return row != null ? row.getAsString("mime_type") : null;
    }
}
