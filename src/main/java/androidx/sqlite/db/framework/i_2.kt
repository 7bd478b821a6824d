/*
 * Builds the SQLiteOpenHelper from the settings held in factory, choosing where the database file
 * lives, and turns write-ahead logging on or off before returning it. The same error handler type
 * and the factory's d and g values go to the helper on both paths.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteOpenHelper
import common.DefaultErrorHandler
import java.io.File
import kotlin.jvm.functions.Function0

class i_2(private val factory: j_2): Function0<SQLiteOpenHelper> {
    override fun invoke(): SQLiteOpenHelper {
        val databaseName = factory.c
        val openHelper: SQLiteOpenHelper
        // The path is only moved when there is a name and f is set; with a null name, or f unset,
        // the name goes through unchanged.
        if (databaseName != null && factory.f) {
            // The file sits in the context's no-backup directory, and its absolute path replaces
            // the bare name.
            val file = File(factory.b.noBackupFilesDir, databaseName)
            openHelper = h_2(
                factory.b,
                file.absolutePath,  DefaultErrorHandler(null, 9),
                factory.d, factory.g
            )
        } else {
            openHelper = h_2(
                factory.b,
                databaseName, DefaultErrorHandler(null, 9), factory.d, factory.g
            )
        }
        // This is set before anyone gets the helper, so it takes effect when the database is first
        // opened.
        openHelper.setWriteAheadLoggingEnabled(factory.i)
        return openHelper
    }
}
