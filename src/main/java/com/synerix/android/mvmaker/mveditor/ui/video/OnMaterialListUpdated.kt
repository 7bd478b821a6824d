/*
 * Hands an updated material list to ApplyMediaSelectionCoroutine in the activity's lifecycle
 * scope, but only while a current project exists.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import kotlinx.coroutines.launch

class OnMaterialListUpdated(
    private val activity: QuickSelectMaterialActivity
) : (List<*>) -> Unit {
    override fun invoke(p1: List<*>) {
        StreamingProjectManager.currentProject?.let { p ->
            activity.lifecycleScope.launch {
                // Elements that are not MediaInfo are dropped before the selection is applied.
                ApplyMediaSelectionCoroutine(p1.filterIsInstance<com.synerix.android.media.editorbase.base.MediaInfo>(), activity, p).invoke()
            }

        }
    }

}
