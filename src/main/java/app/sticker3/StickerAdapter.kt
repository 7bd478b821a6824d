package app.sticker3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.synerix.android.media.editorbase.download.ResDownloader
import com.synerix.android.mvmaker.mveditor.edit.music.MusicItemClickListener
import com.synerix.android.mvmaker.mveditor.edit.stick.view.CustomStickerContainer
import com.bumptech.glide.RequestManager
import com.bumptech.glide.d_2
import com.vidma.editor.R
import app.template.Sticker2

internal class StickerAdapter(
    val stickContainer: CustomStickerContainer,
    val rm: RequestManager,
    val list: List<Sticker2>,
    val isMp4History: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no position, so no item starts selected.
     */
    /** The selected row (what the item click listener sets; -1 for none). */
    @JvmField var selectedPosition = -1
    var selectPos: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    /** Whether these stickers are pro ones (the vip state the list was built with): a pick goes through the reward flow first. */
    @JvmField val interactive = isMp4History

    /** The picked sticker's size and the others', in px, as the item click listener reads them. */
    @JvmField val selectedSize: Lazy<Int> = lazy(ThumbnailSize.SIZE_1)
    @JvmField val normalSize: Lazy<Int> = lazy(ThumbnailSize.SIZE_0)
    private val selectedSizeInPx: Int by lazy(ThumbnailSize.SIZE_1)
    private val normalSizeInPx: Int by lazy(ThumbnailSize.SIZE_0)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout root must be an ImageView or this cast throws.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history_sticker, parent, false) as ImageView
        return GifImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GifImageViewHolder is created in onCreateViewHolder, so this cast holds.
        holder as GifImageViewHolder
        val item = list[position]
        // A missing thumbnail URL is passed on as an empty string.
        val url = ResDownloader.buildPublicUrl(
            d_2.J(item.thumbnailUrl ?: ""),
            true
        )
        val imageView = holder.imageView
        // No load is issued for a null URL, but the listener below still receives it.
        if (url != null) {
            rm.load(url)
                .placeholder(R.drawable.sticker_default)
                .into(AnimatedGifTarget(imageView, 1))
        }
        // Reset on every bind because recycled views keep their old selected state.
        imageView.isSelected = (selectPos == position)
        // Rebound per bind so the listener holds this position's item and holder.
        holder.itemView.setOnClickListener(
            MusicItemClickListener(stickContainer, this, item, holder, url, 1)
        )
    }
}
