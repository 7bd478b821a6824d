package com.synerix.android.mvmaker.mveditor.widget

import androidx.lifecycle.Observer

/**
 * Redraws a VipLabelImageView when its unlock state no longer matches what it shows: kind 0
 * follows VIP changes, kind 1 the reward parameters and kind 2 the unlocked reward keys.
 */
class VipLabelListener(private val view: VipLabelImageView, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (view._showingIsVipState != view.isUnlocked) {
            view.setImageResource(0)
        }
    }
}
