package h5

/**
 * A guide bubble's text and placement: position along the highlighted view (see
 * i5.MaskLayoutParams.targetPosition), offsets in dp; centerOnAnchor centres the bubble on the view.
 */
class GuideTip(
    @JvmField val text: String,
    @JvmField val position: Int = 0,
    @JvmField val xOffset: Int = 0,
    @JvmField val yOffset: Int = 0,
    @JvmField val centerOnAnchor: Boolean = true,
)
