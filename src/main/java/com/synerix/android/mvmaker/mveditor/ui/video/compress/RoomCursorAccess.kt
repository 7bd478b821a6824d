package com.synerix.android.mvmaker.mveditor.ui.video.compress

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/*
 * Room's DBUtil and CursorUtil are Kotlin file facades, which Kotlin code can't name; the compress
 * record store calls them as DBUtil.query / CursorUtil.getColumnIndexOrThrow, so these hand on to
 * Room's functions.
 */

object DBUtil {
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(db, query, maybeCopy, signal)
}

object CursorUtil {
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
