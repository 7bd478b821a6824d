/*
 * When invoked with a bundle, passes the fragment's categoryKey, the string "__", the item's
 * fileExtension, that bundle and the key "id" to d_2.v.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import kotlin.jvm.internal.Lambda

class ItemClickEvent(
    private val fragment: SoundListFragment,
    private val item: AudioItemComponent
) : Lambda<Unit>(1), Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        d_2.v(fragment.categoryKey, "__", item.fileExtension, bundle, "id")
    }
}
