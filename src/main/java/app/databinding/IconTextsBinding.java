package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.q_2;

public abstract class IconTextsBinding extends q_2 {
    public final TextView detailText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The image comes first; the three TextViews then fill title, subtitle and detail in that
     * order, so swapping them swaps the texts.
     */
    public IconTextsBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        super(view, 0, obj);
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }
}
