package com.synerix.android.mvmaker.mveditor.edit.music.db;

public abstract class MusicRecordHolder {

    public static boolean recordingEnabled = true;

    public static boolean syncEnabled = true;

    /**
     * One cache shared by the whole process, created when this class loads.
     */
    public static final MusicRecordCache manager = new MusicRecordCache();
}
