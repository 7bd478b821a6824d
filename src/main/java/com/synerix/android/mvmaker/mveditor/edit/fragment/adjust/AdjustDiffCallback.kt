package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import androidx.recyclerview.widget.DiffUtil

/** Diff for the adjust rows: one row per adjust type; its contents are its value and selection. */
class AdjustDiffCallback : DiffUtil.ItemCallback<AdjustItem>() {
    override fun areItemsTheSame(oldItem: AdjustItem, newItem: AdjustItem): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: AdjustItem, newItem: AdjustItem): Boolean =
        oldItem == newItem
}
