/*
 * Restyles the gradient title according to AppSettings.isVip(), read at call time rather than
 * taken from the isVip argument. VIP users get white text, the brand gradient colors and the
 * ic_unlimited icon; other users get the ab_white_50 color and the grey icon.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import androidx.core.content.ContextCompat
import com.synerix.android.mvmaker.base.AppSettings
import com.vidma.editor.R

class VipTextStyleUpdater(
    private val fragment: AiLabHostFragment
) : Function1<Boolean, Unit> {
    override fun invoke(isVip: Boolean) {
        // A null context means the fragment is detached, and skipping here keeps the
        // requireContext calls below from throwing.
        if (fragment.context != null) {
            if (AppSettings.isVip()) {
                val startColor = ContextCompat.getColor(fragment.requireContext(), R.color.brand_gradient_start)
                val endColor = ContextCompat.getColor(fragment.requireContext(), R.color.brand_gradient_end)
                // -1 is the ARGB value 0xFFFFFFFF, opaque white.
                fragment.binding.gradientTitle.setTextColor(-1)
                fragment.binding.gradientTitle.startColor = startColor
                fragment.binding.gradientTitle.endColor = endColor
                // Schedules a redraw so that the new gradient colors take effect.
                fragment.binding.gradientTitle.postInvalidate()
                fragment.binding.gradientTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlimited, 0, 0, 0)
            } else {
                val whiteColor = ContextCompat.getColor(fragment.requireContext(), R.color.ab_white_50)
                // This branch sets only the text color and icon, so the startColor and endColor
                // from an earlier VIP pass stay on the view.
                fragment.binding.gradientTitle.setTextColor(whiteColor)
                fragment.binding.gradientTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unlimited_grey, 0, 0, 0)
            }
        }
    }
}
