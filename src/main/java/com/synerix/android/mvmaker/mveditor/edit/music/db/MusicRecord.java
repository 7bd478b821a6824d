/*
 * Holds one music entry: an audio id, its type and category, an identity string and a time in
 * epoch milliseconds. The full constructor takes all five values and throws on any null string.
 * The short constructor fills the identity with a random UUID string and the time with the current
 * clock.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.db;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class MusicRecord {

    public final String category;

    public final String audioId;

    public final String type;

    public final String uuid;

    /**
     * Left non-final so the time can be renewed after the record is created.
     */
    public long timestamp;

    public MusicRecord(@NonNull String uuid, @NonNull String audioId, @NonNull String type,
                       @NonNull String category, long timestamp) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(audioId, "audioId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(category, "category");
        this.uuid = uuid;
        this.audioId = audioId;
        this.type = type;
        this.category = category;
        this.timestamp = timestamp;
    }

    public MusicRecord(@NonNull String audioId, @NonNull String type, @NonNull String category) {
        this(newUuid(), audioId, type, category, System.currentTimeMillis());
    }

    @NonNull
    private static String newUuid() {
        return UUID.randomUUID().toString();
    }
}
