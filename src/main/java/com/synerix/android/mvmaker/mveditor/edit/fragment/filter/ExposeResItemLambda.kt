/*
 * Reports a filter row as shown. When called with a value above 500, it reads the FilterItem
 * tagged on the row's root view, builds a key from category and name, and sends a
 * "ve_3_1_filter_res_show" event only the first time that key enters the adapter's visibleKeys.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.FilterItemBinding

class ExposeResItemLambda(
    private val binding: FilterItemBinding,
    private val adapter: FilterEffectAdapter
) : Function1<Long, Unit> {
    // Reports the tagged item once per key and clears the tag afterwards
    override fun invoke(it: Long) {
        // At 500 or below nothing happens and the tag stays for a later call.
        if (it > 500L) {
            val tag = binding.getRoot().getTag(R.id.tag_expose_res_item)
            val filterItem = tag as? FilterItem
            if (filterItem != null) {
                val effectTypeStr = filterItem.category.name
                // Example: category "Retro" and name "Fade" give "Retro_Fade", which also becomes
                // the event's id.
                val itemKey = "${effectTypeStr}_${filterItem.name}"
                val visibleKeys = adapter.visibleKeys
                // visibleKeys belongs to the adapter, so a key is reported once across all rows it
                // binds.
                if (!visibleKeys.contains(itemKey)) {
                    visibleKeys.add(itemKey)
                    m_2.l0(
                        "ve_3_1_filter_res_show",
                        FilterEventFromOwnerLambda(effectTypeStr, itemKey, adapter)
                    )
                }
            }
            // Cleared even when nothing was reported, so a repeat call does nothing until the row
            // is tagged again.
            binding.getRoot().setTag(R.id.tag_expose_res_item, null)
        }
    }
}
