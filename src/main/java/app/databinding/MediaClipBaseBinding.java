package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerix.android.media.editorbase.base.MediaInfo;

/**
 * Base of the clip info badge (layout layout_clip_info; MediaClipBinding is its implementation):
 * the clip's icon and preview, its selection index badge and the layer shade, bound to a
 * MediaInfo and whether it is selected.
 */
public abstract class MediaClipBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView ivIcon;
    public final ImageView ivPreview;
    /** The clip's selection number. */
    public final TextView indexBadge;
    public final View vLayer;

    /** Variable mediaInfo: the clip shown. */
    public MediaInfo mMediaInfo;
    /** Variable selected: whether the clip is selected. */
    public Boolean mSelected;

    public MediaClipBaseBinding(Object bindingComponent, View root, ImageView ivIcon,
            ImageView ivPreview, TextView indexBadge, View vLayer) {
        super(root, 0, bindingComponent);
        this.ivIcon = ivIcon;
        this.ivPreview = ivPreview;
        this.indexBadge = indexBadge;
        this.vLayer = vLayer;
    }
}
