/*
 * Turns the fetched categories into the panel's category list. It keeps the first category for
 * each key, puts viewModel.lazyScope.value in front and gives every key a LiveData in
 * retrofitServiceMap, with "Auto" sharing searchResults. It then posts the list, or an empty list
 * when the input is empty.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.lifecycle.MutableLiveData
import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio

class BuildCategoryListCoroutine (private val viewModel: SearchAutoMusicViewModel, private val list: List<AudioCategoryItem>) {
    suspend fun run() {
        if (list.isNotEmpty()) {
            val clist = ArrayList<AudioCategoryItem>()
            val seenKeys = LinkedHashMap<String, Int>()

            // Keep only the first category of each key
            list.forEach { category ->
                val key = category.category.key ?: ""
                if (!seenKeys.containsKey(key)) {
                    clist.add(category)
                    seenKeys[key] = 1
                }
            }
            val list = ArrayList<AudioCategoryItem>().apply {
                // The leading entry is not checked against the others; if its key repeats, the
                // later entry's LiveData replaces the earlier one in the map.
                add(viewModel.lazyScope.value)
                addAll(clist)
            }
            list.forEach { category ->
                val key = category.category.key ?: ""
                if (key == "Auto") {
                    // Sharing searchResults means a post to retrofitServiceMap["Auto"] updates the
                    // list the panel observes.
                    viewModel.retrofitServiceMap[key] = viewModel.searchResults
                } else {
                    viewModel.retrofitServiceMap[key] = MutableLiveData<List<OnlineAudio>>()
                }
            }
            // postValue is used because this may run off the main thread.
            viewModel.categoryList.postValue(list)
        } else {
            viewModel.categoryList.postValue(emptyList<AudioCategoryItem>())
        }
    }
}
