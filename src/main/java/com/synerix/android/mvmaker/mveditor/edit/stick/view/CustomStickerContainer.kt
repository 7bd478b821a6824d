/*
 * Builds a sticker panel that inflates a shared grid layout into itself and exposes that grid
 * under two property names, arranged in four columns with equal spacing on both axes.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.SpacingItemDecoration
import app.sticker3.BaseStickerContainer
import com.vidma.editor.R

class CustomStickerContainer(context: Context, attributeSet: AttributeSet?) :
    BaseStickerContainer(context, attributeSet, 0) {

    val recyclerView: RecyclerView

    /** The sticker grid under the name the custom-sticker list observer uses. */
    val activityRv: RecyclerView get() = recyclerView

    init {
        // Passing true attaches the inflated views to this container, so requireViewById below can
        // find historyRv; without it that lookup would throw.
        LayoutInflater.from(context).inflate(R.layout.sticker_recent_history_container, this, true)
        recyclerView = requireViewById(R.id.historyRv)
        val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.dp_8)
        recyclerView.addItemDecoration(SpacingItemDecoration(spacing, spacing, 0))
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
    }

}
