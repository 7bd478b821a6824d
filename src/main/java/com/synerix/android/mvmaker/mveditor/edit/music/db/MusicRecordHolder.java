package com.synerix.android.mvmaker.mveditor.edit.music.db;

public abstract class MusicRecordHolder {

    public static boolean recordingEnabled = true;

    public static boolean syncEnabled = true;

    /** Set when a sound / a song from the online lists was added to the project in this visit. */
    public static boolean soundAdded;

    public static boolean musicAdded;

    /**
     * One cache shared by the whole process, created when this class loads.
     */
    public static final MusicRecordCache manager = new MusicRecordCache();

    /** The same cache, under the name the music pages read it. */
    public static final MusicRecordCache cache = manager;

    /** The favorite records by audio id (the cache's map), as the sound page looks them up. */
    public static final java.util.concurrent.ConcurrentHashMap<String, MusicRecord> favorites = manager.records;
}
