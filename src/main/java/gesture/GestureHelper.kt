package gesture

import android.content.Context
import android.view.GestureDetector

/**
 * A gesture detector for a timeline view's touches (taps, long presses, double taps) reported to
 * listener. The third argument of the callers' form is not used.
 */
open class GestureHelper(
    context: Context,
    listener: GestureDetector.OnGestureListener,
    @Suppress("UNUSED_PARAMETER") flags: Int = 0,
) : GestureDetector(context, listener)

/** The range sliders name the same detector so. */
typealias AlbumPopupToggleAction = GestureHelper
