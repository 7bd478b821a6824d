/*
 * Publishes the hot-audio list and the category page to the view model. Hot items are paired with
 * positions taken in turn from favoriteItems. Categories are de-duplicated by name, and each new
 * name gets a fresh pendingDownloads entry. The unique categories are then framed by fixed
 * view-model entries and passed to searchResultLiveData.
 */
package com.synerix.android.mvmaker.mveditor.edit.music

import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio

class UpdateCategoryListJob(
    val mViewModel: MusicViewModel2,
    private val hotAudioList: List<OnlineAudio>,
    private val categoryList: List<AudioCategoryItem>,
) {

    fun run() {
        val resultList = ArrayList<AudioItemComponent>()
        val iterator = mViewModel.favoriteItems
        var i = 0
        for (v in hotAudioList) {
            // Positions cycle through favoriteItems: with 3 entries, hot items 0 to 4 use entries
            // 0, 1, 2, 0 and 1.
            i %= iterator.size
            val position = iterator[i++].toInt()
            val element = AudioItemComponent(audio = v, position = position)
            resultList.add(element)
        }
        mViewModel.categoryLiveData.l(resultList)
        val result = ArrayList<AudioCategoryItem>()

        if (categoryList.isNotEmpty()) {
            val temp = ArrayList<AudioCategoryItem>()
            val categoryListTemp = HashMap<String, Int>()
            for (item in categoryList) {
                val name = item.category.name ?: ""

                // The first item with each name wins; null names count as the empty name, so they
                // all collapse into one.
                if (!categoryListTemp.containsKey(name)) {
                    temp += item
                    categoryListTemp[name] = 1
                    mViewModel.pendingDownloads[name] = androidx.lifecycle.p0_2()
                }
            }
            // The order is topTags, then recommendedList only when hot audio exists, then
            // headerLabels, the unique categories, and featuredIds.
            result.add(mViewModel.topTags)

            if (hotAudioList.isNotEmpty()) {
                result.add(mViewModel.recommendedList)
            }

            result.add(mViewModel.headerLabels)
            result += temp
            result.add(mViewModel.featuredIds)

            mViewModel.searchResultLiveData.i(result)
        } else {
            mViewModel.searchResultLiveData.i(emptyList<AudioCategoryItem>())
        }
    }
}
