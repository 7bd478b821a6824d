/*
 * Appends tabSize empty tabs to the tab layout; zero adds none.
 */
package com.synerix.android.mvmaker.mveditor.home

/**
 * 批量添加Tab.
 */
internal fun TemplateListFragment.addTabs(tabSize: Int) {
    repeat(tabSize) {
        binding.tabLayout.addTab(binding.tabLayout.newTab())
    }
}
