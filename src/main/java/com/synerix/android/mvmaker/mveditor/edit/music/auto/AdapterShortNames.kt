package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The list adapter's differ as the click handlers name it (its currentList is the shown list). */
internal val <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.differ: ListAdapter<T, VH>
    get() = this
