/*
 * Builds a list holding three separately loaded copies of the tab indicator drawable. Each copy
 * gets its bounds set to its minimum size, because setCompoundDrawables draws a drawable with the
 * bounds it already has. A copy that fails to load is skipped, so the list can hold fewer than
 * three entries.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.vidma.editor.R

class TabDrawablesProvider(private val fragment: AnimationFragment) :
    Function0<ArrayList<Drawable>> {
    override fun invoke(): ArrayList<Drawable> {
        val tabDrawables = ArrayList<Drawable>()
        for (i in 0 until 3) {
            val iconDrawable =
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_animation_tab_set)
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)
            }
            iconDrawable?.let {
                tabDrawables.add(it)
            }
        }
        return tabDrawables
    }
}
