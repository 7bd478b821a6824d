/*
 * Builds, when invoked, a GestureDetector that uses the trial dialog as its Context and a
 * TrackGestureListener made with the dialog and 3.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.view.GestureDetector
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackGestureListener

internal class TrialGestureDetectorLazy(
    private val dialog: ProFeatureTrialDialog
) : () -> GestureDetector {
    override fun invoke(): GestureDetector {
        return GestureDetector(
            dialog, TrackGestureListener(dialog, 3)
        )
    }
}
