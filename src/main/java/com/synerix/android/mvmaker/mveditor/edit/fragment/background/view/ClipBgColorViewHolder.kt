package com.synerix.android.mvmaker.mveditor.edit.fragment.background.view

/** A swatch row of the clip background colour list (its ImageView is the colour button). */
typealias ClipBgColorViewHolder = BackgroundIconViewHolder
