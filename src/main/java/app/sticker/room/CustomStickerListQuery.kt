package app.sticker.room

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import app.sticker2.CachedTaskCallable

/**
 * Builds LiveData over every CustomSticker row, newest update_time first. RoomTrackingLiveData
 * reruns the query when the CustomSticker table is invalidated, so a table name unknown to the
 * tracker is rejected before it is built.
 */
object CustomStickerListQuery : () -> Any {

    override fun invoke(): Any {
        val dao = AppDatabaseHolder.getDatabase().customStickerDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CustomSticker ORDER BY update_time DESC", 0)
        val tracker = (dao.source as RoomDatabase).invalidationTracker
        val tableNames = arrayOf("CustomSticker")
        val computeFunction = CachedTaskCallable(0, dao, query)
        // The tracker checks that every observed table is known to it (an unknown name throws
        // "There is no table with name ...") and reruns the query when the table changes.
        return tracker.createLiveData(tableNames, false, computeFunction)
    }
}
