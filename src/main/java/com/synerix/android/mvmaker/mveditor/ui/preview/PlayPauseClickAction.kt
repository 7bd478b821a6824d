/*
 * On click, forwards to the preview fragment's trim confirmation, ignoring the view.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View

class PlayPauseClickAction(val fragment: MediaPreviewFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.confirmTrim()
    }
}
