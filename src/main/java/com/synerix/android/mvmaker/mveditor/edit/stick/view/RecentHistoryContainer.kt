/*
 * Inflates the recent-history layout into itself and keeps its grid and empty-state views. The
 * grid uses four columns with medium spacing, and actionMode starts Idle for the owner to change.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.SpacingItemDecoration
import app.sticker3.BaseStickerContainer
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerMode
import com.vidma.editor.R

/**
 * Recent stick history
 */

class RecentHistoryContainer(context: Context, attributeSet: AttributeSet?) :
    BaseStickerContainer(context, attributeSet, 0) {

    val historyRv: RecyclerView
    val tvEmpty: View

    var actionMode: StickerMode = StickerMode.Idle

    init {
        // Uses the same layout as CustomStickerContainer, so this container also finds its grid by
        // the id historyRv, and additionally needs tvEmpty inside it.
        LayoutInflater.from(context).inflate(R.layout.sticker_recent_history_container, this, true)
        historyRv = requireViewById(R.id.historyRv)
        tvEmpty = requireViewById(R.id.tvEmpty)
        val spacing = historyRv.resources.getDimensionPixelSize(R.dimen.dp_4)
        historyRv.addItemDecoration(SpacingItemDecoration(spacing, spacing, 0))
        historyRv.layoutManager = GridLayoutManager(historyRv.context, 4)
    }

}
