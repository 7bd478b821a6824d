/*
 * Returns a callback that writes "from"=copy and "type"=audioType into whatever Bundle it is
 * given.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import android.os.Bundle

fun copyTypeEventLambda(audioType: String): (Bundle) -> Unit {
    return { bundle ->
        bundle.putString("from", "copy")
        bundle.putString("type", audioType)
    }
}
