/*
 * Turns a fragment producer into a ViewModelStoreOwner producer by casting the fragment it
 * returns.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(private val ownerProducer: Function0<Fragment>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Every androidx Fragment implements ViewModelStoreOwner, so this cast holds for any
        // fragment returned.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
