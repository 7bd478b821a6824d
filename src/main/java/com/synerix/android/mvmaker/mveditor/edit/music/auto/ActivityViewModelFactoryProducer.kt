/*
 * Returns the host activity's default view model factory, so view models requested here are built
 * as the activity builds them; throws if detached.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
