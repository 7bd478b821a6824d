/*
 * Binds AdjustItem rows to the adjust item layout. Each row shows an icon, a label, a selection
 * dot, a vip badge and a two-sided progress bar worked out from item.value. Selection is stored on
 * the items themselves in isSelected. selectItem changes it and redraws, with the Unit payload,
 * only the rows whose flag changed. A tap selects its row before onItemClickListener runs.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.vidma.editor.R
import app.databinding.LayoutAdjustItemBinding as ProgressItemBinding
import app.project.DiffCallback
import holder.BindingHolder
import timeline.TimelineUtils
import views.setOnClickAction

class AdjustAdapter(diffCallback: DiffUtil.ItemCallback<AdjustItem>) :
    DataBindingListAdapter<AdjustItem>(diffCallback) {


    companion object {
        /**
         * The one shared diff callback that AdjustAdapterFactory passes to every adapter it makes.
         */
        val DIFF_CALLBACK = AdjustDiffCallback()
    }

    /**
     * Receives the tapped item and its adapter position at tap time; when null, a tap still
     * changes the selection.
     */
    var onItemClickListener: ((item: AdjustItem, position: Int) -> Unit)? = null

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ProgressItemBinding {

        return AdjustFragmentUtils.inflateBindingChecked(
            parent,
            "parent",
            R.layout.layout_adjust_item,
            parent,
            false
        ) as ProgressItemBinding
    }

    override fun bindItem(holder: BindingHolder, item: AdjustItem, position: Int) {
        val binding = holder.binding as ProgressItemBinding
        // Only positive ids are set on the image.
        if (item.iconResId > 0) {
            binding.badgeImage.setImageResource(item.iconResId)
        }
        // If the string lookup throws, the label is left empty and binding goes on.
        val txt = try {
            binding.root.context.getString(item.displayNameStringRes)
        } catch (e: Throwable) {
            ""
        }
        binding.labelText.text = txt
        binding.labelText.isSelected = item.isSelected
        binding.ivDot.isVisible = item.isSelected

        //vip 标签
        val vipLabel = binding.vipLabel
        vipLabel.isVisible = item.isVip
        // A null rewardParam marks a badge view that has not been set up yet, so the param is set
        // and the action is posted only once per view. Later rebinds of the same view skip this.
        if (item.isVip && vipLabel.rewardParam == null) {
            vipLabel.rewardParam = RewardParam("adjust")
            vipLabel.post(com.applovin.impl.sdk.DeferredAction(7, this, holder))
        }
        // For a vip user on a vip row, the badge gets a 6dp end margin and an 8dp bottom margin.
        // Assigning the params back makes the view apply them.
        if (AppSettings.isVipUser() && item.isVip) {
            (vipLabel.layoutParams as ConstraintLayout.LayoutParams)
                .also { layoutParams ->
                    layoutParams.marginEnd = TimelineUtils.dpToPx(6f)
                    layoutParams.bottomMargin = TimelineUtils.dpToPx(8f)
                    vipLabel.layoutParams = layoutParams
                }
        }
        //进度条
        val progressView = binding.progressView
        progressView.totalValue = 100f
        // The bar runs on a scale of 100. A value of 30 gives right 30 and left 0, and a value of
        // -40 gives left 40 and right 0. A value of 0 takes the else branch, so both sides are 0.
        if (item.value > 0) {
            progressView.rightValue = item.value
            progressView.leftValue = 0f
        } else {
            progressView.leftValue = -item.value
            progressView.rightValue = 0f
        }
        binding.itemLayout.setOnClickAction {
            // The position is read at click time because rows may have moved since binding.
            // NO_POSITION, such as during a removal, ends the tap with no effect.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickAction Unit
            // Selected first, so that the listener takes the tapped row as the one the ruler edits.
            selectItem(item)
            onItemClickListener?.invoke(item, index)
        }
    }

    /**
     * Items are matched with ==, so every item equal to item is selected and all other rows are
     * cleared. If item is not in the list, every row is deselected.
     */
    fun selectItem(item: AdjustItem) {
        for ((index, subItem) in currentList.withIndex()) {
            if (subItem == item) {
                subItem.isSelected = true
                notifyItemChanged(index, Unit)
            } else if (subItem.isSelected) {
                subItem.isSelected = false
                notifyItemChanged(index, Unit)
            }
        }
    }

    /**
     * Redraws the row of [item]: [full] rebinds it whole, otherwise with the Unit payload (a
     * partial rebind, as in selectItem). An item not in the list is ignored.
     */
    fun refreshItem(item: AdjustItem, full: Boolean) {
        // indexOf matches with equals and finds the first equal item only.
        val index = currentList.indexOf(item)
        if (index < 0) return
        if (full) notifyItemChanged(index) else notifyItemChanged(index, Unit)
    }
}
