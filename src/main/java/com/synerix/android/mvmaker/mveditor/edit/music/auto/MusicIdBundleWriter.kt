/*
 * Fills a bundle for one audio item. It passes the category name, a "__" separator, the file
 * extension, the bundle and the "id" key to d_2.v, then stores the category name under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

class MusicIdBundleWriter(private val music: AudioItemComponent):(Bundle)->Unit {
    override fun invoke(bundle: Bundle){
        d_2.v(music.categoryName, "__", music.fileExtension, bundle, "id")
        bundle.putString("type", music.categoryName)
    }
}
