/*
 * Shows the fragment's liked templates in a staggered grid. View type 2 becomes a full-span
 * spacer, and any other type becomes a template card. The adapter keeps no list of its own: count,
 * type and item are all read from owner.likedTemplates on each call, so that list must change in
 * step with the adapter's notify calls. Each card is sized from the fragment's cover width and the
 * template's ratio. Cover and preview images load through the fragment's Glide request manager,
 * and like and item clicks go to handlers that receive the holder, owner and binding.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.export.ThumbnailTarget
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.util.AdPolicy
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import common.ClipEffectHelper
import app.databinding.SimpleBaseBinding
import app.databinding.VipCardBaseBinding
import extensions.setOnClickAction
import imageload.GlideTransformHolder

class SlideshowAdapter(val owner: TemplateLikeFragment):
    RecyclerView.Adapter<DataBindingViewHolder2>(){
    /**
     * The dp_8 size in pixels, used as the corner radius of each cover.
     */
    val itemSpacing = owner.resources.getDimensionPixelSize(R.dimen.dp_8)

    override fun getItemCount(): Int {
        return owner.likedTemplates.size
    }

    /**
     * Every element is cast to TemplateCollectionWrapper, so an element of another type throws
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return (owner.likedTemplates[position] as TemplateCollectionWrapper).type
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder2, position: Int) {
        val binding = holder.binding
        // Spacer holders use SimpleBaseBinding and are left unbound here.
        if (binding is VipCardBaseBinding) {
            val item = owner.likedTemplates[position]
                    as TemplateCollectionWrapper
            val isNew = item.isNew
            val isLiked = item.isLiked
            val data = item.collection
            val coverWidth = owner.getCoverWidth()
            // A missing ratio counts as 1. For example, a width of 300 with a ratio of 0.75 gives
            // a height of 400.
            val ratio = data.formatRatio ?: 1f
            val coverHeight = (coverWidth / ratio).toInt()
            val ivIcon = binding.ivCover
            ivIcon.updateLayoutParams<ViewGroup.LayoutParams> { width = owner.getCoverWidth();height = coverHeight }
            val thumbnailView = binding.ivThumbnail
            thumbnailView.updateLayoutParams<ViewGroup.LayoutParams> { width = owner.getCoverWidth();height = coverHeight }
            val category = data.categoryName
            val templateId = data.templateId
            ivIcon.transitionName = "${category}_$templateId"
            val r = ResolvableUrl(data.previewCoverUrl.orEmpty(), false)
            val anim = ResolvableUrl(data.previewAnimationUrl.orEmpty(), true)
            // Clearing both views first keeps a recycled card from showing the previous template
            // while the new loads run.
            ivIcon.setImageDrawable(null)
            thumbnailView.setImageDrawable(null)
            // When an animation URL exists, the cover fills the thumbnail view and the animation
            // loads into ivIcon through ThumbnailTarget. Otherwise the thumbnail view is hidden
            // and the cover loads straight into ivIcon.
            if (anim.resolve().isNotBlank()) {
                // Show the static cover as a thumbnail while the animated preview loads
                thumbnailView.visibility = View.VISIBLE
                owner.getGlideRequestManager().load(r.resolve())
                    .apply(GlideTransformHolder.transform())
                    .into(thumbnailView)
                owner.getGlideRequestManager().load(anim.resolve())
                    .into(ThumbnailTarget(binding, ivIcon, 2))
            } else {
                thumbnailView.visibility = View.GONE
                owner.getGlideRequestManager().load(r.resolve())
                    .apply(GlideTransformHolder.transform())
                    .into(ivIcon)
            }
            BannerUtils.setBannerRound(ivIcon, itemSpacing.toFloat())
            binding.descView.text = data.localTitle
            // A missing duration is formatted as 0.
            val timeText = TimeFormatUtils.formatTime((data.duration ?: 0).toLong())
            val number = binding.actionView
            number.text = timeText
            val clipCount = binding.titleView
            val string = owner.getString(R.string.vidma_clips)
            // For example, a clipNumber of 5 shows 5 followed by the vidma_clips string.
            clipCount.text = "${data.clipNumber} $string"
            val likeButton = binding.secondIcon
            likeButton.isSelected = isLiked
            likeButton.setOnClickAction(TemplateSelectClickHandler(holder, owner, binding))
            val rootContainer = binding.root
            rootContainer.setOnClickAction(TemplateItemClickHandler(holder, owner, binding))
            val newTag = binding.ivNew
            newTag.visibility = if (isNew) View.VISIBLE else View.GONE
            val viewAd = AdPolicy.isAdAllowedForType(data.vip, data.vipCountryGroup)
            val vipTag = binding.ivVip
            // The VIP tag shows only when the item is not new, AppSettings.isPremiumUnlocked() is
            // true and the template counts as unlocked. Any failed check hides it.
            vipTag.visibility = when {
                isNew -> View.GONE
                !AppSettings.isPremiumUnlocked() -> View.GONE
                !AppSettings.isTemplateUnlocked(templateId, viewAd) -> View.GONE
                else -> View.VISIBLE
            }
            // The reward parameter, with slideshow as its source, is set only on a visible tag.
            if (vipTag.visibility == View.VISIBLE) {
                vipTag.setRewardParam(RewardParam.create(TemplateCollectionParam(data, category, "slideshow"), null))
            }
            // When shouldSkipExpose returns true, the tag is set to null, which also clears a tag
            // left from an earlier bind. Otherwise the template data is stored for exposure
            // tracking.
            val needCountExpose = owner.getHomeViewModel().shouldSkipExpose(data, "slideshow", category)
            rootContainer.setTag(R.id.tag_expose_res_item, if (needCountExpose) null else data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder2 {
        if (viewType == 2) {
            // Full-width spacer item
            val binding = DataBindingUtil.inflate<SimpleBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_space,
                parent,
                false
            )
            // The spacer's height is 90dp converted to pixels. isFullSpan stretches it across
            // every staggered column, which requires the parent to use StaggeredGridLayoutManager.
            val spaceHeight = ClipEffectHelper.dpToPx(90f)
            binding.root.layoutParams =
                StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeight).apply {
                    isFullSpan = true
                }
            return DataBindingViewHolder2(binding)
        } else {
            val binding = DataBindingUtil.inflate<VipCardBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_slideshow_template,
                parent,
                false
            )
            val root = binding.root
            // The exposure handler is attached once per created view, not on every bind.
            ViewUtils.bindRootAction(root, ExposeResultHandler(binding, owner))
            return DataBindingViewHolder2(binding)
        }
    }
}
