/*
 * Abstract binding base that keeps three image views set once in the constructor; the first
 * argument becomes leftIcon, the second centerIcon and the third rightIcon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class BaseThreeIconBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView centerIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public BaseThreeIconBinding(Object safe, View view, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(view, 0, safe);
        this.leftIcon = imageView;
        this.centerIcon = imageView2;
        this.rightIcon = imageView3;
    }
}
