/*
 * Forwards each play progress position, in microseconds, to the fragment's refreshBaseLine.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import com.synerix.android.media.editorbase.meishe.PlayProgress

internal class TimelinePosHandler(
    private val fragment: CurveSpeedFragment,
) : (PlayProgress) -> Unit {

    override fun invoke(progress: PlayProgress) {
        fragment.refreshBaseLine(progress.positionUs)
    }

}
