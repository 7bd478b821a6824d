package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

/** Fills the auto music panel's try event: the track's id (category__id) and its category. */
class AutoTryBundleWriter(private val music: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        d_2.v(music.categoryName, "__", music.fileExtension, bundle, "id")
        bundle.putString("type", music.categoryName)
    }
}
