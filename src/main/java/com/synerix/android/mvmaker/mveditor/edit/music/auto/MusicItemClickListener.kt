package com.synerix.android.mvmaker.mveditor.edit.music.auto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.google.common.base.m_2
import app.databinding.AmplifyBinding
import input.KeyboardUtils

class MusicItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val binding: AmplifyBinding,
    private val adapter: SearchMusicAdapter,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val itemPosition = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        KeyboardUtils.hideKeyboard(binding.root.context, view)
        val music = adapter.differ.currentList[itemPosition] as AudioItemComponent
        val oldPosition = adapter.findPosition(adapter.autoMusicViewModel.searchText)
        // With row 3 selected, tapping row 3 gives true and redraws nothing; tapping row 5 redraws
        // rows 3 and 5.
        val isSelected = oldPosition == itemPosition
        if (!isSelected) {
            if (music.isFavorite()) {
                music.removeFavorite()
            }
            if (oldPosition >= 0) {
                // A Unit payload requests a partial rebind of the row instead of a full rebind.
                adapter.notifyItemChanged(oldPosition, Unit)
            }
            if (music.audio.getExtraInfo().isNotBlank()) { //非空
                m_2.l0("ve_4_10_music_copyright_show", AutoMusicEventParams.copyrightShow)
            }
            adapter.notifyItemChanged(itemPosition, Unit)
        }
        // Does nothing when no listener is set.
        adapter.musicListener?.onMusicSelected(music, isSelected)

    }
}
