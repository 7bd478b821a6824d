/*
 * Handles selection of a music row by wrapping its item in PlayMusic and passing it to the view
 * model's downloadMusic.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent

internal class MusicItemSelectClickListener(private val holder: RecyclerView.ViewHolder, private val owner: AutoMusicDetailAdapter): (View) -> Unit {
    override fun invoke(v: View) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            // As in the action listener, this reads the item at the holder's current adapter
            // position in the adapter's current list.
            val item = owner.currentList[position] as AudioItemComponent
            owner.autoMusicViewModel.downloadMusic(PlayMusic(item))
        }
    }
}
