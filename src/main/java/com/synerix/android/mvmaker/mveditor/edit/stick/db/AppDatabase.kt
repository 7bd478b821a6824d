package com.synerix.android.mvmaker.mveditor.edit.stick.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.synerix.android.mvmaker.mveditor.ui.video.compress.CompressRecordStore
import mediatrans.MediaTransDao
import app.sticker2.StickerRepository
import musicdb.MusicDao

/**
 * Room generates the concrete subclass, so each DAO accessor here stays abstract.
 */
public abstract class AppDatabase : RoomDatabase() {

    public abstract fun resourceDao(): StickerRepository

    public abstract fun musicDao(): MusicDao

    /** [musicDao] under the names the music screens call it (the AudioFavorite table). */
    fun favoriteMusicDao(): MusicDao = musicDao()

    fun musicRecordDao(): MusicDao = musicDao()

    /** [resourceDao] under the names the sticker screens call it (the CustomSticker table). */
    fun customStickerDao(): StickerRepository = resourceDao()

    fun stickerDao(): StickerRepository = resourceDao()

    /** Called by the open-helper delegate: starts the invalidation tracker on the opened file. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    public abstract fun compressDao(): CompressRecordStore

    public abstract fun emojiDao(): MediaTransDao
}
