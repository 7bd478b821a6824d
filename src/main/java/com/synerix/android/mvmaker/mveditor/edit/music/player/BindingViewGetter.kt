/*
 * Returns the ClipTrimUEView from an ExcerptPlayerFragment's binding. binding is read on each call
 * rather than at construction, so it must exist whenever this is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView

class BindingViewGetter(
    private val fragment: ExcerptPlayerFragment
) : () -> com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView {

    override fun invoke(): com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView {
        return fragment.binding.clipTrimView
    }
}
