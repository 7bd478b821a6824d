/*
 * Supplies a Glide RequestManager tied to the adapter's activity, so image loads follow that
 * activity's lifecycle.
 */
package com.synerix.android.mvmaker.mveditor.iap.center

import com.bumptech.glide.Glide

class FragmentGlideProvider(private val adapter: EffectDetailAdapter) : () -> com.bumptech.glide.RequestManager {
    override fun invoke() = Glide.with(adapter.activity)
}
