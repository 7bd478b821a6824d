/*
 * Returns a Bundle callback that gives the item's eventLabel() and the bundle to d_2.v, then sets
 * "type" to trending.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

fun trendingEventLambda(audioItemComponent: AudioItemComponent): (Bundle) -> Unit {
    return { bundle ->
        d_2.v("trending", "__", audioItemComponent.eventLabel(), bundle, "id")
        bundle.putString("type", "trending")
    }
}
