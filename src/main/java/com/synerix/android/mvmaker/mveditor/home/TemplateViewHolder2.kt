package com.synerix.android.mvmaker.mveditor.home

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the create screen's list: its binding (one of the row layouts) and the screen it belongs to. */
class TemplateViewHolder2(val fragment: CreateProjectFragment, val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
