package com.synerix.android.mvmaker.mveditor.edit.animation

import android.view.View
import com.synerix.android.mvmaker.base.getScreenHeight

// A sliding panel's sizes under the names its checks read them by.

/** The screen height, the most a panel can take. */
fun TopHandleAnimation.screenHeight(): Int = context.getScreenHeight()

fun TopHandleAnimation.availableHeight(): Int = context.getScreenHeight()

/** The panel's view. */
val TopHandleAnimation.panelView: View
    get() = view
