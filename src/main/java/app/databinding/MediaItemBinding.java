package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MediaItemBinding extends ViewDataBinding {
    public final RoundedImageView roundedImage;
    public final ImageView ivCheck;
    public final ImageView ivLock;
    public final ImageView ivMore;
    public final TextView tvName;
    public final View viewOverlay;
    public final View viewDivider;
    public MediaInfo mediaInfo;
    /**
     * This is a boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean selected;

    /**
     * The two trailing View arguments are positional: view2 becomes viewOverlay and view3 becomes
     * viewDivider.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivNew;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivPreview;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivTry;
    public MediaItemBinding(Object obj, View view, RoundedImageView roundedImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, View view2, View view3) {
        super(view, 0, obj);
        this.ivNew = view.findViewById(com.vidma.editor.R.id.ivNew);
        this.ivPreview = view.findViewById(com.vidma.editor.R.id.ivPreview);
        this.ivTry = view.findViewById(com.vidma.editor.R.id.ivTry);
        this.roundedImage = roundedImageView;
        this.ivCheck = imageView;
        this.ivLock = imageView2;
        this.ivMore = imageView3;
        this.tvName = textView;
        this.viewOverlay = view2;
        this.viewDivider = view3;
    }

}
