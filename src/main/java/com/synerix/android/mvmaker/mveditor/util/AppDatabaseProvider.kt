package com.synerix.android.mvmaker.mveditor.util

import com.synerix.android.mvmaker.mveditor.edit.stick.db.AppDatabase
import com.synerix.android.mvmaker.mveditor.ui.video.compress.MediaCompressDeleteOrUpdateAdapter
import dbutil.TableDao
import mediatrans.MediaTransDao

/**
 * The app database (AppDatabaseHolder) with the tables the data clear sweep reads and deletes
 * from: MediaTrans and MediaCompressV2.
 */
object AppDatabaseProvider {
    @JvmStatic
    fun getDatabase(): Tables = Tables(AppDatabaseHolder.getDatabase())

    class Tables(private val database: AppDatabase) {
        fun mediaTransDao(): MediaTransDao = MediaTransDao(database, 0)

        fun compressRecordStore(): TableDao = TableDao(database, MediaCompressDeleteOrUpdateAdapter(database, 0))
    }
}
