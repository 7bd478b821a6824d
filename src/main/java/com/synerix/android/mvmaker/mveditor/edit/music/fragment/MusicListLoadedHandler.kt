/*
 * Takes a loaded music list, submits it to the adapter and then hides the loading view.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import app.callbacks.ViewActionRunnable

internal class MusicListLoadedHandler(private val owner: FragmentProducer) : Function1<List<Any?>, kotlin.Unit> {
    public override fun invoke(it: List<Any?>) {
        val adapter = owner.adapter
        adapter?.submitList(it, ViewActionRunnable(owner, 6))
        // 8 is View.GONE; the view is hidden even when the adapter is null.
        owner.binding.loading.setVisibility(8)
    }
}
