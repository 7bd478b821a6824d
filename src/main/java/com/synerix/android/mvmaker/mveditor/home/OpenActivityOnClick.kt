/*
 * Click handler that calls startIapFlow with the fragment's activity and the CREATE_CLICK event
 * name; if the fragment has no activity, the click does nothing.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import app.reflect.ViewExtensions

class OpenActivityOnClick(
    private val owner: CreateProjectFragment
):Function1<View, Unit>{
    override fun invoke(v: View) {
        owner.getActivity()?.let {
            extensions.startIapFlow(
                it,
                HomeTabEventNames.CREATE_CLICK
            )
        }
    }
}
