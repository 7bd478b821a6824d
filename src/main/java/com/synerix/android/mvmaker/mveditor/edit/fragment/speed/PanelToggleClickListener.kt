/*
 * Click handler that first calls StreamingContextController.stopSync and then toggles the
 * curve-speed fragment's list mask against the content layout's visibility.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import android.view.View
import androidx.core.view.isVisible
import com.synerix.android.media.editorbase.meishe.StreamingContextController

internal class PanelToggleClickListener(
    private val fragment: CurveSpeedFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        StreamingContextController.stopSync()
        // A null binding or layout counts as not visible, so the mask is then shown.
        val isVisible = fragment.binding?.contentLayout?.isVisible == true
        fragment.setFxListMaskVisible(!isVisible)
    }

}
