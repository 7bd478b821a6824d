/*
 * Binds home-screen template cards and leading spacer cells in a ListAdapter diffed by
 * ITEM_CALLBACK, with each bean's type used as the view type. Type 104 gets a template card and
 * type 103 a fixed-width Space. Only TemplateViewHolder cards whose bean carries a template are
 * filled on bind. Cover width and spacer width are lazy pixel values taken from the screen. One
 * decoration instance is shared by every RecyclerView the adapter attaches to.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxThumbnailTarget
import com.synerix.android.mvmaker.mveditor.export.ExportItemOffsetDecoration
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.bumptech.glide.RequestManager
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import app.project.DiffCallback
import com.synerix.android.mvmaker.mveditor.home.ItemHomeTemplateDetailBinding
import image.ImageRequestOptions
import ui.setOnClickAction
import util.dpToPx

class HomeTemplateAdapter(
    val viewModel: HomeViewModel,
    val requestManager: RequestManager
) : ListAdapter<HomeTemplateBean, RecyclerView.ViewHolder>(ITEM_CALLBACK) {
    val coverCornerRadius by lazy { 8F.dpToPx() }
    val spaceWidth by lazy { 15F.dpToPx() }
    val itemGap by lazy { 8F.dpToPx() }
    /**
     * Two covers fill the screen width minus a spaceWidth margin on each side and one itemGap
     * between them. With 1dp = 3px on a 1080px screen: (1080 - 90 - 24) / 2 = 483px, and integer
     * division drops any odd pixel.
     */
    val coverSize by lazy { (Resources.getSystem().displayMetrics.widthPixels - 2 * spaceWidth - itemGap) / 2 }
    val spacingDecoration = ExportItemOffsetDecoration(this, 3)

    companion object {
        val ITEM_CALLBACK = DiffCallback(15) as androidx.recyclerview.widget.DiffUtil.ItemCallback<HomeTemplateBean>
    }

    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removing before adding means re-attaching the adapter never adds the same decoration
        // twice, which would double its offsets.
        recyclerView.removeItemDecoration(spacingDecoration)
        recyclerView.addItemDecoration(spacingDecoration)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spacer holders have nothing to bind, and beans with a null template are skipped as well.
        if (holder !is TemplateViewHolder) return

        val homeTemplateBean = getItem(position)
        val template = homeTemplateBean.template ?: return

        val covUrl = ResolvableUrl(template.previewCoverUrl ?: "", false)
        val animationUrl = ResolvableUrl(
            template.previewAnimationUrl ?: "",
            true
        )

        val binding = holder.binding
        binding.ivCover.let { ivCover ->
            ivCover.updateLayoutParams<ViewGroup.LayoutParams> {
                width = coverSize
            }

            binding.ivThumbnail.let { ivThumbnail ->
                ivThumbnail.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = coverSize
                }
            }

            // Reset image
            ivCover.setImageDrawable(null)
            binding.ivThumbnail.setImageDrawable(null)

            // With an animation URL, ivThumbnail shows the static cover underneath while the
            // animation loads into ivCover through VfxThumbnailTarget. Without one, the thumbnail
            // is hidden and the cover goes straight into ivCover. Both drawables are cleared first
            // so a recycled card never shows the previous template's images.
            if (animationUrl.resolve().isNotBlank()) {
                binding.ivThumbnail.isVisible = true
                this.requestManager.load(covUrl.resolve()).apply(ImageRequestOptions.create())
                    .into(binding.ivThumbnail)
                this.requestManager.load(animationUrl.resolve())
                    .into(VfxThumbnailTarget(holder, binding.ivCover))
            } else {
                binding.ivThumbnail.isVisible = false
                this.requestManager.load(covUrl.resolve()).apply(ImageRequestOptions.create())
                    .into(binding.ivCover)
            }

            BannerUtils.setBannerRound(binding.ivCover, coverCornerRadius.toFloat())
            BannerUtils.setBannerRound(binding.ivThumbnail, coverCornerRadius.toFloat())

            binding.tvTitle.text = template.localTitle
        }

        // A null duration formats as 0. The text reads as the formatted duration, a bar, then the
        // clip count and the localized clips word, e.g. "<duration> | 6 <clips>".
        val duration = TimeFormatUtils.formatTime(template.duration?.toLong() ?: 0)
        val clips = binding.root.resources.getString(R.string.vidma_clips)
        val info = "$duration | ${template.clipNumber} $clips"
        binding.tvInfo.text = info

        binding.root.setOnClickAction(TemplateNewBadgeClickListener(holder, this, homeTemplateBean))

        binding.ivNew.isVisible = homeTemplateBean.isNew

        // The root's tag holds the template only while checkExposed returns false for the home
        // scene; once it returns true, the tag is cleared.
        if (this.viewModel.checkExposed(template, "home", template.categoryName)) {
            binding.root.setTag(R.id.tag_expose_res_item, null)
        } else {
            binding.root.setTag(R.id.tag_expose_res_item, template)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 104: template item, 103: leading space
        return when (viewType) {
            104 -> {
                val binding = AdjustFragmentUtils.inflateBinding(
                    parent,
                    R.layout.item_home_template_detail,
                    parent,
                    false,
                ) as ItemHomeTemplateDetailBinding
                ViewUtils.bindAction(binding.root, ExposeClickHandler(binding, this))
                TemplateViewHolder(binding, this)
            }
            103 -> {
                val view = Space(parent.context, null)
                // The spacer is spaceWidth pixels wide, the same side margin that coverSize
                // subtracts.
                view.layoutParams = RecyclerView.LayoutParams(spaceWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                AnimationItemViewHolder(view)
            }
            else -> {
                // Any bean type other than 104 or 103 throws here.
                throw IllegalArgumentException("illegal view type: $viewType")
            }
        }
    }
}
