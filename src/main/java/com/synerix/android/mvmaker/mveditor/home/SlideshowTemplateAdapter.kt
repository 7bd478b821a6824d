/*
 * Binds a TemplateSublistFragment's slideshow grid from a mutable list of sections, whose type
 * picks the cell. Type 3 is a full-span button row, 2 a full-span spacer, and any other type a
 * template card. Cards are obtained through AsyncInflateManager and bound with data binding. On
 * bind they get sizes from the fragment's item width and the template ratio, plus images through
 * the fragment's Glide manager, like and VIP state, click handlers and an exposure tag. The list
 * is read by position directly, so callers must notify the adapter after changing it.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.synerix.android.mvmaker.mveditor.export.ThumbnailTarget as TemplateCoverTarget
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.specialevent.PromotionEvents
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import com.synerix.android.mvmaker.mveditor.home.AsyncInflateManager.getCachedViewOrInflate
import com.synerix.android.mvmaker.mveditor.home.AsyncInflateManager.preInflate as prepareCache
import app.databinding.FrameContainerBinding4 as ItemDiscordBtnBinding
import com.synerix.android.mvmaker.mveditor.home.ItemSlideshowTemplateBinding
import app.databinding.SimpleBaseBinding as ItemSpaceBinding
import image.ImageRequestOptions
import ui.setOnClickAction
import util.dpToPx

class SlideshowTemplateAdapter(
    val fragment: TemplateSublistFragment,
    val templates: MutableList<TemplateSection>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Despite its name, this dp_8 dimension serves only as the corner radius passed to
     * setBannerRound.
     */
    val spacing = fragment.resources.getDimensionPixelSize(R.dimen.dp_8)

    override fun getItemViewType(position: Int) = templates[position].type

    override fun getItemCount() = templates.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from onCreateViewHolder is a DataBindingViewHolder, so this cast holds. The
        // two binding checks below match distinct types, and the spacer's binding matches neither.
        val viewHolder = holder as DataBindingViewHolder
        val binding = viewHolder.binding
        val fragment = this.fragment
        if (binding is ItemSlideshowTemplateBinding) {
            val section = templates[position]
            val isNew = section.isNew
            val isLiked = section.isLiked
            val templateData = section.collection

            // Height is width divided by ratio: width 540 with ratio 0.75 gives 720. A null ratio
            // makes a square, and toInt truncates any fraction.
            val height = fragment.getItemSpacing() / (templateData.formatRatio ?: 1F)
            val intHeight = height.toInt()

            // Built from category and id, e.g. cat_7_thumb and cat_7, so the two images get
            // transition names that differ between templates.
            val extraTransCoverId = "${templateData.categoryName}_${templateData.id}_thumb"
            val extraTransTitle = "${templateData.categoryName}_${templateData.id}"

            binding.lastBgImage.transitionName = extraTransCoverId
            binding.firstBgImage.transitionName = extraTransTitle

            binding.firstBgImage.updateLayoutParams<ViewGroup.LayoutParams> {
                width = fragment.getItemSpacing()
                this.height = intHeight
            }

            binding.lastBgImage.updateLayoutParams<ViewGroup.LayoutParams> {
                width = fragment.getItemSpacing()
                this.height = intHeight
            }

            val covUrl = ResolvableUrl(templateData.previewCoverUrl ?: "", false)
            val animationUrl = ResolvableUrl(
                templateData.previewAnimationUrl ?: "",
                true
            )

            // Reset image
            binding.firstBgImage.setImageDrawable(null)
            binding.lastBgImage.setImageDrawable(null)

            // With an animation URL, lastBgImage holds the static cover and the animation goes
            // into firstBgImage through TemplateCoverTarget. Otherwise lastBgImage is hidden and
            // the cover loads into firstBgImage. Drawables are cleared first so recycled cards
            // don't show old images.
            if (!animationUrl.resolve().isBlank()) {
                binding.lastBgImage.isVisible = true
                fragment.glideRequestManager.load(covUrl.resolve()).apply(ImageRequestOptions.create())
                    .into(binding.lastBgImage)

                fragment.glideRequestManager.load(animationUrl.resolve())
                    .into(TemplateCoverTarget(binding, binding.firstBgImage, 3))
            } else {
                binding.lastBgImage.isVisible = false
                fragment.glideRequestManager.load(covUrl.resolve()).apply(ImageRequestOptions.create())
                    .into(binding.firstBgImage)
            }

            BannerUtils.setBannerRound(binding.firstBgImage, spacing.toFloat())
            BannerUtils.setBannerRound(binding.lastBgImage, spacing.toFloat())

            binding.titleView.text = templateData.localTitle

            binding.actionView.text = TimeFormatUtils.formatTime(templateData.duration?.toLong() ?: 0)

            binding.descView.text = templateData.clipNumber.toString() +
                    " " + fragment.getString(R.string.vidma_clips)

            // The like icon is set from isLiked on every bind, so a reused holder never keeps
            // another section's state.
            binding.secondIcon.isSelected = isLiked
            binding.secondIcon.setOnClickAction(
                ToggleSelectItemClickListener(viewHolder, this, binding, fragment)
            )

            binding.root.setOnClickAction(
                CoverClickHandler(viewHolder, this, binding, fragment)
            )

            binding.ivNew.isVisible = isNew

            val adAllowedForType =
                AdPolicy.isAdAllowedForType(templateData.vip, templateData.vipCountryGroup)
            // The VIP badge shows only when the template is not new, AppSettings.isVip() is true,
            // and isUnlockedFor passes for its country group with the ad-policy result. The reward
            // parameter is attached only while the badge shows.
            binding.ivVip.isVisible = !isNew && AppSettings.isVip() &&
                    AppSettings.isUnlockedFor(templateData.vipCountryGroup, adAllowedForType)
            if (binding.ivVip.isVisible) {
                binding.ivVip.setRewardParam(
                    RewardParam.createParam(
                        TemplateCollectionParam(templateData, templateData.categoryName, "slideshow"),
                        null
                    )
                )
            }

            // As in the home grid, the tag keeps the template only until checkExposed returns true
            // for the slideshow scene.
            if (this.fragment.homeViewModel.checkExposed(templateData, "slideshow", templateData.categoryName)) {
                binding.root.setTag(R.id.tag_expose_res_item, null)
            } else {
                binding.root.setTag(R.id.tag_expose_res_item, templateData)
            }
        }

        if (binding is ItemDiscordBtnBinding) {
            // Setting isFullSpan makes the button row cross every column. This assumes the
            // RecyclerView uses StaggeredGridLayoutManager, or the cast throws.
            val lp = viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            lp.isFullSpan = true
            binding.root.setOnClickListener(TimelineClickHandler(fragment, 7))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                val binding = AdjustFragmentUtils.inflateBinding(
                    parent,
                    R.layout.item_discord_btn,
                    parent,
                    false,
                ) as ItemDiscordBtnBinding
                DataBindingViewHolder(binding)
            }
            2 -> {
                val binding = AdjustFragmentUtils.inflateBinding(
                    parent,
                    R.layout.item_space,
                    parent,
                    false,
                ) as ItemSpaceBinding
                // The spacer is 90dp tall for VIP users or when no promotion is active, otherwise
                // 140dp, and it spans all columns.
                val height = if (AppSettings.isVip() || !PromotionEvents.isPromotionActive()) 90f.dpToPx() else 140f.dpToPx()
                binding.root.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                ).apply {
                    isFullSpan = true
                }
                DataBindingViewHolder(binding)
            }
            else -> {
                val context = this.fragment.requireContext()
                // The card view comes from getCachedViewOrInflate, and preInflate is then called
                // for the same layout with the fragment's configuration. The bind line throws if
                // the view is not a data-binding layout.
                val view = getCachedViewOrInflate(
                    context,
                    R.layout.item_slideshow_template,
                    null,
                    parent,
                    20,
                )
                val configuration = this.fragment.resources.configuration
                prepareCache(configuration, R.layout.item_slideshow_template, null, 0, 28)

                val binding = DataBindingUtil.bind<ItemSlideshowTemplateBinding>(view)!!

                ViewUtils.bindAction(binding.root, ExposeClickReporter(binding, this.fragment))
                DataBindingViewHolder(binding)
            }
        }
    }
}
