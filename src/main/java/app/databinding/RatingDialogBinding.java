/*
 * An abstract binding that keeps the submit button, the close, cover and logo images, a
 * SimpleRatingBar, and the title and message texts of a rating dialog as final fields. All of them
 * are set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.widget.ratingbar.SimpleRatingBar;

public abstract class RatingDialogBinding extends ViewDataBinding {
    public final Button btnSubmit;
    public final ImageView ivClose;
    public final ImageView ivCover;
    public final ImageView ivLogo;
    public final SimpleRatingBar ratingBar;
    public final TextView tvTitle;
    public final TextView tvMessage;

    public RatingDialogBinding(Object component, View view, Button button, ImageView imageView, ImageView imageView2,
            ImageView imageView3, SimpleRatingBar simpleRatingBar, TextView textView, TextView textView2) {
        super(view, 0, component);
        this.btnSubmit = button;
        // The three ImageView parameters are matched by position: imageView to ivClose, imageView2
        // to ivCover and imageView3 to ivLogo. Swapping two of them still compiles.
        this.ivClose = imageView;
        this.ivCover = imageView2;
        this.ivLogo = imageView3;
        this.ratingBar = simpleRatingBar;
        this.tvTitle = textView;
        this.tvMessage = textView2;
    }
}
