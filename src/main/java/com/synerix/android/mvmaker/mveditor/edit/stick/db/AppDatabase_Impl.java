/*
 * Room database implementation for four tables: CustomSticker, AudioFavorite, MediaCompressV2 and
 * MediaTrans. createOpenHelper builds the SQLite helper from Room's configuration with a
 * RoomOpenHelper delegate, and the invalidation tracker watches the four tables. Each DAO accessor
 * builds its DAO lazily, once, with double-checked locking over a volatile field, so all threads
 * share one instance. clearAllTables deletes every row in one transaction, then checkpoints the
 * WAL and vacuums.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.db;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import callbacks.DatabaseCallback;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.synerix.android.mvmaker.mveditor.ui.video.compress.CompressRecordStore;
import com.synerix.android.mvmaker.mveditor.ui.video.compress.MediaCompressDeleteOrUpdateAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.sticker2.CustomStickerAdapter;
import app.sticker2.StickerRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mediatrans.MediaTransDao;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import sqlite.OpenHelperConfig;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so a thread that sees a non-null field also sees a fully built DAO under
     * double-checked locking.
     */
    public volatile StickerRepository customStickerDao;
    public volatile IncludedLayouts audioFavoriteDao;
    public volatile CompressRecordStore mediaCompressDao;
    public volatile MediaTransDao mediaTransDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so no shadow tables or views are registered, and only the four
        // named tables are tracked.
        return new InvalidationTracker(this, hashMap, hashMap2, "CustomSticker", "AudioFavorite", "MediaCompressV2", "MediaTrans");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The two strings go to Room as the identity and legacy hashes it checks when it opens an
        // existing database file.
        RoomOpenHelper openDelegate = new RoomOpenHelper(config, new DatabaseCallback(this, 8, 1), "9a97183742bc9ab50de3202dbaf63791", "1390c98f29efb46de00950768e1eba89");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        OpenHelperConfig builder = new OpenHelperConfig(context);
        builder.name = config.name;
        builder.callback = openDelegate;
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        // The factory from Room's configuration builds the real helper, so the name and
        // RoomOpenHelper callback set above decide which file opens and how it is created or
        // migrated.
        SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(configuration);
        return helper;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, and the specs map is ignored.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, so none of them needs a type converter supplied at
        // build time.
        HashMap hashMap = new HashMap();
        hashMap.put(StickerRepository.class, Collections.emptyList());
        hashMap.put(IncludedLayouts.class, Collections.emptyList());
        hashMap.put(CompressRecordStore.class, Collections.emptyList());
        hashMap.put(MediaTransDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * The fast path returns the cached DAO without locking; the second null check inside
     * synchronized stops two threads from each building one.
     */
    @Override
    public final IncludedLayouts musicDao() {
        if (this.audioFavoriteDao != null) {
            return this.audioFavoriteDao;
        }
        synchronized (this) {
            if (this.audioFavoriteDao == null) {
                this.audioFavoriteDao = new IncludedLayouts(this);
            }
            return this.audioFavoriteDao;
        }
    }

    @Override
    public final StickerRepository resourceDao() {
        if (this.customStickerDao != null) {
            return this.customStickerDao;
        }
        synchronized (this) {
            if (this.customStickerDao == null) {
                // All fields are set before the volatile store to customStickerDao, so no other
                // thread can see the repository half built; compressDao follows the same order.
                StickerRepository stickerRepository = new StickerRepository();
                stickerRepository.source = this;
                stickerRepository.target = new support.EntityInsertAdapter(stickerRepository, this, 8);
                stickerRepository.holder = new CustomStickerAdapter(this, 0);
                stickerRepository.extra = new CustomStickerAdapter(this, 1);
                this.customStickerDao = stickerRepository;
            }
            return this.customStickerDao;
        }
    }

    @Override
    public final CompressRecordStore compressDao() {
        if (this.mediaCompressDao != null) {
            return this.mediaCompressDao;
        }
        synchronized (this) {
            if (this.mediaCompressDao == null) {
                CompressRecordStore compressRecordStore = new CompressRecordStore();
                compressRecordStore.first = this;
                compressRecordStore.second = new support.EntityInsertAdapter(compressRecordStore, this, 9);
                compressRecordStore.third = new MediaCompressDeleteOrUpdateAdapter(this, 0);
                compressRecordStore.fourth = new MediaCompressDeleteOrUpdateAdapter(this, 1);
                this.mediaCompressDao = compressRecordStore;
            }
            return this.mediaCompressDao;
        }
    }

    @Override
    public final MediaTransDao emojiDao() {
        if (this.mediaTransDao != null) {
            return this.mediaTransDao;
        }
        synchronized (this) {
            if (this.mediaTransDao == null) {
                this.mediaTransDao = new MediaTransDao(this, 0);
            }
            return this.mediaTransDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // Empties the four tables in one transaction; the schema stays.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together or not at all; if one throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the deletes back.
            beginTransaction();
            db.execSQL("DELETE FROM `CustomSticker`");
            db.execSQL("DELETE FROM `AudioFavorite`");
            db.execSQL("DELETE FROM `MediaCompressV2`");
            db.execSQL("DELETE FROM `MediaTrans`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even after a failed delete: a full WAL checkpoint writes logged pages back into
            // the main file, and the cursor is closed right away.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it runs only when no outer transaction is
            // still open, and it then shrinks the file after the deletes.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
