/*
 * Builds one audio list entry that stands for the device's local music, named from a string
 * resource and given a fresh random id on each call.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.content.Context
import com.synerix.android.media.editorbase.base.MusicInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.LocalAudio
import com.vidma.editor.R
import java.util.UUID

internal class LocalMusicItemFactory(private val owner: AlbumLoadTask) : Function0<Any?> {
    public override fun invoke(): Any? {
        val info = MusicInfo()
        val context: Context? = owner.context
        // If the owner has no context, the name is set to null.
        info.setName(context?.getString(R.string.local_musics))
        // Because a new UUID is made on every call, two entries from this factory never share an
        // id.
        return AudioItemComponent(LocalAudio(info, 107, UUID.randomUUID().toString()), null, null, 0, null, 30)
    }
}
