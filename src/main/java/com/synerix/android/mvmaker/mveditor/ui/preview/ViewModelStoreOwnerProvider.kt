/*
 * Turns a FragmentProvider into a ViewModelStoreOwner producer, which works because a Fragment is
 * itself a ViewModelStoreOwner.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    fragmentProducer: FragmentProvider
) : Function0<ViewModelStoreOwner> {
    private val ownerProducer: () -> ViewModelStoreOwner = fragmentProducer
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
