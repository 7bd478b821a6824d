/*
 * Puts the text given at construction into an event bundle under the content key.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.os.Bundle

internal class SpellCorrectionEventLogger(private val correctedText: String) : Function1<Bundle, kotlin.Unit> {
    public override fun invoke(bundle: Bundle) {
        bundle.putString("content", correctedText)
    }
}
