/*
 * Tells the held AnimationAdapter that the item at the given position changed; both dispatchKind
 * branches make the same notifyItemChanged call.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationAdapter

internal final class NotifyItemChangedRef(var receiver: AnimationAdapter, val dispatchKind: Int) :
    Function1<Int, Unit> {
    operator override fun invoke(targetPosition: Int): Unit {
        when (dispatchKind) {
            0 -> receiver.notifyItemChanged(targetPosition)
            else -> receiver.notifyItemChanged(targetPosition)
        }
    }
}
