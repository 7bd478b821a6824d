/*
 * Writes a "type" string into a Bundle based on which of the fragment's layouts is selected.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.os.Bundle

class AllTypeBundleFiller(private val fragment: AutoTextFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // layoutB is checked before layoutA, and all_voiceover is used when neither is selected.
        val type = if(fragment.binding.layoutB.isSelected)"all_video" else if(fragment.binding.layoutA.isSelected) "all_music" else "all_voiceover"
        bundle.putString("type", type)
    }
}
