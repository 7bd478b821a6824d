/*
 * Returns a Glide request manager tied to the fragment's host activity; requireActivity throws if
 * the fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

internal class ActivityGlideProvider(private val fragment: HomeFragmentBase) : () -> RequestManager {

    override fun invoke(): RequestManager {
        return Glide.with(fragment.requireActivity())
    }
}
