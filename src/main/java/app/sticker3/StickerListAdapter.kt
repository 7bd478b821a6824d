/*
 * Binds sticker thumbnails into a RecyclerView in one of two modes fixed by the constructor. The
 * EmojiStickerContainer constructor shows Emoji items from remote thumbnail URLs. The
 * RecentHistoryContainer constructor shows CustomSticker items from local image paths. Each bind
 * loads the image through the RequestManager and marks the row selected when it equals selectPos.
 * It then attaches a click listener that gets this adapter, so the listener can change selectPos.
 */
package app.sticker3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.MultiClickListener
import com.synerix.android.mvmaker.mveditor.edit.music.MusicItemClickListener
import com.synerix.android.mvmaker.mveditor.edit.stick.view.EmojiStickerContainer
import com.synerix.android.mvmaker.mveditor.edit.stick.view.RecentHistoryContainer
import com.bumptech.glide.RequestManager
import com.vidma.editor.R
import com.youth.banner.util.BannerUtils
import app.template.Emoji
import app.sticker2.CustomSticker
import helper.ClipEffectHelper

internal class StickerListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // false for emoji stickers, true for recent history stickers
    val isHistory: Boolean

    val container: BaseStickerContainer

    val rm: RequestManager

    /**
     * Items are cast by mode at bind time: CustomSticker in history mode, Emoji otherwise. Any
     * other element type throws ClassCastException.
     */
    val list: List<Any>

    /** The selected row (what the item click listener sets; -1 for none). */
    @JvmField var selectedPosition: Int = -1
    /**
     * Reads and writes selectedPosition. Binding compares it with each position, so a new value
     * shows only on rows that are bound again.
     */
    var selectPos: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    constructor(container: EmojiStickerContainer, rm: RequestManager, list: List<Any>) : super() {
        this.isHistory = false
        this.container = container
        this.rm = rm
        this.list = list
    }

    constructor(
        container: RecentHistoryContainer,
        rm: RequestManager,
        list: List<Any>
    ) : super() {
        this.isHistory = true
        this.container = container
        this.rm = rm
        this.list = list
    }

    /**
     * Both branches return list.size.
     */
    override fun getItemCount(): Int = if (isHistory) list.size else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored: the mode alone picks the layout and holder class,
        // which onBindViewHolder casts back to.
        if (isHistory) {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_sticker, parent, false)
                .let { it as ImageView }
                .run { StickerDrawableViewHolder(this) }
        }
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_emoji_sticker, parent, false)
            .let { it as ImageView }
            .run {
                // Rounds the emoji tile's corners by ClipEffectHelper.dpToPx(10f).
                BannerUtils.setBannerRound(this, ClipEffectHelper.dpToPx(10f).toFloat())
                StickerImageViewHolder(this)
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHistory) {
            holder as StickerDrawableViewHolder
            val item = list[position] as CustomSticker
            val file = item.imagePath
            holder.imageView.also {
                // A null imagePath skips the load, leaving the view's current drawable in place,
                // but selection and click handling are still set.
                if (file != null) {
                    rm.load(file)
                        .placeholder(R.drawable.placeholder_effect)
                        .into(StickerDrawableTarget(it, 1))
                }
                it.isSelected = selectPos == position
                // The cast to RecentHistoryContainer holds because history mode is only set by the
                // constructor that takes one.
                it.setOnClickListener(MultiClickListener(holder, this, item, container as RecentHistoryContainer, 6))
            }
            return
        }
        holder as StickerImageViewHolder
        val item = list[position] as Emoji
        // A null thumbnailUrl is passed as an empty string. If buildPublicUrl returns null, the
        // load is skipped, but the row still gets its selection state and listener.
        val url = ResDownloader.buildPublicUrl(item.thumbnailUrl ?: "", true)
        val imageView = holder.imageView
        if (url != null) {
            rm.load(url)
                .placeholder(R.drawable.sticker_category_emoji)
                .into(StickerImageTarget(imageView, 1))
        }
        imageView.isSelected = selectPos == position
        // The cast to EmojiStickerContainer holds because non-history mode is only set by the
        // constructor that takes one.
        imageView.setOnClickListener(
            MusicItemClickListener(holder, this, item, container as EmojiStickerContainer, url, 2)
        )
    }
}
