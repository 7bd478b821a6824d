package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle
import app.databinding.TwoImageButtonBinding
import com.synerix.android.mvmaker.base.AppSettings
import com.vidma.editor.R

/**
 * Exposure of an AI lab style row: told how long (ms) the row stayed on screen. A stay over
 * 1500 ms reports the style tagged on the row (tag_expose_res_item) once per page; the tag is
 * cleared so the row counts again only after it is bound again.
 */
class ExposeStyleItemTask(
    private val binding: TwoImageButtonBinding,
    private val host: AiLabHostFragment
) : (Long) -> Unit {
    override fun invoke(stayTime: Long) {
        if (stayTime > 1500) {
            val model = binding.root.getTag(R.id.tag_expose_res_item) as? AIStyleModel
            if (model != null && host.exposedStyleIds.add(model.allStyleKey)) {
                val params = Bundle().apply {
                    putString("type", "allStyle")
                    putString("id", model.allStyleKey)
                    putString("entrance", "home_ailab")
                    putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                }
                com.google.common.base.m_2.k0("ve_11_10_ai_lab_res_show", params)
            }
            binding.root.setTag(R.id.tag_expose_res_item, null)
        }
    }
}
