package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

/** Fills the try event of the track played before a switch: its id, name and length (ms). */
class PreviousTryBundleWriter(private val previous: AudioItemComponent) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        d_2.v(previous.categoryName, "__", previous.fileExtension, bundle, "id")
        bundle.putString("name", previous.audio.displayName())
        bundle.putString("time", previous.audio.duration().toString())
    }
}
