package com.synerix.android.mvmaker.mveditor.widget

import androidx.lifecycle.Observer
import com.synerix.android.mvmaker.base.AppSettings

/**
 * Rebuilds a BadgeCompatTextView's badge when its unlock state changes: kind 0 follows VIP
 * changes, kind 1 the unlocked reward keys.
 */
class CutRectCallback(private val view: BadgeCompatTextView, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 0) {
            view.isVip = AppSettings.isVip()
        }
        if (view.isProFeatureUnlocked() != view.lastProState) {
            view.updateBadgeIcon()
        }
    }
}
