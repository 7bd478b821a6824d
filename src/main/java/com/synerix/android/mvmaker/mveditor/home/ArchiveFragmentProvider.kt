/*
 * Returns the archive fragment registered under tag "archive" in the activity's fragment manager,
 * or a new instance when none matches.
 */
package com.synerix.android.mvmaker.mveditor.home

import androidx.fragment.app.Fragment

internal class ArchiveFragmentProvider(
    private val controller: HomeTabController,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return controller.activity.supportFragmentManager.findFragmentByTag("archive") as? ArchiveProjectFragment
            ?: ArchiveProjectFragment()
    }
}
