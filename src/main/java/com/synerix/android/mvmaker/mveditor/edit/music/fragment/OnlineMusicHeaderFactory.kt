/*
 * Builds one header row of category 107, titled with the localized online-musics string, with a
 * new random UUID id on each call. A detached fragment has no context, so the title is then null.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import com.vidma.editor.R
import java.util.UUID

class OnlineMusicHeaderFactory(val owner: SearchMusicFragment) : () -> Any {
    override fun invoke() =
        AudioItemComponent(
            LocalAudio(
                MusicInfo().apply {
                    setTitle(owner.context?.getString(R.string.vidma_online_musics))
                },
                107,
                UUID.randomUUID().toString()
            )
        )
}
