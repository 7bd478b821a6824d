/*
 * Sets up a ScaleRuler whose scale tops out at 200, with its important mark at 100, and makes
 * refresh a no-op.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.volume

import android.content.Context
import android.util.AttributeSet

import com.synerix.android.mvmaker.mveditor.edit.view.ScaleRuler

class VolumeRulerView(context: Context, attrs: AttributeSet?) : ScaleRuler(context, attrs, -1) {

    override fun refresh() {}

    override fun getImportantScale(): Int {
        return 100
    }

    override fun getMaxScale(): Float {
        return 200f
    }
}
