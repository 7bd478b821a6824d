package com.synerix.android.mvmaker.mveditor.template.preview

import androidx.recyclerview.widget.DiffUtil
import app.template.TemplateCollection

/**
 * List diff of preview templates (the merged list callbacks' kind 17): the same id is the same
 * item, equal values are the same content.
 */
class TemplateItemDiff(@JvmField val kind: Int) : DiffUtil.ItemCallback<TemplateCollection>() {
    override fun areItemsTheSame(oldItem: TemplateCollection, newItem: TemplateCollection): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TemplateCollection, newItem: TemplateCollection): Boolean =
        oldItem == newItem
}
