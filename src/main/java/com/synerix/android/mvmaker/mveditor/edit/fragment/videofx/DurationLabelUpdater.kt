/*
 * Shows a duration, formatted by TimeFormatter and prefixed with a slash, as the panel's subtitle
 * each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import timeutil.TimeFormatter

internal class DurationLabelUpdater(private val fragment: VideoFxBottomPanelFragment) :
    (Long) -> Unit {
    override fun invoke(duration: Long) {
        val stringPlus = "/" + TimeFormatter.format(duration)
        fragment.binding.subtitleText.text = stringPlus
    }
}
