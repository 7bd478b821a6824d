package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedItemBinding3 extends androidx.databinding.q_2 {

    public final RoundedImageView ivAvatar;

    public final TextView tvName;

    public final View viewDivider;

    /**
     * Parameter order differs from field order: the divider view, then the name text, then the
     * avatar, with obj last.
     */
    public RoundedItemBinding3(
        View view, View view2, TextView textView, RoundedImageView roundedImageView, Object obj
    ) {
        super(view, 0, obj);
        this.ivAvatar = roundedImageView;
        this.tvName = textView;
        this.viewDivider = view2;
    }
}
