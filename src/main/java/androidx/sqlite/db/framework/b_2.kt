/*
 * Acts as a cursor factory callback: it binds the incoming SQLiteQuery through queryHolder,
 * wrapped in w_2, and then returns a plain SQLiteCursor over it.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.room.w_2
import kotlin.jvm.functions.Function4
import sqlite.QueryHolder

class b_2(private val queryHolder: QueryHolder) :
    Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, SQLiteCursor> {
    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): SQLiteCursor {
        // Binding runs before the cursor is built, so the holder's arguments are in place before
        // the cursor runs the query; a null query throws here.
        queryHolder.bind(w_2(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }
}
