package preview

import app.databinding.VideoEditBinding

/**
 * The effect panel's preview helpers on the edit screen's binding (EventCollector branch 4).
 */

/** The edit screen around the effect panel: bottom menu shown, extended live window used (helper.ClipEffectHelper.refreshBindingState). */
fun VideoEditBinding.setMaskMode(menuVisible: Boolean, useLiveWindowExt: Boolean) =
    helper.ClipEffectHelper.refreshBindingState(this, menuVisible, useLiveWindowExt)

/** Shows startUs..endUs on the preview: played when [play], else its start is shown when [seekToStart]. */
fun VideoEditBinding.updateRange(startUs: Long, endUs: Long, play: Boolean, seekToStart: Boolean) =
    helpers.EditHelpers.previewRange(this, startUs, endUs, play, seekToStart, false)
