/*
 * Rebuilds the home template sections in the fragment's itemList from a map of section names to
 * template lists, unless a preference hides templates or they are disabled. The layout is top,
 * banner and bottom, then a header and a template row for each section, then the create item, so n
 * sections give 2n + 4 items.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.bean.VideoItem

class HomeTemplateListUpdater(private val fragment: CreateProjectFragment) :
    Function1<LinkedHashMap<String, List<HomeTemplateBean>>, Unit> {
    override fun invoke(sectionMap: LinkedHashMap<String, List<HomeTemplateBean>>) {
        val showHomeTemplates = AppPrefs.getPreferences().getBoolean(
            "show_home_templates",
            !AppSettings.isTemplateHiddenByDefault(true)
        )
        if (!showHomeTemplates) return
        if (AppSettings.isTemplateDisabled()) return
        val oldLen = fragment.itemList.size
        val newLen = 2 * sectionMap.size + 4
        // A list of the same size is treated as unchanged in shape, so only the template rows
        // (type 105) are rebound in place.
        if (oldLen == newLen) {
            val adapter = fragment.adapter
            if (adapter != null) {
                var i = 0
                fragment.itemList.forEach {
                    val idx = i++
                    if (it.type == 105) {
                        adapter.notifyItemChanged(idx, Unit)
                    }
                }
            }
            return
        }
        // More than 3 items means sections were already added, so the list is reset to its three
        // fixed items and the adapter is reattached at the end instead of being told about
        // inserts.
        if (oldLen > 3) {
            // remove old templates
            fragment.itemList.clear()
            fragment.itemList.add(fragment.topItem)
            fragment.itemList.add(fragment.bannerItem)
            fragment.itemList.add(fragment.bottomItem)
        }
        var insertPos = oldLen
        sectionMap.forEach { (section, templates) ->
            fragment.itemList.add(
                HomeBean(102, section, null, 4)
            )
            fragment.itemList.add(
                HomeBean(105, "", templates.toMutableList(), 2)
            )
            insertPos += 2
        }
        fragment.itemList.add(fragment.createItem)
        insertPos += 1
        if (oldLen > 3) {
            fragment.binding.rvList.adapter = fragment.adapter
        } else {
            // Example: starting from 3 items with 3 sections, 7 items are reported as inserted
            // from position 3.
            fragment.adapter?.notifyItemRangeInserted(oldLen, insertPos - oldLen)
        }
    }
}
