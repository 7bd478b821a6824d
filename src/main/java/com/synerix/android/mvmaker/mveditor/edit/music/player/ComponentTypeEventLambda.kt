/*
 * Hands the player's raw category name, a "__" separator, the item's file extension, the bundle
 * and "id" to d_2.v, then stores that name under "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import kotlin.jvm.internal.Lambda

class ComponentTypeEventLambda(
    private val component: AudioItemComponent, private val player: BasePlayerFragment,
) : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        d_2.v(
            player.progressListener?.rawCategoryName, "__",
            component.fileExtension, bundle, "id"
        )
        // A null progress listener leaves a null value under "type".
        bundle.putString("type", player.progressListener?.rawCategoryName)
    }
}
