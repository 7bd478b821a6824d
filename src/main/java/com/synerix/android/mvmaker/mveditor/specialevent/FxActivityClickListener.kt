/*
 * Click handler that asks HomeFragmentBase to navigate from the fragment with the "fx_activity"
 * key and 6.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.view.View
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase

class FxActivityClickListener(
    private val fragment: EventCreationFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        HomeFragmentBase.navigate(fragment, "fx_activity", 6)
    }
}
