package com.synerix.android.mvmaker.mveditor.edit.music.db;

import app.util.CommonUtils;
import coroutine.CoroutineLauncher;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.n0_2;

/**
 * The map is keyed by audioId, so a second record for the same audio replaces the first in memory.
 */
public final class MusicRecordCache {

    public final ConcurrentHashMap<String, MusicRecord> records = new ConcurrentHashMap<>();

    public volatile boolean pending;

    public final void insert(MusicRecord record) {
        records.put(record.audioId, record);
        // The map changes before the coroutine is launched, so reads of records see the change
        // right away.
        CoroutineLauncher.launch(CommonUtils.createMainScope(), n0_2.b, new InsertRecordCoroutine(record, null), 2);
    }

    public final void delete(MusicRecord record) {
        records.remove(record.audioId);
        CoroutineLauncher.launch(CommonUtils.createMainScope(), n0_2.b, new DeleteRecordCoroutine(record, null), 2);
    }

    public final void touch(MusicRecord record) {
        record.timestamp = System.currentTimeMillis();
        records.put(record.audioId, record);
        CoroutineLauncher.launch(CommonUtils.createMainScope(), n0_2.b, new UpdateRecordCoroutine(record, null), 2);
    }
}
