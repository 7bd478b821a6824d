/*
 * Click handler that logs the home start tap, then calls startCreateProject with the fragment,
 * null and 7.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.google.common.base.m_2

class HomeStartClickHandler(private val fragment: CreateProjectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        m_2.j0("ve_1_3_home_start_tap")
        HomeFragmentBase.startCreateProject(fragment, null, 7)
    }
}
