package com.synerix.android.mvmaker.mveditor.util

import android.view.View

/**
 * A popup button was tapped: its popup row (the button's parent, or the button alone) is hidden
 * once the tap has been handled.
 */
fun View.postHide() {
    post {
        val popup = parent as? View ?: this
        popup.visibility = View.INVISIBLE
    }
}
