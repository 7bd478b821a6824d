/*
 * Runs when a toolbar item has stayed on screen for a given time. Once an item has stayed longer
 * than 1500, its tagged effect is passed once per id to m_2.k0, together with type, id, source and
 * VIP flag.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import android.os.Bundle
import app.databinding.ToolbarItemBinding
import com.synerix.android.mvmaker.base.AppSettings
import com.vidma.editor.R

class ResExposeListener(
    private val binding: ToolbarItemBinding,
    private val adapter: VfxDetailListAdapter
) : (Long) -> Unit {
    override fun invoke(stayTime: Long) {
        if (stayTime > 1500) {
            val tag = binding.root.getTag(R.id.tag_expose_res_item)
            val wrapper = tag as? VideoFxWrapper
            val fxDetail = wrapper?.fxDetail
            if (fxDetail != null) {
                val vm = adapter.viewModel
                val type = fxDetail.type.orEmpty()
                val id = type + "_" + fxDetail.displayName.orEmpty()
                // add returns false for an id already present, so each type_displayName pair, such
                // as motion_Glow, is sent only once until pendingIds is cleared.
                if (vm.pendingIds.add(id)) {
                    val params = Bundle().apply {
                        putString("type", type)
                        putString("id", id)
                        putString("from", adapter.pipType)
                        putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                    }
                    com.google.common.base.m_2.k0("ve_3_20_video_fx_res_show", params)
                    if (AppSettings.isVip()) {
                        com.google.common.base.m_2.k0("ve_3_20_vip_video_fx_res_show", params)
                    }
                }
            }
            // Clearing the tag stops this binding from being counted again until it is tagged
            // anew.
            binding.root.setTag(R.id.tag_expose_res_item, null)
        }
    }
}
