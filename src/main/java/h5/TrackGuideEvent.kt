package h5

import android.view.View

/**
 * A guide to show on the editor: type 5 the background guide, 6 the crop and rotate guide, any
 * other type a highlight of anchorView with tip.
 */
class TrackGuideEvent(
    @JvmField val type: Int,
    @JvmField val anchorView: View?,
    @JvmField val tip: GuideTip,
)
