/*
 * A click listener that hands a tap on any view to the owning activity's back-press dispatcher.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View

internal class BackPressClickHandler2(private val owner: FragmentProducer) : Function1<View, kotlin.Unit> {
    public override fun invoke(it: View) {
        val activity = owner.activity
        // When the owner has no activity, nothing happens.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
