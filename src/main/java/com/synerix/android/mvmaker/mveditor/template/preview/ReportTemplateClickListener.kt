/*
 * Handles the report button on the preview panel. It opens the report form through an ACTION_VIEW
 * intent in a new task, hides the button, and saves the template id in preferences under
 * filter_templates. It then removes that id from the home view model's all, recent, matched,
 * search and fallback lists. After that it edits either the wrappers LiveData or the section map
 * and category tabs. It ends with onTemplateChanged, so the fragment reacts only after every list
 * has been updated.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

import android.content.Intent
import android.net.Uri
import android.view.View
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils
import com.synerix.android.mvmaker.mveditor.home.HomeTemplateBean
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel
import com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper
import com.bumptech.glide.d_2
import com.google.common.base.m_2
import com.google.gson.Gson
import app.template.TemplateCollection
import app.databinding.PreviewPanelBinding

internal class ReportTemplateClickListener(
    private val fragment: TemplatePreviewFragment,
    private val thisWith: PreviewPanelBinding,
    private val templateCollection: TemplateCollection
) : (View) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") view: View) {
        m_2.j0("ve_10_2_slideshow_player_report_click")
        // Any exception from starting the activity, such as having no app that can open the link,
        // is caught, so the button is still hidden and the template still removed.
        runCatching {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }
        val btnReport = thisWith.btnReport
        btnReport.visibility = View.GONE
        // 存到存储
        val templateId = templateCollection.templateId ?: ""
        val filterList = d_2.q()
        filterList.add(templateId)
        AppPrefs.putString(
            "filter_templates",
            Gson().toJson(RecordTemplates(filterList))
        )
        val homeViewModel = fragment.homeViewModel
        homeViewModel.allTemplates.removeIf { wrapper ->
            (wrapper as? TemplateCollection)?.templateId == templateId
        }
        // With no template left, recentTemplates is filtered by type 1 instead of by template id.
        if (homeViewModel.allTemplates.isEmpty()) {
            MediaEditUtils.retainMatching(homeViewModel.recentTemplates,
                { cardItem -> (cardItem as? HomeTemplateBean)?.type == 1 },
                null)
        } else {
            homeViewModel.recentTemplates.removeIf { cardItem ->
                (cardItem as? HomeTemplateBean)?.template?.templateId == templateId
            }
        }
        // This is an exact id match.
        homeViewModel.matchedTemplates.removeIf { filterItem ->
            (filterItem as? TemplateCollection)?.templateId == templateId
        }
        // When no matched template remains, every search result goes too.
        if (homeViewModel.matchedTemplates.isEmpty()) {
            homeViewModel.searchResults.clear()
        } else {
            homeViewModel.searchResults.removeIf { cardItem ->
                (cardItem as? TemplateCollection)?.templateId == templateId
            }
        }
        homeViewModel.fallbackResults.removeIf { wrapper ->
            (wrapper as? TemplateCollection)?.templateId == templateId
        }
        HomeViewModel.removeLike(templateCollection, false)
        val live = homeViewModel.wrappersLiveData
        // If wrappersLiveData holds a list, only that list is edited; otherwise the section map and
        // category tabs are rebuilt.
        if (live.value != null) {
            // toMutableList copies the current value, so the list held by the LiveData itself is
            // never edited in place.
            val list: MutableList<TemplateCollectionWrapper> = live.value?.toMutableList()
                ?: mutableListOf()
            // The id goes into hiddenCategories (pruned by HomeTabController on resume) only when a
            // wrapper was actually removed.
            if (list.removeIf { wrapper ->
                    wrapper.collection.templateId == templateCollection.templateId
                }) {
                HomeViewModel.hiddenCategories.add(templateCollection.templateId ?: "")
            }
            // A lone wrapper of type 102 left in the list is dropped as well. For example, [type
            // 102] becomes empty, while [type 102, type 1] stays as it is.
            if (list.size == 1 && list[0].type == 102) {
                list.clear()
            }
            live.i(list)
        } else {
            // LinkedHashMap keeps the sections in the source map's order while the map is rebuilt.
            val sectionDataList = LinkedHashMap<String, List<TemplateCollectionWrapper>>()
            val sectionMap = homeViewModel.currentTemplateData
            @Suppress("UNCHECKED_CAST")
            val map = sectionMap.value as? Map<String, List<TemplateCollectionWrapper>>
            // isModify records whether any section lost a wrapper, and the rebuilt map is handed
            // to sectionMap only in that case.
            var isModify = false
            map?.entries?.forEach { (key, value) ->
                val list: MutableList<TemplateCollectionWrapper> = value.toMutableList()
                if (list.removeIf { wrapper ->
                        d_2.q().contains(wrapper.collection.templateId)
                    }) {
                    isModify = true
                }
                // A section emptied by the removal is left out of the rebuilt map. For example, a
                // section whose only wrapper was removed disappears.
                if (list.isNotEmpty()) {
                    sectionDataList[key] = list
                }
            }
            if (isModify) {
                sectionMap.i(sectionDataList)
            }
            // 记录已没有模版的分区
            val removeNameSets = mutableSetOf<String>()
            homeViewModel.categoryTemplates.entries.forEach { (key, value) ->
                value.removeIf { wrapper ->
                    wrapper.collection.templateId == templateCollection.templateId
                }
                // When a category has no type-1 wrapper left, the likes category is cleared in
                // place but keeps its tab. Any other category is queued for tab removal.
                if (value.firstOrNull { wrapper -> wrapper.type == 1 } == null) {
                    if (homeViewModel.likesCategory == key) {
                        value.clear()
                    } else {
                        removeNameSets.add(key)
                    }
                }
            }
            if (removeNameSets.isNotEmpty()) {
                val sectionTabs = homeViewModel.categories
                val list = sectionTabs.value
                val arrayList = list?.toMutableList() ?: mutableListOf()
                // Tabs are matched by name against the queued categories, and the edited list is
                // set only when at least one tab was removed.
                if (arrayList.removeIf { item -> removeNameSets.contains(item.name) }) {
                    sectionTabs.i(arrayList)
                }
            }
        }
        fragment.onTemplateChanged()
    }
}
