/*
 * Builds a new list of five strategy and drawer objects on each call, each bound to the dispatch
 * center's view.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw

internal class HandlerListFactory(private val dispatchCenter: DrawDispatchCenter) :
    () -> List<Any> {
    override fun invoke(): List<Any> {
        val view = dispatchCenter.view
        // The list keeps the order in which the entries are added below.
        return ArrayList<Any>().apply {
            add(BoundsSnapStrategy(view))
            add(ControlBtnStrategy(view))
            add(SnapGuideDrawer(view))
            add(SubPathStrategy(view))
            add(DefaultSubPathStrategy(view))
        }
    }
}
