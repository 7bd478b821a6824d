/*
 * Holds a RecyclerView row whose whole item view is one ImageView, kept in a field for later
 * binding.
 */
package app.sticker3;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerDrawableViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public StickerDrawableViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
