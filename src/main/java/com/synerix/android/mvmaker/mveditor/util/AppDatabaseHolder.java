package com.synerix.android.mvmaker.mveditor.util;

import com.synerix.android.mvmaker.mveditor.edit.stick.db.AppDatabase;

import og.o_2;

import effect.ClipEffectHelper;

public abstract class AppDatabaseHolder {
    /**
     * Built on the first getValue call and then reused for every later call.
     */
    public static final o_2 databaseLazy = ClipEffectHelper.lazy(AppDatabaseFactory.INSTANCE);

    public static AppDatabase getDatabase() {
        return (AppDatabase) databaseLazy.getValue();
    }

    /** The same database, under the name the music list loader calls. */
    public static AppDatabase database() {
        return getDatabase();
    }
}
