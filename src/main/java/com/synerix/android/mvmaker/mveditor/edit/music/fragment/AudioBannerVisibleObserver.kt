/*
 * Callback that sets the fragment's ivAudioBanner to VISIBLE on every call and ignores the value
 * passed in, including null.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class AudioBannerVisibleObserver(private val fragment: AudioCategoryFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(list: Any?) {
        fragment.binding.ivAudioBanner.visibility = View.VISIBLE
    }
}
