/*
 * Inserts one favorite music record through the app database's favorite-music DAO when run as a
 * suspend block, for example by launch.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.db

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope

class InsertFavoriteBeanCoroutine(private val favoriteBean: MusicRecord) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are swallowed on purpose
        runCatching {
            // The database lookup sits inside runCatching too, so a failure to get the database is
            // swallowed.
            AppDatabaseHolder.getDatabase().favoriteMusicDao().insertFavorite(favoriteBean)
        }
    }
}
