/*
 * Reuses the activity's fragment tagged "create" when it is a CreateProjectFragment, otherwise
 * builds a new one.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class CreateFragmentProvider(private val controller: HomeTabController) :
    () -> CreateProjectFragment {
    override fun invoke(): CreateProjectFragment =
        controller.activity.supportFragmentManager.findFragmentByTag("create") as? CreateProjectFragment
            ?: CreateProjectFragment()
}
