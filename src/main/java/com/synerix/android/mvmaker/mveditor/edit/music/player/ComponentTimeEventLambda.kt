/*
 * Fills a Bundle with the clip duration in milliseconds, written as text under "time", then hands
 * the player's raw category name, the file extension, the bundle and "id" to d_2.v.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import kotlin.jvm.internal.Lambda

class ComponentTimeEventLambda(
    private val component: AudioItemComponent, private val player: BasePlayerFragment,
) : Lambda<Unit>(1), Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("time", component.audio.durationMs.toString())
        d_2.v(
            player.progressListener?.rawCategoryName, "__",
            component.fileExtension, bundle, "id"
        )
        // Without a progress listener the name is null, so a null string is stored under "type".
        bundle.putString("type", player.progressListener?.rawCategoryName)
    }
}
