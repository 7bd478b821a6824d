/*
 * A function object that returns Glide's request manager for the given fragment, used as a lazy
 * initializer.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class GlideManagerProvider(private val fragment:Fragment) : () -> RequestManager {

    override fun invoke(): RequestManager {
        return Glide.with(fragment)
    }

}
