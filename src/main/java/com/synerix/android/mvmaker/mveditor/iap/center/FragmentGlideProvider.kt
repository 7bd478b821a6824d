package com.synerix.android.mvmaker.mveditor.iap.center

import com.bumptech.glide.b_2

class FragmentGlideProvider(private val adapter: EffectDetailAdapter) : () -> com.bumptech.glide.n_2 {
    /**
     * adapter.activity is read on every call, not once at construction.
     */
    override fun invoke() = b_2.g(adapter.activity)
}
