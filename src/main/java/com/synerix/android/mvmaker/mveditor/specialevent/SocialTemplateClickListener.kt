/*
 * Click handler that sends a ShowAiTab action with "social" through the fragment's homeViewModel.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.view.View
import com.synerix.android.mvmaker.mveditor.home.ShowAiTab

class SocialTemplateClickListener(private val fragment: EventCreationFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        fragment.homeViewModel.sendAction(ShowAiTab("social"))
    }
}
