package com.synerix.android.mvmaker.mveditor.edit.stick.db

import androidx.room.RoomDatabase
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import com.synerix.android.mvmaker.mveditor.ui.video.compress.CompressRecordStore
import emojidb.EmojiDao
import musicdb.MusicDao

/**
 * Room generates the concrete subclass, so each DAO accessor here stays abstract.
 */
public abstract class AppDatabase : RoomDatabase() {

    public abstract fun resourceDao(): IncludedLayouts

    public abstract fun musicDao(): MusicDao

    /** [musicDao] under the names the music screens call it (the AudioFavorite table). */
    fun favoriteMusicDao(): MusicDao = musicDao()

    fun musicRecordDao(): MusicDao = musicDao()

    public abstract fun compressDao(): CompressRecordStore

    public abstract fun emojiDao(): EmojiDao
}
