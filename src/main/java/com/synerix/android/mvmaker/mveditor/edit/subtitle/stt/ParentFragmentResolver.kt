/*
 * Resolves the fragment's parent, and falls back to the fragment itself when it has no parent.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import androidx.fragment.app.Fragment

class ParentFragmentResolver(private val fragment: SttExitFragment) : () -> Fragment {
    override fun invoke() = fragment.parentFragment ?: fragment
}
