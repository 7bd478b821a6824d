/*
 * Creates a new DurationSeekListener bound to the fragment on every call, never reusing one.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation

class DurationSeekListenerFactory(private val fragment: AnimationFragment) :
    Function0<DurationSeekListener> {
    override fun invoke(): DurationSeekListener {
        return DurationSeekListener(fragment)
    }
}
