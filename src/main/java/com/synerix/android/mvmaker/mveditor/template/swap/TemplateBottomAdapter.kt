/*
 * Binds template collections into thumbnail cards showing clip count and duration, each sized to
 * its template's aspect ratio. Images load through Glide, either as one static cover or as a still
 * cover plus an animated preview. Tapping a card other than the fragment's current templateInfo
 * stores it and asks the swap view model to select it, reporting progress through the fragment's
 * progressLiveData. Tapping the current card again only seeks the paused preview.
 */
package com.synerix.android.mvmaker.mveditor.template.swap

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VfxThumbnailTarget
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.bumptech.glide.RequestManager
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import app.databinding.ItemActionBinding as ItemTemplateBottomListBinding
import dimens.dpToPx
import dimens.dpToPxInt
import ext.setOnSafeClickListener
import imageload.GlideTransformHolder
import app.template.TemplateCollection

class TemplateBottomAdapter(
    val fragment: TemplateBottomFragment,
    val glide: RequestManager,
    val list: List<TemplateCollection>
) : androidx.recyclerview.widget.RecyclerView.Adapter<TemplateViewHolder>() {

    /**
     * This is the base edge in pixels: the shorter side of each card uses it, and the longer side
     * is scaled by the ratio.
     */
    val thumbWidth = ((80f).dpToPxInt())
    val thumbCornerRadius = 4f.dpToPx()

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val model = list.getOrNull(position) ?: return
        with(holder.binding) {
            tvBottom.text = TimeFormatUtils.formatTime(model.duration?.toLong() ?: 0)
            tvTop.text = "${model.clipNumber} ${fragment.getString(R.string.vidma_clips)}"
            // The ratio is width over height, defaulting to 1 when unknown. For example, with a
            // 200 px base, ratio 0.5 gives 200x400 and ratio 2 gives 400x200.
            val ratio = model.formatRatio ?: 1f
            var thumbImgWidth = thumbWidth
            var thumbImgHeight = (thumbWidth / ratio).toInt()
            if (ratio > 1) {
                thumbImgHeight = thumbWidth
                thumbImgWidth = (thumbWidth * ratio).toInt()
            }
            ivCover.layoutParams = ivCover.layoutParams.also {
                it.width = thumbImgWidth
                it.height = thumbImgHeight
            }
            ivThumbnail.layoutParams = ivThumbnail.layoutParams.also {
                it.width = thumbImgWidth
                it.height = thumbImgHeight
            }
            // Clearing both images keeps a recycled holder from showing the previous item's
            // pictures while the new loads run.
            ivCover.setImageDrawable(null)
            ivThumbnail.setImageDrawable(null)
            val previewCover =
                ResolvableUrl(model.previewCoverUrl ?: "", false)
            val previewAnimation = ResolvableUrl(model.previewAnimationUrl ?: "", true)
            // A blank resolved animation URL marks a static template. In that case ivThumbnail is
            // hidden and only the cover loads, into ivCover at the card size.
            val isAnimated = previewAnimation.resolve().isNotBlank()
            if (isAnimated) {
                ivThumbnail.isVisible = true
                // In the animated case, the still cover goes into ivThumbnail and the animation
                // goes into ivCover through VfxThumbnailTarget.
                glide.load(previewCover.resolve())
                    .apply(GlideTransformHolder.transformOptions())
                    .into(ivThumbnail)
                glide.load(previewAnimation.resolve())
                    .into(VfxThumbnailTarget(this, ivCover))
            } else {
                ivThumbnail.isVisible = false
                glide.load(previewCover.resolve())
                    .apply(GlideTransformHolder.transformOptions())
                    .override(thumbImgWidth, thumbImgHeight)
                    .into(ivCover)
            }
            BannerUtils.setBannerRound(ivCover, thumbCornerRadius)
            root.setOnSafeClickListener {
                // The position is read at click time rather than captured at bind time, since the
                // holder may have moved. A stale position returns silently.
                val m = this@TemplateBottomAdapter.list.getOrNull(holder.bindingAdapterPosition)
                    ?: return@setOnSafeClickListener
                if (fragment.templateInfo?.templateId != m.templateId) {
                    fragment.templateInfo = m
                    fragment.swapViewModel.onCollectionSelected(fragment.progressLiveData, m.templateId ?: "")
                } else {
                    // Same template tapped again: seek the preview to the project's current position
                    val controller = fragment.templateAdapter
                    if (controller != null) {
                        val previewer = controller.previewer
                        val project = StreamingProjectManager.currentProject
                        // A seek happens only when a project exists, the controller is active and
                        // playback is stopped, so a repeat tap never interrupts playback.
                        if (project != null && controller.isActive) {
                            if (!StreamingContextController.isPlaying()) {
                                val window = previewer.binding.templateLiveWindow
                                window.seekTimeline(project.currentPosition(), false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the card layout through AdjustFragmentUtils without attaching it to the parent,
     * then casts the result to the item binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TemplateViewHolder(
            AdjustFragmentUtils.inflateBinding(
                parent, R.layout.item_template_bottom_list, parent, false
            ) as ItemTemplateBottomListBinding
        )
}
