/*
 * Factory that builds a new WatermarkGestureListener on each call, passing null and the
 * controller's activity.
 */
package com.synerix.android.mvmaker.mveditor.template

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.gesture.WatermarkGestureListener

class WatermarkGestureFactory(private val controller: TemplateEditViewController) :
    () -> WatermarkGestureListener {
    override fun invoke(): WatermarkGestureListener {
        return WatermarkGestureListener(null, controller.activity)
    }
}
