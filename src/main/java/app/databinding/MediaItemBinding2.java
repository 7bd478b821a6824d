/*
 * Holds the views of one media thumbnail cell: two image views, a progress ring, title and
 * duration text and three plain overlay views. The constructor stores the given views and also
 * looks up pbDownload and vProgressMask by id under root, apart from the passed arguments.
 * mediaInfo is neither final nor a constructor argument, so it stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MediaItemBinding2 extends ViewDataBinding {

    public final View dimOverlay;
    public final View overlayView;
    public final View selectedBorder;
    public final CircularProgressIndicator progressIndicator;
    public final ImageView thumbImage;
    public final RoundedImageView roundedThumb;
    public final TextView durationText;
    public final TextView titleText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.google.android.material.progressindicator.CircularProgressIndicator pbDownload;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vProgressMask;
    /**
     * Parameters follow layout order (thumb, rounded thumb, progress, overlay, title, duration,
     * border, dim); the three plain View slots are easy to swap by mistake because they share a
     * type.
     */
    public MediaItemBinding2(Object obj, View root, ImageView thumbImage,
            RoundedImageView roundedThumb, CircularProgressIndicator progressIndicator,
            View overlayView, TextView titleText, TextView durationText, View selectedBorder,
            View dimOverlay) {
        super(root, 0, obj);
        // Both lookups depend only on root, so each succeeds or yields null regardless of what the
        // constructor arguments were.
        this.pbDownload = root.findViewById(com.vidma.editor.R.id.pbDownload);
        this.vProgressMask = root.findViewById(com.vidma.editor.R.id.vProgressMask);

        this.thumbImage = thumbImage;
        this.roundedThumb = roundedThumb;
        this.progressIndicator = progressIndicator;
        this.overlayView = overlayView;
        this.titleText = titleText;
        this.durationText = durationText;
        this.selectedBorder = selectedBorder;
        this.dimOverlay = dimOverlay;
    }

    public MediaInfo mediaInfo;
}
