package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedItemBinding3 extends androidx.databinding.ViewDataBinding {

    public final RoundedImageView ivAvatar;

    public final TextView tvName;

    public final View viewDivider;

    /**
     * Parameter order differs from field order: the divider view, then the name text, then the
     * avatar, with obj last.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvDuration;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vFrame;
    public RoundedItemBinding3(
        View view, View view2, TextView textView, RoundedImageView roundedImageView, Object obj
    ) {
        super(view, 0, obj);
        this.tvDuration = view.findViewById(com.vidma.editor.R.id.tvDuration);
        this.vFrame = view.findViewById(com.vidma.editor.R.id.vFrame);
        this.ivAvatar = roundedImageView;
        this.tvName = textView;
        this.viewDivider = view2;
    }
}
