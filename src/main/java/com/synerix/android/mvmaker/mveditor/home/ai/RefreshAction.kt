/*
 * No-argument callback that makes the fragment export its selected style.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

class RefreshAction(val fragment: AiLabFragment) : () -> Unit {
    override fun invoke() {
        fragment.exportSelectedStyle()
    }
}
