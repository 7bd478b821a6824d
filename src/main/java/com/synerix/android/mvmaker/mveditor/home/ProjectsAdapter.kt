/*
 * Shows the create screen's project list as a ListAdapter of VideoItems and picks a layout from
 * each item's ProjectKind ordinal. PROJECT and LATEST_PROJECT get square-thumbnail cards, SPACE
 * gets a fixed-width Space, and EMPTY gets a screen-wide placeholder whose text triggers a
 * refresh. Binding fills only the cards: it loads each cover image and routes badge and card
 * clicks to the owner's fragment.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.ViewGroup
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoundedCardBinding2
import app.databinding.SingleTextBinding4
import app.project.ProjectKind
import views.setOnClickAction
import ui.TimelineUtils
import strings.StringFormatter
import helpers.ClipEffectHelper
import com.synerix.android.mvmaker.mveditor.bean.VideoItem
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItemViewHolder
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher
import com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import kotlin.jvm.internal.Ref

class ProjectsAdapter(val fragment: CreateProjectFragment) : ListAdapter<VideoItem, RecyclerView.ViewHolder>(VideoItem.diffCallback) {
    /**
     * Spacing values are wrapped in Lazy from HomeEntryFactory providers and read only when first
     * needed.
     */
    val spacing: Lazy<Number> = ClipEffectHelper.createLazy(HomeEntryFactory.spacingProvider) as Lazy<Number>
    val secondarySpacing: Lazy<Number> = ClipEffectHelper.createLazy(HomeEntryFactory.secondarySpacingProvider) as Lazy<Number>
    /**
     * The thumbnail size calculator receives this adapter, and its value sets the size of every
     * card's image.
     */
    val thumbnailSize: Lazy<Number> = ClipEffectHelper.createLazy(ThumbnailSizeCalculator(this))

    /**
     * Held as one instance so onAttachedToRecyclerView can remove it before adding it again.
     */
    val itemDecoration = com.synerix.android.mvmaker.mveditor.export.ExportItemOffsetDecoration(this, 1)

    /**
     * Converts the spacing to whole pixels with toInt, so a fractional value such as 12.7 becomes
     * 12.
     */
    fun spacingPx(): Int {
        return spacing.value.toInt()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's ProjectKind ordinal is the view type that onCreateViewHolder branches on. A
        // null item throws here.
        return getItem(position)!!.type.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removing first keeps a single copy of the decoration when the adapter is attached to a
        // RecyclerView that already has it.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only project cards are bound; Space and empty-state holders carry no per-item data.
        val holder2 = holder as? HomeItemViewHolder
        if (holder2 != null) {
            val item = getItem(position)!!
            val hashCode = item.hashCode()
            // sortOrder is overwritten with the item's hash code on every bind.
            item.sortOrder = hashCode
            val binding = holder2.binding
            binding.subtitleText.setText(item.projectName)
            binding.titleText.setText(TimeFormatUtils.formatTime(item.durationMs))
            val roundedImage = binding.roundedImage
            // Stays -1 unless the image falls back to a video thumbnail, in which case the item's
            // start time is used.
            var videoTime = -1L
            // Image source order: the in-memory cover bitmap, then a cover whose path is valid,
            // then the item's thumb.
            val model = if (item.coverBitmap != null) {
                item.coverBitmap
            } else {
                val coverInfo = item.coverInfo
                if (coverInfo != null && coverInfo.isPathValid()) {
                    coverInfo.path
                } else {
                    if (item.isVideoThumb) {
                        videoTime = item.startTimeMs
                    }
                    item.thumb
                }
            }
            // The callback reads the returned request back through this reference.
            val requestRef = Ref.ObjectRef<Any?>()
            requestRef.element = ViewUtils.loadImage(roundedImage, model, videoTime, CoverImageRequestBuilder(requestRef), 2)
            val textView = binding.badgeImage
            textView.setOnClickListener(ClickDispatcher(12, holder2.owner.fragment, item))
            binding.root.setOnClickAction(ItemClickAction(holder2.owner.fragment, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Regular and latest projects share the card layout, with the image forced to a square of
        // thumbnailSize.
        if (viewType == ProjectKind.PROJECT.ordinal || viewType == ProjectKind.LATEST_PROJECT.ordinal) {
            val binding = AdjustFragmentUtils.inflateBinding(parent, R.layout.item_home_project_list_item, parent, false) as RoundedCardBinding2
            val roundedImage = binding.roundedImage
            val layoutParams = roundedImage.layoutParams
            if (layoutParams == null) {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
            layoutParams.width = thumbnailSize.value.toInt()
            layoutParams.height = thumbnailSize.value.toInt()
            roundedImage.setLayoutParams(layoutParams)
            viewHolder = HomeItemViewHolder(this, binding)
        } else if (viewType == ProjectKind.SPACE.ordinal) {
            val space = Space(parent.context, null)
            // The spacer is spacingPx wide and its height wraps its content, since -2 is
            // WRAP_CONTENT.
            space.setLayoutParams(RecyclerView.LayoutParams(spacingPx(), -2))
            viewHolder = AnimationItemViewHolder(space)
        } else {
            // Any ordinal other than EMPTY is rejected, so creating a holder for a ProjectKind
            // without a branch here throws.
            if (viewType != ProjectKind.EMPTY.ordinal) {
                throw IllegalArgumentException(StringFormatter.concat("illegal view type: ", viewType))
            }
            val binding = AdjustFragmentUtils.inflateBinding(parent, R.layout.item_home_project_empty, parent, false) as SingleTextBinding4
            binding.textView.setOnClickAction(HomeRefreshClickListener(fragment))
            // The empty placeholder spans the full screen width rather than a card width.
            val layoutParams = RecyclerView.LayoutParams(TimelineUtils.screenWidth(), -2)
            binding.root.setLayoutParams(layoutParams)
            viewHolder = AnimationItemViewHolder(binding.root)
        }
        return viewHolder
    }
}
