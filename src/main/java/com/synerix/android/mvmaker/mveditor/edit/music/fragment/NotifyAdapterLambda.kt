package com.synerix.android.mvmaker.mveditor.edit.music.fragment

/**
 * Tells the fragment's adapter its header changed, and does nothing while the adapter is null.
 */
class NotifyAdapterLambda(private val fragment: LocalMusicFragment2) : () -> Unit {

    override fun invoke() {
        val adapter = fragment.adapter
        adapter?.notifyHeaderChanged()
    }
}
