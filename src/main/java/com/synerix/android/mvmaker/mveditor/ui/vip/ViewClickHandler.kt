/*
 * Click callback that calls goNext on the owning fragment, ignores the clicked view and returns
 * Unit.
 */
package com.synerix.android.mvmaker.mveditor.ui.vip

import functions.Block1

class ViewClickHandler(private val owner: IntroduceFragmentV2) : Block1 {
    override fun invoke(view: Any?): Any? {
        val introduce = owner
        introduce.goNext()
        return Unit
    }
}
