/*
 * Reuses the TemplateListFragment tagged "template" in the activity's fragment manager, or returns
 * a new, unadded instance when nothing or another fragment type is found.
 */
package com.synerix.android.mvmaker.mveditor.home

internal class TemplateFragmentProvider(private val owner: HomeTabController) : () -> TemplateListFragment {

    override fun invoke(): TemplateListFragment {
        val fragment = owner.activity.supportFragmentManager.findFragmentByTag("template")
        val templateFragment = if (fragment is TemplateListFragment) {
            fragment
        } else {
            null
        }
        return templateFragment ?: TemplateListFragment()
    }
}
