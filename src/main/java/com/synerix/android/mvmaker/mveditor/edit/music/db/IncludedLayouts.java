package com.synerix.android.mvmaker.mveditor.edit.music.db;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.RoomDatabase;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import musicdb.MusicDao;

/**
 * One name that the program uses for three small holders; each constructor makes one of them.
 * <ul>
 * <li>Built around a ViewModelStoreOwner, it hands out that owner's view models: get(cls) returns
 * the owner's instance of cls, creating it on first request.</li>
 * <li>Built from states, an action and a name, it is the streaming controller's pending action:
 * the action waits until the engine reaches one of the states (an int[]); name says what it is
 * ("playback", "seek", "stop").</li>
 * <li>Built from the app database, it is the database's MusicDao (the AudioFavorite table).</li>
 * </ul>
 * (Binding classes name ViewDataBinding.IncludedLayouts the same way; inside them that member
 * class is the one meant.)
 */
public class IncludedLayouts implements MusicDao {

    private final ViewModelProvider provider;

    /** The engine states the pending action waits for (int[]). */
    public final Object states;
    /** The pending action, run once the engine reaches one of the states. */
    public final Object action;
    /** What the pending action does, for logs. */
    public final Object name;

    /** The database this DAO belongs to. */
    public final RoomDatabase database;

    public IncludedLayouts(ViewModelStoreOwner owner) {
        this.provider = new ViewModelProvider(owner);
        this.states = null;
        this.action = null;
        this.name = null;
        this.database = null;
    }

    public IncludedLayouts(int[] states, Object action, String name) {
        this.provider = null;
        this.states = states;
        this.action = action;
        this.name = name;
        this.database = null;
    }

    public IncludedLayouts(RoomDatabase database) {
        this.provider = null;
        this.states = null;
        this.action = null;
        this.name = null;
        this.database = database;
    }

    /** The owner's view model of the given class; only for the view-model holder. */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        if (provider == null) {
            throw new IllegalStateException("not built around a ViewModelStoreOwner");
        }
        return provider.get(modelClass);
    }

    // ---- MusicDao: the AudioFavorite table (only for the database's DAO) ----

    private SupportSQLiteDatabase writable() {
        if (database == null) {
            throw new IllegalStateException("not built around the app database");
        }
        return database.getOpenHelper().getWritableDatabase();
    }

    private static ContentValues values(MusicRecord record) {
        ContentValues values = new ContentValues();
        values.put("uuid", record.uuid);
        values.put("audio_id", record.audioId);
        values.put("type", record.type);
        values.put("category", record.category);
        values.put("timestamp", record.timestamp);
        return values;
    }

    @Override
    public void insertFavorite(MusicRecord record) {
        writable().insert("AudioFavorite", SQLiteDatabase.CONFLICT_REPLACE, values(record));
    }

    @Override
    public void deleteFavorite(MusicRecord record) {
        writable().delete("AudioFavorite", "uuid = ?", new Object[]{record.uuid});
    }

    @Override
    public void updateFavorite(MusicRecord record) {
        writable().update("AudioFavorite", SQLiteDatabase.CONFLICT_REPLACE, values(record), "uuid = ?",
                new Object[]{record.uuid});
    }

    @Override
    public List<MusicRecord> queryAll() {
        List<MusicRecord> records = new ArrayList<>();
        try (Cursor cursor = writable().query(
                "SELECT uuid, audio_id, type, category, timestamp FROM AudioFavorite ORDER BY timestamp DESC")) {
            while (cursor.moveToNext()) {
                records.add(new MusicRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4)));
            }
        }
        return records;
    }
}
