/*
 * Enables or disables the next button of MaterialTemplateSelectActivity from the given media list.
 * An item counts if its local path is not blank, or if its provider is non-null and not blank. If
 * at least one item counts, the button is enabled and nextAnimationView.H is called. If none
 * count, the button is disabled and t(0.0f) is called.
 */
package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.media.editorbase.base.MediaInfo

class SelectedMediaButtonStateUpdater(private val activity:MaterialTemplateSelectActivity): Function1<List<MediaInfo>, Unit> {
    override fun invoke(p1: List<MediaInfo>) {
        val toList = ArrayList<MediaInfo>()
        for(element in p1) {
            val isEmpty = element.getLocalPath().isBlank()==false
            val s = element.getProvider()
            val isBlank = if(s==null)  false else  s.isBlank()==false
            // isEmpty is true when the path has text, and isBlank is true when the provider has
            // text. An item with neither is skipped.
            val cond1 = if(isEmpty== true) true else isBlank
            if(cond1== false) {

            } else {
                toList.add(element)
            }
        }
        if(toList.isEmpty()== true) {
            // Because the current enabled state is checked first, repeated calls with the same
            // outcome leave the button and animation untouched.
            if(activity.getBinding().nextButton.isEnabled==true) {
                activity.getBinding().nextButton.isEnabled=false
                activity.getBinding().nextAnimationView.t(0.0f)
            }
        } else {
            if(activity.getBinding().nextButton.isEnabled==false) {
                activity.getBinding().nextButton.isEnabled=true
                activity.getBinding().nextAnimationView.H()
            }
        }
    }


}
