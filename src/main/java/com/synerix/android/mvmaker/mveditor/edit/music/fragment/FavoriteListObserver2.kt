/*
 * Reacts to each new favorites list. The item whose audio id equals the shared view model's
 * selectedId is marked selected and takes its selectedState, and every other item is unmarked. The
 * no-favorites message shows only for an empty list, and the adapter receives the list.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.view.View
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.vidma.editor.R

internal class FavoriteListObserver2(val owner: FavoriteMusicFragment) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        val list = obj as List<AudioItemComponent>
        // The copy is taken before the loop but holds the same item objects, so the flags set
        // below still reach the adapter.
        val list1 = list.toMutableList()
        for (item in list) {
            val audio = item.audio
            item.apply {
                if (owner.sharedViewModel.selectedId == audio.id()) {
                    isSelected = true
                    state = owner.sharedViewModel.selectedState
                } else {
                    isSelected = false
                }
            }
        }
        owner.binding.apply {
            imageView.visibility = View.GONE
            messageText.visibility = if (list1.isNotEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            messageText.setText(R.string.no_favorites)
        }
        owner.adapter?.submitList(list1)
        com.google.common.base.m_2.l0("ve_4_8_music_favorite_page_show", FavoriteListObserver2Lambda(list))
        return Unit
    }
}
