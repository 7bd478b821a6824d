/*
 * Observer that swaps the fragment's redoIcon between pause and play drawables by playback state.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop

import com.vidma.editor.R
import core.UnitValue
import functions.Block1

class CropPlayIconObserver(private val fragment: CropFragment) : Block1 {
    override fun invoke(it: Any?): UnitValue {
        val playing = it as Boolean?
        val res = if (playing!!) {
            R.drawable.ic_pause_origin
        } else {
            R.drawable.ic_play_origin
        }
        fragment.binding.redoIcon.setImageResource(res)
        return UnitValue.INSTANCE
    }
}
