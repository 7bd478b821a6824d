/*
 * Returns a Bundle callback that passes the item's eventLabel(), the bundle and "id" to d_2.v, and
 * sets no "type" key itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle
import coil.fetch.d_2
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

fun trendingIdEventLambda(audioItemComponent: AudioItemComponent): (Bundle) -> Unit {
    return { bundle -> d_2.v("trending", "__", audioItemComponent.eventLabel(), bundle, "id") }
}
