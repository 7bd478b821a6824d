/*
 * Drives a staggered grid of TemplateSection items. Each section's type picks a layout in
 * createBinding, and bindItem fills either a template card or the header with history and
 * recommended labels. Cards take their width, Glide manager, favorite state and exposure state
 * from the owning SearchTemplateFragment and its homeViewModel. Click handlers receive the holder,
 * binding, adapter and fragment so they can act on whichever item is bound. Every row other than a
 * card uses full-span StaggeredGridLayoutManager params so it covers all columns.
 */
package com.synerix.android.mvmaker.mveditor.home

import holder.BindingHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter
import com.synerix.android.mvmaker.mveditor.export.ThumbnailTarget
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.google.android.material.chip.Chip
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import common.TimelineUtils
import app.databinding.ItemEmptyBinding
import app.databinding.PlainBaseBinding as ItemRecommendedTemplatesBinding
import com.synerix.android.mvmaker.mveditor.home.ItemSlideshowTemplateBinding
import app.databinding.TemplateRecommendSearchBinding
import app.reflect.ViewExtensions
import imageload.GlideTransformHolder
import org.json.JSONObject

/**
 * Items are diffed with the fragment's SEARCH_POOL callback, cast to the TemplateSection item
 * type.
 */
class TemplateListAdapter(val fragment: SearchTemplateFragment) :
    DataBindingListAdapter<TemplateSection>(SearchTemplateFragment.SEARCH_POOL as androidx.recyclerview.widget.DiffUtil.ItemCallback<TemplateSection>) {

    /**
     * Branches on the binding's concrete class; a binding that matches neither branch is left
     * untouched.
     */
    override fun bindItem(holder: BindingHolder, item: TemplateSection, position: Int) {
        val binding = holder.binding
        if (binding is ItemSlideshowTemplateBinding) {
            val collection = item.collection
            // The height keeps the template's aspect ratio at the shared width: for example, width
            // 300 with formatRatio 0.75 gives 400, and a null ratio gives a square.
            val itemHeight = (fragment.thumbnailWidth / (collection.formatRatio ?: 1.0f)).toInt()
            binding.ivCover.updateLayoutParams {
                width = fragment.thumbnailWidth
                height = itemHeight
            }
            binding.ivThumbnail.updateLayoutParams {
                width = fragment.thumbnailWidth
                height = itemHeight
            }
            val categoryName = collection.categoryName
            val templateId = collection.templateId
            // The transition name joins category and template id, so the same template listed
            // under two categories gets two distinct names.
            val transitionName = categoryName + "_" + templateId
            val coverView = binding.ivCover
            coverView.transitionName = transitionName
            val favorite = fragment.homeViewModel.isFavorite(collection)
            val cover = ResolvableUrl(collection.previewCoverUrl ?: "", false)
            val animation = ResolvableUrl(collection.previewAnimationUrl ?: "", true)
            // Templates in the "hidden" category use the search_recommend entrance; the entrance
            // goes into the reward parameter and the exposure check further down.
            val entrance = if (categoryName == "hidden") {
                "search_recommend"
            } else {
                "search"
            }

            // Both images are cleared first so a recycled holder does not keep showing the
            // previous item's picture while the new loads run.
            coverView.setImageDrawable(null)
            binding.ivThumbnail.setImageDrawable(null)
            // With an animated preview, the static cover goes to the thumbnail and the animation to the cover view.
            if (animation.resolve().isNotBlank()) {
                binding.ivThumbnail.visibility = View.VISIBLE
                fragment.glideRequestManager.load(cover.resolve())
                    .apply(GlideTransformHolder.globalOptions())
                    .into(binding.ivThumbnail)
                val animationRequest = fragment.glideRequestManager.load(animation.resolve())
                // The animated preview goes to a ThumbnailTarget that is given the whole binding
                // rather than only the view.
                animationRequest.into(ThumbnailTarget(binding, coverView, 1))
            } else {
                binding.ivThumbnail.visibility = View.GONE
                fragment.glideRequestManager.load(cover.resolve())
                    .apply(GlideTransformHolder.globalOptions())
                    .into(coverView)
            }

            BannerUtils.setBannerRound(coverView, TimelineUtils.dpToPx(8f).toFloat())
            binding.tvTitle.text = collection.localTitle
            // A null duration is formatted as zero.
            val duration = TimeFormatUtils.formatTime(collection.duration?.toLong() ?: 0L)
            binding.tvDuration.text = duration
            val clips = fragment.getString(R.string.vidma_clips)
            // For example, clipNumber 5 shows as "5" followed by the localized clips word.
            binding.tvClips.text = "${collection.clipNumber} $clips"
            val isVipTemplate = AdPolicy.isVip(collection.vip, collection.vipCountryGroup)
            val vipLabel = binding.ivVip
            // The badge needs both a VIP user and AppSettings treating this template as a VIP
            // resource; isVipTemplate itself comes from the template's vip flag and country group.
            vipLabel.visibility = if (AppSettings.isVip() && AppSettings.isVipResource(templateId, isVipTemplate)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The reward parameter is attached whenever the template is VIP, whether or not the
            // badge is visible.
            if (isVipTemplate) {
                val param = TemplateCollectionParam(collection, entrance, "search")
                vipLabel.setRewardParam(RewardParamCreator.createParam(param, null))
            }

            val favoriteView = binding.ivFavorite
            favoriteView.isSelected = favorite
            // Listeners are set again on every bind, so they capture the current holder and
            // binding instead of those from an earlier item.
            ViewExtensions.setOnSingleClickListener(favoriteView, ToggleSelectClickListener(holder, binding, this, fragment))
            val root = binding.root
            ViewExtensions.setOnSingleClickListener(root, ItemClickHandler(holder, binding, this, fragment))
            binding.ivNew.visibility = View.GONE
            // The root's expose tag holds the collection only while its exposure for this entrance
            // is unreported; a null tag marks the item as already reported.
            if (fragment.homeViewModel.isExposureReported(collection, "search", entrance)) {
                root.setTag(R.id.tag_expose_res_item, null)
            } else {
                root.setTag(R.id.tag_expose_res_item, collection)
            }
        } else if (binding is TemplateRecommendSearchBinding) {
            // The history section is rebuilt from the current list on each bind; an empty list
            // hides the title, the clear button and the chip group together.
            val history = fragment.homeViewModel.searchHistory()
            if (history.isEmpty()) {
                binding.tvSearchHistory.visibility = View.GONE
                binding.tvClearHistory.visibility = View.GONE
                binding.cgSearchHistory.visibility = View.GONE
            } else {
                binding.tvSearchHistory.visibility = View.VISIBLE
                binding.tvClearHistory.visibility = View.VISIBLE
                binding.cgSearchHistory.visibility = View.VISIBLE
                // Old chips are removed first, so rebinding does not add duplicates; the
                // recommended group is cleared the same way below.
                binding.cgSearchHistory.removeAllViews()
                ViewExtensions.setOnSingleClickListener(binding.tvClearHistory, ClearHistoryClickHandler(this, fragment, binding))
                for (keyword in history) {
                    // Chips are inflated unattached and then added, so each one gets layout params
                    // generated by the chip group.
                    val chip = fragment.layoutInflater.inflate(R.layout.search_flow_item, binding.cgSearchHistory, false) as Chip
                    chip.text = keyword
                    binding.cgSearchHistory.addView(chip)
                    ViewExtensions.setOnSingleClickListener(chip, SearchHistoryClickAction(fragment, keyword))
                }
            }

            binding.cgRecommend.removeAllViews()
            // Recommended labels come from remote config when available, otherwise the default list is used.
            var labels: Iterable<String> = fragment.emptyOptions
            if (!ViewExtensions.skipRemoteConfig) {
                val config = TimelineUtils.remoteConfig().getString("template_recommend")
                if (config.isNotBlank()) {
                    // If the config is malformed, the assignment never runs and labels stay at
                    // emptyOptions; valid JSON without a labels array yields an empty list, so no
                    // recommended chips appear.
                    runCatching {
                        val array = JSONObject(config).optJSONArray("labels")
                        val list = ArrayList<String>()
                        if (array != null) {
                            val length = array.length()
                            for (index in 0 until length) {
                                // optString turns non-string entries into strings rather than
                                // skipping them.
                                val label: String = array.optString(index)
                                list.add(label)
                            }
                        }
                        labels = list
                    }
                }
            }

            for (label in labels) {
                val chip = fragment.layoutInflater.inflate(R.layout.search_flow_item, binding.cgRecommend, false) as Chip
                chip.text = label
                binding.cgRecommend.addView(chip)
                ViewExtensions.setOnSingleClickListener(chip, SearchTagClickAction(fragment, label))
            }
        }
    }

    /**
     * The section's type is used directly as the view type, and createBinding maps it to a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].type
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding: ViewDataBinding
        when (viewType) {
            // Types 1001 and 1004 share the card layout, so bindItem handles both through the same
            // branch.
            1001, 1004 -> {
                val itemBinding = AdjustFragmentUtils.inflateBinding(parent, R.layout.item_slideshow_template, parent, false) as ItemSlideshowTemplateBinding
                binding = itemBinding
                // The SearchExposureReporter action is attached to the root once per created
                // holder, not on each bind.
                ViewUtils.setOnClickAction(binding.root, SearchExposureReporter(itemBinding, fragment))
            }
            1002 -> {
                val emptyBinding = AdjustFragmentUtils.inflateBinding(parent, R.layout.item_empty, parent, false) as ItemEmptyBinding
                binding = emptyBinding
                emptyBinding.tvEmpty.text = fragment.getString(R.string.vidma_no_template_found)
                // Full-span params make this row fill the whole grid width instead of a single
                // column.
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.isFullSpan = true
                binding.root.layoutParams = layoutParams
            }
            1003 -> {
                binding = AdjustFragmentUtils.inflateBinding(parent, R.layout.item_recommended_templates, parent, false) as ItemRecommendedTemplatesBinding
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.isFullSpan = true
                binding.root.layoutParams = layoutParams
            }
            1005 -> {
                binding = AdjustFragmentUtils.inflateBinding(parent, R.layout.template_recommend_search, parent, false) as TemplateRecommendSearchBinding
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.isFullSpan = true
                binding.root.layoutParams = layoutParams
            }
            else -> throw IllegalArgumentException("illegal view type: $viewType")
        }
        return binding
    }
}
