/*
 * Callback that makes the fragment's ivAudioBanner visible on every call; it never reads its
 * argument, so null is handled the same way.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

class AudioBannerShownObserver(private val fragment: AudioCategoryFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(list: Any?) {
        fragment.binding.ivAudioBanner.visibility = View.VISIBLE
    }
}
