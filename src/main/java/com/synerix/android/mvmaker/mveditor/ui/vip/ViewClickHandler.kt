package com.synerix.android.mvmaker.mveditor.ui.vip

import android.view.View

class ViewClickHandler(private val owner: IntroduceFragmentV2) : (View) -> Unit {
    /**
     * Any click on the bound view advances the owner via goNext.
     */
    override fun invoke(view: View) {
        val introduce = owner
        introduce.goNext()
    }
}
