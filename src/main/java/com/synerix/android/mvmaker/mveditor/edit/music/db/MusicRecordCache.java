package com.synerix.android.mvmaker.mveditor.edit.music.db;

import app.util.CommonUtils;
import coroutine.CoroutineLauncher;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.Dispatchers;

/**
 * The map is keyed by audioId, so a second record for the same audio replaces the first in memory.
 */
public final class MusicRecordCache {

    public final ConcurrentHashMap<String, MusicRecord> records = new ConcurrentHashMap<>();

    /** The same map, under the name the music view model reads it. */
    public final ConcurrentHashMap<String, MusicRecord> recordMap = records;

    public volatile boolean pending;

    /** Whether records holds the stored records (set when loading starts, cleared if it fails). */
    public volatile boolean loaded;

    public final void insert(MusicRecord record) {
        records.put(record.audioId, record);
        // The map changes before the coroutine is launched, so reads of records see the change
        // right away.
        CoroutineLauncher.launch(CommonUtils.createMainScope(), Dispatchers.getIO(), new InsertFavoriteBeanCoroutine(record), 2);
    }

    public final void delete(MusicRecord record) {
        records.remove(record.audioId);
        CoroutineLauncher.launch(CommonUtils.createMainScope(), Dispatchers.getIO(), new DeleteFavoriteBeanCoroutine(record), 2);
    }

    /** The record's audio was used again: its time is renewed (see touch). */
    public final void markUsed(MusicRecord record) {
        touch(record);
    }

    public final void touch(MusicRecord record) {
        record.timestamp = System.currentTimeMillis();
        records.put(record.audioId, record);
        CoroutineLauncher.launch(CommonUtils.createMainScope(), Dispatchers.getIO(), new UpdateFavoriteBeanCoroutine(record), 2);
    }
}
