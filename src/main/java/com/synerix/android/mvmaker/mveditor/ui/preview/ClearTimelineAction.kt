/*
 * On click, pauses the shared streaming timeline; the clicked view is ignored.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import android.view.View
import com.synerix.android.media.editorbase.meishe.StreamingContextController

object ClearTimelineAction : (View) -> Unit {
    override fun invoke(v: View) {
        StreamingContextController.pauseTimeline()
    }
}
