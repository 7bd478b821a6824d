/*
 * Fills a bundle the same way as MusicIdBundleWriter, but first stores the audio's duration as a
 * string under "time". It then passes the category name, separator, extension and "id" to d_2.v
 * and sets "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class MusicTimeBundleWriter(private val music: AudioItemComponent):(Bundle)->Unit {
    override  fun invoke(bundle: Bundle){
        bundle.putString("time", music.audio.duration().toString())
        d_2.v(music.categoryName, "__", music.fileExtension, bundle, "id")
        bundle.putString("type", music.categoryName)
    }
}
