/*
 * Rebuilds the container view by calling initView each time it is invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

class CompoundReloadAction(private val view: TextCompoundContainerView) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        view.initView()
    }
}
