package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextsBinding extends ViewDataBinding {
    public final TextView detailText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The image comes first; the three TextViews then fill title, subtitle and detail in that
     * order, so swapping them swaps the texts.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvUse;
    /** The same views under the effect list's names. */
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final ImageView ivImage;
    public IconTextsBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(view, 0, obj);
        this.tvUse = view.findViewById(com.vidma.editor.R.id.tvUse);
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.tvTitle = textView;
        this.tvSubtitle = textView2;
        this.ivImage = imageView;
    }
}
