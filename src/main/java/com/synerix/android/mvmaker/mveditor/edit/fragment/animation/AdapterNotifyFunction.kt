/*
 * Redraws one animation item by passing the position it receives to the adapter's
 * notifyItemChanged.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

class AdapterNotifyFunction(private val receiver: AnimationAdapter, val variant: Int) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        receiver.notifyItemChanged(p1)
    }
}
