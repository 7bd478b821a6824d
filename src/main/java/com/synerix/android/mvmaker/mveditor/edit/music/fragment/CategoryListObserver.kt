/*
 * Applies each search-result list from the view model to MusicCategoryFragment: a list equal to
 * the last one is skipped, and any other updates the empty label and the adapter, then becomes
 * lastList.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem
import com.synerix.android.mvmaker.mveditor.edit.music.LoadingMusicState
import functions.Block1

class CategoryListObserver(private val fragment: MusicCategoryFragment): Block1 {
    override fun invoke(value: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        var lst = value as List<AmplifyItem>?
        if (fragment.lastList != lst){
            fragment.localMusicViewModel.emitEvent(LoadingMusicState.INSTANCE)
            fragment.binding.tvEmpty.visibility = if (lst!!.isEmpty()) View.VISIBLE else View.GONE
            fragment.categoryAdapter?.apply {
                // The grid scrolls to the top only after the adapter has committed the new list.
                submitList(lst) {
                    fragment.binding.rvList.scrollToPosition(0)
                }
            }
            fragment.lastList = lst
        }
        return Unit
    }
}
