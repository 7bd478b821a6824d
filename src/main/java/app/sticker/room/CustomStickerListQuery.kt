package app.sticker.room

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomTrackingLiveData
import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import app.sticker2.CachedTaskCallable
import java.util.Locale

/**
 * Builds LiveData over every CustomSticker row, newest update_time first. RoomTrackingLiveData
 * reruns the query when the CustomSticker table is invalidated, so a table name unknown to the
 * tracker is rejected before it is built.
 */
object CustomStickerListQuery : () -> Any {

    override fun invoke(): Any {
        val dao = AppDatabaseHolder.getDatabase().customStickerDao()
        val query = RoomSQLiteQuery.c(0, "SELECT * FROM CustomSticker ORDER BY update_time DESC")
        val tracker = (dao.database as RoomDatabase).e
        val tableNames = arrayOf("CustomSticker")
        val computeFunction = CachedTaskCallable(0, dao, query)
        val resolvedNames = tracker.d(tableNames)
        // Every observed table has to be known to the invalidation tracker.
        for (name in resolvedNames) {
            val lookup = tracker.d
            if (!lookup.containsKey(name.lowercase(Locale.US))) {
                throw IllegalArgumentException("There is no table with name $name")
            }
        }
        val container = tracker.j
        return RoomTrackingLiveData(container.b as RoomDatabase, container, computeFunction, resolvedNames)
    }
}
