/*
 * Builds the emoji sticker panel. It inflates its own layout, keeps the grid, empty-state and
 * loading views, and lays out the grid in seven columns with narrow spacing. The default sticker
 * width and height are private and lazily resolved, so outside callers read them only through the
 * companion functions.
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
import app.sticker3.ThumbnailSize
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerMode
import com.vidma.editor.R

class EmojiStickerContainer(context: Context, attributeSet: AttributeSet?) :
    BaseStickerContainer(context, attributeSet, 0) {

    /**
     * The ThumbnailSize.SIZE_2 initializer runs once, on first read; later reads reuse that value.
     */
    private val defaultStickerWith: Int by lazy(ThumbnailSize.SIZE_2)

    private val defaultStickerHeight: Int by lazy(ThumbnailSize.SIZE_1)

    companion object {
        /** The size a picked emoji sticker is added at, as the item click listener reads it. */
        @JvmStatic
        fun stickerWidthOf(container: EmojiStickerContainer): Int = container.defaultStickerWith

        @JvmStatic
        fun stickerHeightOf(container: EmojiStickerContainer): Int = container.defaultStickerHeight
    }

    val emojiRv: RecyclerView
    val tvEmpty: View
    val loadingView: View

    /**
     * Starts as StickerMode.Idle and is never changed inside this class, so whoever owns the
     * container is responsible for updating it.
     */
    var actionMode: StickerMode = StickerMode.Idle

    init {
        LayoutInflater.from(context).inflate(R.layout.sticker_emoji_container, this, true)
        emojiRv = requireViewById(R.id.emojiRv)
        tvEmpty = requireViewById(R.id.tvEmpty)
        loadingView = requireViewById(R.id.loadingView)
        val spacing = emojiRv.resources.getDimensionPixelSize(R.dimen.dp_2)
        emojiRv.addItemDecoration(SpacingItemDecoration(spacing, spacing, 0))
        emojiRv.layoutManager = GridLayoutManager(emojiRv.context, 7)
    }
}
