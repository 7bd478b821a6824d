/*
 * Gives five of a picked media row's views a second name that the picked list reads: the
 * constructor passes every view to the parent binding, then stores the same references again by
 * position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.synerix.android.media.editorbase.base.MediaInfo;

import com.vidma.editor.R;

/**
 * Base of a picked media row (layout item_media_select; ItemDownloadBinding is its implementation)
 * with the views under their ids, as the picked list reads them.
 */
public abstract class ItemMediaSelectBinding extends MediaItemBinding2 {
    public final ImageView ivDelete;
    public final CircularProgressIndicator pbDownload;
    public final TextView tvDuration;
    public final TextView tvNumber;
    public final View vProgressMask;

    /**
     * tvDuration gets the fifth argument (titleText) and tvNumber gets the sixth (durationText),
     * so what each name holds follows argument position. roundedThumb, overlayView and
     * selectedBorder go only to the parent and get no alias.
     */
    public ItemMediaSelectBinding(Object obj, View root, ImageView thumbImage, RoundedImageView roundedThumb, CircularProgressIndicator progressIndicator, View overlayView, TextView titleText, TextView durationText, View selectedBorder, View dimOverlay) {
        super(obj, root, thumbImage, roundedThumb, progressIndicator, overlayView, titleText, durationText, selectedBorder, dimOverlay);
        this.ivDelete = thumbImage;
        this.pbDownload = progressIndicator;
        this.tvDuration = titleText;
        this.tvNumber = durationText;
        this.vProgressMask = dimOverlay;
    }
}
