/*
 * Reports that a transition item was shown. When invoked with a Long value above 500, it reads the
 * TransitionInfo tagged on the item's root view. If the adapter has not yet seen that id, it
 * records the id and logs a show event, plus a VIP-only event for VIP users.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transition

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.synerix.android.media.editorbase.base.TransitionInfo
import com.synerix.android.mvmaker.base.AppSettings
import com.google.common.base.m_2
import com.vidma.editor.R
import coil.fetch.d_2

class TransitionExposeReporter(
    private val binding: ViewDataBinding,
    private val adapter: TransitionAdapter,
) : (Long) -> Unit {
    override fun invoke(binding: Long) {
        // Values of 500 or less do nothing and leave the tag in place for a later call.
        if (binding > 500L) {
            val info = this.binding.root.getTag(R.id.tag_expose_res_item) as? TransitionInfo
            if (info != null && !adapter.exposedIds.contains(info.transitionId)) {
                adapter.exposedIds.add(info.transitionId)
                val bundle = Bundle()
                bundle.putString("type", info.categoryId)
                d_2.v(info.categoryId, "_", info.name, bundle, "id")
                bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
                m_2.k0("ve_3_11_transition_res_show", bundle)
                if (AppSettings.isVip()) {
                    m_2.k0("ve_3_11_vip_transition_res_show", bundle)
                }
            }
            // The tag is cleared after any value above 500, whether or not an event was sent, so
            // the view reports again only after it is tagged anew.
            this.binding.root.setTag(R.id.tag_expose_res_item, null)
        }
    }
}
