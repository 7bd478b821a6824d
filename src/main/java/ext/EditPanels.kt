package ext

import android.view.View
import app.databinding.VideoEditBinding
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import helper.ScreenUtils

/**
 * Before a tool's panel opens over the editor: the bottom menu shows only when [showMenu], the
 * clip's floating popup (delete, duplicate, split ...) only when [showPopup].
 */
fun VideoEditBinding.hideMenuAndToolbarBeforeFragment(showMenu: Boolean, showPopup: Boolean) {
    rvMenu.visibility = if (showMenu) View.VISIBLE else View.GONE
    llPopup.visibility = if (showPopup) View.VISIBLE else View.INVISIBLE
}

/** The clip range (µs) a tool's panel works on, set when the panel opens. */
object PanelRange {
    @JvmField var startUs = 0L
    @JvmField var endUs = 0L
    /** The panel shows its own range slider. */
    @JvmField var sliderShown = false
}

/**
 * Keeps the selected clip's range [startUs, endUs) as the panel's range; with [seekToStart] the
 * preview goes to the range's start.
 */
@JvmOverloads
fun VideoEditBinding.setRangeSlider(startUs: Long, endUs: Long, showSlider: Boolean, seekToStart: Boolean = false) {
    PanelRange.startUs = startUs
    PanelRange.endUs = endUs
    PanelRange.sliderShown = showSlider
    if (seekToStart) {
        val timeline = StreamingProjectManager.currentProject?.timeline ?: return
        ScreenUtils.seekTimeline(startUs, timeline, 0)
    }
}

/** This many dp in pixels (rounded), on the device's display. */
fun dpToPx(dp: Float): Int = Math.round(dp.toPx())
