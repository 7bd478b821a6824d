package com.synerix.android.mvmaker.mveditor.home

class HomeAdapterInitCoroutine(
    private val fragment: TemplateListFragment
) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(100)

        val dataList = fragment.getHomeViewModel().categories.value
        // A null or empty template list leaves the pager untouched, so repeated runs do nothing
        // harmful.
        if (dataList != null) {
            if (dataList.isNotEmpty()) {
                // Set up the pager only if it has no adapter yet
                if (fragment.binding.pager.adapter == null) {
                    fragment.applyTemplateList(dataList)
                }
            }
        }
    }
}
