/*
 * When a true flag arrives while MusicRecordHolder.recordingEnabled is set, the flag is cleared
 * first and favorites reload, so repeated true values reload only once.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder

class FlagRefreshObserver(val owner: FavoriteMusicFragment): (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        if ((obj as Boolean) && MusicRecordHolder.recordingEnabled) {
            MusicRecordHolder.recordingEnabled = false
            owner.favoriteViewModel.reload()
        }
        return Unit
    }
}
