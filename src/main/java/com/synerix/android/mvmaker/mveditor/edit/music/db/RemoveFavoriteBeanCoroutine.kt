/*
 * Removes one favorite music record by calling deleteFavorite on the favorite-music DAO, the same
 * call that DeleteFavoriteBeanCoroutine makes.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.db

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope

class RemoveFavoriteBeanCoroutine(private val favoriteBean: MusicRecord) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are swallowed on purpose
        runCatching {
            // The database lookup is inside runCatching, so a failure to get it is swallowed.
            AppDatabaseHolder.getDatabase().favoriteMusicDao().deleteFavorite(favoriteBean)
        }
    }
}
