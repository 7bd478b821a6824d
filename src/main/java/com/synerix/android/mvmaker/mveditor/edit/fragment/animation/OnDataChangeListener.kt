/*
 * Redraws the indicators on the three animation tabs whenever the animation config changes. For
 * each tab index it gets that slot's status from SubtitleAnimationViewModel.selectInfo. It then
 * sets the tab label's right-hand compound drawable: the tab's own indicator from the fragment's
 * first lazy list when the slot is selected, otherwise the transparent drawable from the second
 * lazy. A null status counts as not selected.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel
import com.vidma.editor.R
import java.util.ArrayList

class OnDataChangeListener(private val fragment: AnimationFragment) :
    Function1<AnimationConfig, Unit> {
    override fun invoke(p1: AnimationConfig) {
        // Shows the indicator on each tab that has an animation set, a transparent one otherwise
        for (i in 0 until 3) {
            val tabStatus = SubtitleAnimationViewModel.selectInfo(i, p1)
            val topDrawables =
                if (tabStatus != null && tabStatus.isSelected) {
                    val drawables: ArrayList<Drawable> =
                        fragment.firstLazy.value
                    // This indexes the list by tab, so it needs at least i + 1 entries, and three
                    // entries to cover every tab.
                    drawables[i]
                } else {
                    // Every unselected tab receives this same drawable instance.
                    val drawable: Drawable? = fragment.secondLazy.value
                    drawable
                }

            // A missing tab, custom view or tvName label skips that tab without error, and the
            // other tabs are still updated.
            val currentTab = fragment.binding.tabLayout.getTabAt(i)
            if (currentTab != null) {
                val view = currentTab.customView
                if (view != null) {
                    val tvName = view.findViewById<TextView>(R.id.tvName)
                    if (tvName != null) {
                        tvName.setCompoundDrawables(
                            null,
                            null,
                            topDrawables,
                            null
                        )
                    }
                }
            }
        }
    }
}
