/*
 * Reacts to a Boolean flag by switching the back and badge icons of a CaptionFragment's binding.
 * True disables both icons and dims them, and false enables them again at full opacity.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import kotlin.jvm.internal.Lambda

class SubtitleButtonsEnabledObserver(private val captionFragment: CaptionFragment) : Lambda<Any>(1), wg.Block1{
    override fun invoke(it: Any) : Any{
        // Anything other than a Boolean makes this cast throw ClassCastException.
        it as Boolean
        if(it){
            val backIcon = captionFragment.binding.let{binding ->
                binding.backIcon
            }
            val badgeIcon = captionFragment.binding.let{binding ->
                binding.badgeIcon
            }
            backIcon.isEnabled = false
            badgeIcon.isEnabled = false
            // An alpha of 0.3 gives the disabled icons a dimmed look, and the 1.0 alpha in the
            // other branch undoes it.
            backIcon.alpha = 0.3f
            badgeIcon.alpha = 0.3f
        }else{
            val backIcon = captionFragment.binding.let{binding ->
                binding.backIcon
            }
            val badgeIcon = captionFragment.binding.let{binding ->
                binding.badgeIcon
            }
            backIcon.isEnabled = true
            badgeIcon.isEnabled = true
            backIcon.alpha = 1.0f
            badgeIcon.alpha = 1.0f
        }
        return Unit
    }
}
