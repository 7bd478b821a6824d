/*
 * One Block1 class serves as sixteen shared callbacks, one companion instance per filterMode from
 * 0 to 15, plus a separate selectedItem predicate. invoke casts its argument by mode group. Bundle
 * modes write event parameters; the other groups return a Boolean match, mostly a membership test
 * of a template id in HomeViewModel.templateIdList.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import app.project.ProjectKind
import app.template.TemplateCollection

// Several lambdas sharing one class; the mode picks which body runs.
internal class MultiPurposeLambda(val filterMode: Int) : functions.Block1 {
    companion object {
        val pipEvent = MultiPurposeLambda(0)
        val filterEvent = MultiPurposeLambda(1)
        val nonProjectItem = MultiPurposeLambda(2)
        val resourceFilter = MultiPurposeLambda(3)
        val unitNot1002 = MultiPurposeLambda(4)
        val templateInList = MultiPurposeLambda(5)
        val resourceInListB = MultiPurposeLambda(6)
        val cardInList = MultiPurposeLambda(7)
        val resourceInListC = MultiPurposeLambda(8)
        val entryInList = MultiPurposeLambda(9)
        val cardInListB = MultiPurposeLambda(10)
        val cardInListC = MultiPurposeLambda(11)
        val entryInListB = MultiPurposeLambda(12)
        val itemFlag = MultiPurposeLambda(13)
        @JvmField
        val itemSelect = MultiPurposeLambda(14)
        @JvmField
        val defaultMode = MultiPurposeLambda(15)

        /** Matches a selected VideoItem (the exported videos to delete). */
        @JvmField
        val selectedItem: (Any?) -> Boolean = { (it as VideoItem).isSelected }
    }

    /**
     * Passing an argument of the wrong type for the mode throws ClassCastException; any mode
     * outside 0 to 15 takes the Bundle branch.
     */
    override fun invoke(p: Any?): Any? = when (filterMode) {
        // putEventParams returns Unit, so these modes return Unit rather than a Boolean.
        0, 1, 15 -> (p as Bundle).putEventParams()
        2, 13, 14 -> (p as VideoItem).matchVideoItem()
        3, 6, 8 -> (p as TemplateCollection).matchTemplateInfo()
        4, 5, 7, 10, 11 -> (p as TemplateCollectionWrapper).matchCardItem()
        9, 12 -> (p as HomeTemplateBean).matchTemplateEntry()
        else -> (p as Bundle).putEventParams()
    }

    /**
     * Mode 14 reaches else and matches like mode 2, returning true for any item that is neither a
     * project nor a latest project.
     */
    private fun VideoItem.matchVideoItem(): Boolean = when (filterMode) {
        2 -> type != ProjectKind.PROJECT && type != ProjectKind.LATEST_PROJECT
        13 -> isVisible
        else -> type != ProjectKind.PROJECT && type != ProjectKind.LATEST_PROJECT
    }

    private fun HomeTemplateBean.matchTemplateEntry(): Boolean =
        HomeViewModel.templateIdList.contains(template?.templateId)

    /**
     * Mode 11 reaches else and, like mode 4, keeps wrappers whose type is not 1002.
     */
    private fun TemplateCollectionWrapper.matchCardItem(): Boolean = when (filterMode) {
        4 -> type != 1002
        5, 7, 10 -> HomeViewModel.templateIdList.contains(collection.templateId)
        else -> type != 1002
    }

    private fun TemplateCollection.matchTemplateInfo(): Boolean =
        HomeViewModel.templateIdList.contains(templateId)

    /**
     * Example: mode 0 writes type=pip, mode 1 writes type=filter, and modes 15 and above write
     * entrance=template.
     */
    private fun Bundle.putEventParams() {
        when (filterMode) {
            0 -> putString("type", "pip")
            1 -> putString("type", "filter")
            else -> putString("entrance", "template")
        }
    }
}
