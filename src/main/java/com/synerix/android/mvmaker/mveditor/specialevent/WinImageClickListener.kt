package com.synerix.android.mvmaker.mveditor.specialevent

import android.view.View

/**
 * Tap on the event page's prize image: opens the official rules page, where the prizes are
 * described (the same page as the rules link, OpenRulesAction).
 */
class WinImageClickListener(private val fragment: EventCreationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        OpenRulesAction(fragment)(view)
    }
}
