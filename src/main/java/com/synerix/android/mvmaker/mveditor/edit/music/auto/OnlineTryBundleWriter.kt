package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

/** Fills the online music try event for a track played from the auto panel: its id and name. */
class OnlineTryBundleWriter(private val music: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        d_2.v(music.categoryName, "__", music.fileExtension, bundle, "id")
        bundle.putString("name", music.audio.displayName())
    }
}
