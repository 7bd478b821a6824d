/*
 * Acts as a MediaStore for tests: a ContentProvider registered for MediaStore's authority. Its
 * static helpers write real files under the app's files dir in DCIM/<bucket> and insert rows for
 * them through the content resolver. The provider keeps those rows per URI path, in insert order,
 * and query returns them as a MatrixCursor with the requested columns. install must run before
 * addImage or addVideo, since those inserts go to whatever provider holds the authority.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's MediaStore for tests: a provider under the "media" authority that keeps the rows
 * inserted into each table (content://media/external/images/media, .../video/media) and answers
 * queries with the columns asked for.
 */
public class DeviceMediaStore extends ContentProvider {
    /**
     * Tables are keyed by URI path, so the images and videos tables stay apart. Each install sets
     * up a new provider instance whose map starts empty.
     */
    private final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();

    /** Registers the provider for the "media" authority. */
    public static void install() {
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a small PNG picture to the app's files and inserts its row into the images table. */
    public static File addImage(String name, String bucket, int id) throws Exception {
        // mkdirs creates the bucket folder the first time and is a no-op for later files in the
        // same bucket.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/" + bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        // A blank 64x48 bitmap compressed as PNG gives a decodable picture file on disk.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.getContentUri("external"), row(file, bucket, id, "image/png"));
        return file;
    }

    /**
     * Writes a 1280x720 video of durationMs (in the form the engine stand-in reads) to the app's
     * files and inserts its row, with that duration, into the videos table.
     */
    public static File addVideo(String name, String bucket, int id, long durationMs) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/" + bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        // The file records the duration in microseconds, so a 50 ms video is written as
        // duration=50000, along with a 1280x720 size.
        java.nio.file.Files.write(file.toPath(), ("NvsStandInCompiledTimeline\nduration=" + durationMs * 1000
                + "\nwidth=1280\nheight=720\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        ContentValues values = row(file, bucket, id, "video/mp4");
        // The row's DURATION stays in milliseconds, matching the value passed in.
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.getContentUri("external"), values);
        return file;
    }

    /**
     * The id is also used as DATE_MODIFIED, so a picture added with a higher id counts as newer.
     * "bucket_display_name" is put as a literal key, and it is what the album grouping reads.
     */
    private static ContentValues row(File file, String bucket, int id, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns._ID, id);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put("bucket_display_name", bucket);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, id);
        return values;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert stores a copy of the values. It returns the URI with the 1-based row count
        // appended, whatever _ID the row holds, so the second insert into a table returns .../2.
        List<ContentValues> rows = tables.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
        rows.add(new ContentValues(values));
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An unknown path gives an empty cursor. Selection, its arguments and the sort order are
        // ignored, so rows always come back in insert order.
        List<ContentValues> rows = tables.getOrDefault(uri.getPath(), new ArrayList<>());
        String[] columns = projection;
        // With no projection, the columns are the union of every row's keys, in the order each key
        // is first seen.
        if (columns == null) {
            List<String> all = new ArrayList<>();
            for (ContentValues row : rows) {
                for (String key : row.keySet()) {
                    if (!all.contains(key)) all.add(key);
                }
            }
            columns = all.toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // A column a row lacks is filled with null.
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // There is no MIME type by URI, and delete and update below change nothing and report 0
        // rows.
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
