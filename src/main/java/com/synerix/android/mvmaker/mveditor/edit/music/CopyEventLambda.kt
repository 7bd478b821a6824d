/*
 * Returns a callback that writes "from"=copy and "type"=audioType into the Bundle it receives.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle

fun copyEventLambda(audioType: String): (Bundle) -> Unit {
    return { bundle ->
        bundle.putString("from", "copy")
        bundle.putString("type", audioType)
    }
}
