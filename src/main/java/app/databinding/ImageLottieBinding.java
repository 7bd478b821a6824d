/*
 * Abstract binding that holds two image views, a Lottie animation view and a text view passed in
 * already found; the constructor stores each of them and hands the root view and object to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ImageLottieBinding extends androidx.databinding.ViewDataBinding {
    public final LottieAnimationView animation;
    public final TextView label;
    public final ImageView iconStart;
    public final ImageView iconEnd;

    public ImageLottieBinding(Object obj, View view, ImageView imageView, ImageView imageView2, LottieAnimationView lottieAnimationView, TextView textView) {
        super(view, 0, obj);
        this.iconStart = imageView;
        this.iconEnd = imageView2;
        this.animation = lottieAnimationView;
        this.label = textView;
    }
}
