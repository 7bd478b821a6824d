/*
 * Each invoke fetches EditViewModel through IncludedLayouts, with the view's context as the owner.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.effect

import androidx.lifecycle.ViewModelStoreOwner
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts
import kotlin.jvm.internal.Lambda

/**
 * 以视图的 context 作为 ViewModelStoreOwner 获取 [EditViewModel]
 */
class EffectViewModelProvider(private val view: EffectTrackView): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // The context must implement ViewModelStoreOwner; any other context makes this cast throw
        // ClassCastException.
        val owner = view.context as ViewModelStoreOwner
        return IncludedLayouts(owner).get(EditViewModel::class.java)
    }
}
