/*
 * Switches the duration label's end drawable between an up and a down chevron, following the
 * Boolean passed in.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.vidma.editor.R

class ChevronToggleAction(
    private val activity: StockMaterialBaseActivity,
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        val icon = if (v) R.drawable.ic_chev_up else R.drawable.ic_chev_down
        // The arguments are start, top, end and bottom. The bottom drawable is the activity's
        // bottomTabSelector.
        activity.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, icon, activity.bottomTabSelector
        )
    }
}
