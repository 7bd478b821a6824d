/*
 * At a valid adapter position, a cached item gets its usage recorded, its icon hidden and its row
 * notified. Every valid click then calls m_2.l0 with a CategoryTapLogger and dispatches the item
 * as a MusicCategoryItem.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.synerix.android.mvmaker.mveditor.amplify.AmplifyItem
import com.synerix.android.mvmaker.mveditor.edit.music.MusicCategoryItem
import com.google.common.base.m_2
import app.databinding.CoverBaseBinding
import holder.BindingHolder

class MusicItemClickListener(private val holder: BindingHolder, private val item: AmplifyItem, private val adapter: AudioCategoryAdapter, private val binding: androidx.databinding.ViewDataBinding) : (View) -> Unit {
    override fun invoke(p1: View) {
        val adapterPosition = holder.getBindingAdapterPosition()
        // -1 means the holder has no adapter position, so nothing at all happens.
        if (adapterPosition != -1) {
            if (item.isCached()) {
                item.recordUsage()
                // The as cast throws ClassCastException if binding is not a CoverBaseBinding.
                val ivNew = (binding as CoverBaseBinding).iconView
                ivNew.visibility = View.GONE
                adapter.notifyItemChanged(adapterPosition, null)
            }
            m_2.l0("ve_4_2_music_online_category_tap", CategoryTapLogger(item))
            val category = MusicCategoryItem(item)
            adapter.audioViewModel.dispatch(category)
        }
    }
}
