package com.synerix.android.mvmaker.mveditor.resdb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.synerix.android.mvmaker.base.AppPrefs
import java.io.File

/**
 * Opens the downloaded resource database (templates, music, effects, animations...) read-only.
 * Its file is the one UnzipResDbCoroutine stored under "res_db_path"; with no such file there is
 * no database and the loaders return empty lists. The database stays open until reset, which the
 * loaders call after an SQLiteException so that their retry opens the file afresh.
 */
class ResourceDbHelper(private val context: Context = coil.request.p_2.c()) {

    private var database: SQLiteDatabase? = null

    /** The open database, opening it on first use; null when there is no database file. */
    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        val path = AppPrefs.getString(KEY_RES_DB_PATH, null)
        val current = database
        // A database installed since (another res_db_path) replaces the open one.
        if (current != null && current.isOpen && current.path == path) return current
        current?.close()
        if (path.isNullOrEmpty() || !File(path).isFile) return null
        val opened = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)
        database = opened
        return opened
    }

    fun openDatabase(): SQLiteDatabase? = getDatabase()

    fun database(): SQLiteDatabase? = getDatabase()

    fun readableDatabaseOrNull(): SQLiteDatabase? = getDatabase()

    val readableDatabase: SQLiteDatabase?
        get() = getDatabase()

    /** Closes the database; the next getDatabase opens the file again. */
    @Synchronized
    fun reset() {
        database?.close()
        database = null
    }

    fun reopen() = reset()

    companion object {
        private const val KEY_RES_DB_PATH = "res_db_path"
    }
}
