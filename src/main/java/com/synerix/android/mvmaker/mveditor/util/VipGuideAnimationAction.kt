/*
 * Acts as a one-argument function that removes tryBinding's root from group. It then adds tag to
 * the string set stored in AppPrefs under key_show_vip_guide_animation.
 */
package com.synerix.android.mvmaker.mveditor.util

import android.view.View
import android.view.ViewGroup
import app.databinding.ViewBindingBase2
import com.synerix.android.mvmaker.base.AppPrefs

class VipGuideAnimationAction(
    private val group: ViewGroup,
    private val tryBinding: ViewBindingBase2,
    private val tag: String
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        group.removeView(tryBinding.root)
        val stringSet = AppPrefs.appPrefs.getStringSet("key_show_vip_guide_animation", LinkedHashSet<String>())
        if (stringSet != null) {
            // The stored set is copied before adding, because SharedPreferences forbids changing
            // the set that getStringSet returns. A tag already stored stays a single entry.
            val set = LinkedHashSet<String>()
            set.addAll(stringSet)
            set.add(tag)
            val editor = AppPrefs.appPrefs.edit()
            editor.putStringSet("key_show_vip_guide_animation", set)
            editor.apply()
        }
    }
}
