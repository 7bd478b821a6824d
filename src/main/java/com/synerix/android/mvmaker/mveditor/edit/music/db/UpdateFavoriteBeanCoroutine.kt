package com.synerix.android.mvmaker.mveditor.edit.music.db

import com.synerix.android.mvmaker.mveditor.util.AppDatabaseHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block that writes one favorite record's timestamp to its row; the scope argument is never used.
 */
class UpdateFavoriteBeanCoroutine(private val favoriteBean: MusicRecord) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are swallowed on purpose
        runCatching {
            AppDatabaseHolder.getDatabase().favoriteMusicDao().updateFavorite(favoriteBean)
        }
    }
}
