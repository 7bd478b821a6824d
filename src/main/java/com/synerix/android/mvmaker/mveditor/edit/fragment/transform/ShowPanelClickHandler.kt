/*
 * Click handler that shows the position fragment's panel by calling setPanelVisible(true).
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.view.View

class ShowPanelClickHandler(
    private val fragment: TransformPositionFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.setPanelVisible(true)
    }
}
