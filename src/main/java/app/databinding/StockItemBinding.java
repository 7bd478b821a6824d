package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.media.editorbase.base.MediaInfo;

/**
 * Base of a stock media row (layout layout_stock_item; StockItemBindingImpl is its implementation):
 * the row, the thumbnail and the preview button, and the media shown (variable item, readable as
 * mediaInfo once bound).
 */
public abstract class StockItemBinding extends ContainerBinding2 {
    public final ImageView ivPreview;
    public final ImageView ivThumb;

    /** The media shown, as of the last binding pass. */
    public MediaInfo mediaInfo;

    public StockItemBinding(Object bindingComponent, View root, ConstraintLayout clContainer,
            ImageView ivPreview, ImageView ivThumb) {
        super(bindingComponent, root, clContainer);
        this.ivPreview = ivPreview;
        this.ivThumb = ivThumb;
    }
}
