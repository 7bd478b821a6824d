/*
 * Chooses the view model owner for the language selector: its parent fragment when one exists,
 * otherwise the selector fragment itself.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class LanguageSelectOwnerProducer(private val fragment: LanguageSelectFragment) : Lambda<Fragment>(0), () -> Fragment {

    override fun invoke(): Fragment {
        val parentFragment = fragment.parentFragment
        return parentFragment ?: fragment
    }
}
