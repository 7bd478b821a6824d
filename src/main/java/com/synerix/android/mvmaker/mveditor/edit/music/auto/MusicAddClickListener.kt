/*
 * Handles the add button: it finds the row's item, hides the keyboard and asks the view model to
 * download it wrapped in AddMusic.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import app.databinding.AmplifyBinding
import input.KeyboardUtils

class MusicAddClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val binding: AmplifyBinding,
    private val adapter: SearchMusicAdapter,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Clicks on a holder that has no adapter position, such as one being removed, are ignored.
        val itemPosition = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        KeyboardUtils.hideKeyboard(binding.root.context, view)
        // The item at that position must be an AudioItemComponent, or the cast throws.
        adapter.autoMusicViewModel.downloadMusic(AddMusic(adapter.differ.currentList[itemPosition] as AudioItemComponent))
    }
}
