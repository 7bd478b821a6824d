/*
 * On click, asks the preview fragment to confirm the trim.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View

class PlayClickAction(val fragment: MediaPreviewFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.confirmTrim()
    }
}
