/*
 * On click, asks the preview fragment to play its selected range.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View

class PauseClickAction(val fragment: MediaPreviewFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.playSelectedRange()
    }
}
