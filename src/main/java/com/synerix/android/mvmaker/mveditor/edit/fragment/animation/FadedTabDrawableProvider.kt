/*
 * Loads the tab indicator drawable fully transparent, with its bounds set to its minimum size.
 * Tabs without an animation then hold a drawable the same size as the visible one. The result is
 * null if the resource fails to load.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.vidma.editor.R

class FadedTabDrawableProvider(private val fragment: AnimationFragment) :
    Function0<Drawable?> {
    override fun invoke(): Drawable? {
        val iconDrawable =
            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_animation_tab_set)
        if (iconDrawable != null) {
            iconDrawable.setAlpha(0)
        }
        if (iconDrawable != null) {
            iconDrawable.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)
        }
        return iconDrawable
    }
}
