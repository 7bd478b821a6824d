package com.synerix.android.mvmaker.mveditor.edit.fragment.speed

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.SpeedRulerView
import speedview.RulerValueListener

/** The normal-speed panel's clicks by kind (0 root, 1 ruler container, 2 icon, 3 value text). */
typealias NormalSpeedClickListener = SpeedPanelClickListener

/** The normal-speed panel's ruler listener. */
typealias SpeedRulerResultListener = SpeedRulerListener

internal fun SpeedRulerView.setOnResultListener(listener: RulerValueListener?) {
    onResultListener = listener
}
