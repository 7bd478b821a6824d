/*
 * Abstract binding for an item layout that stores fifteen views handed in by a subclass
 * constructor. Every field is final and is set once there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProjectItemBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView ivCover;

    public final ImageView ivPlay;

    public final AppCompatTextView tvTitle;

    public final TextView tvArtist;

    public final AppCompatTextView tvDuration;

    public final TextView tvSize;

    public final TextView tvDate;

    public final TextView tvTag;

    public final TextView tvCount;

    public final AppCompatTextView tvAction;

    public final AppCompatTextView tvExtra;

    public final TextView tvStatus;

    public final View divider;

    /**
     * Parameter names do not follow position. The second-to-last argument, textView2, becomes
     * tvStatus, while textView3 to textView6 fill tvSize, tvDate, tvTag and tvCount. Pass views by
     * position, not by the number in their name.
     */
    public ProjectItemBinding(
        Object obj, View view,
        ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
        ImageView imageView, ImageView imageView2, AppCompatTextView appCompatTextView,
        TextView textView, AppCompatTextView appCompatTextView2,
        TextView textView3, TextView textView4,
        TextView textView5, TextView textView6,
        AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
        TextView textView2, View view2
    ) {
        // Passes the root view and obj to the superclass before any field is set.
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.ivCover = imageView;
        this.ivPlay = imageView2;
        this.tvTitle = appCompatTextView;
        this.tvArtist = textView;
        this.tvDuration = appCompatTextView2;
        this.tvSize = textView3;
        this.tvDate = textView4;
        this.tvTag = textView5;
        this.tvCount = textView6;
        this.tvAction = appCompatTextView3;
        this.tvExtra = appCompatTextView4;
        this.tvStatus = textView2;
        // Kept as a plain View, so any view type can serve as the divider.
        this.divider = view2;
    }
}
