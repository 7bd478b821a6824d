/*
 * Exposes one image view and one text view, each under two field names. The constructor stores the
 * two passed views, and ViewDataBinding receives the root and binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView iDivider;
    @NonNull
    public final TextView tvItemTitle;
    public final ImageView ivSocial;
    public final TextView tvSocialName;

    public ImageTextBinding3(@Nullable Object bindingComponent, @NonNull View root, @NonNull ImageView imageView, @NonNull TextView textView) {
        super(root, 0, bindingComponent);
        this.iDivider = imageView;
        this.tvItemTitle = textView;
        // ivSocial and tvSocialName hold the same objects as iDivider and tvItemTitle, so a change
        // made through either name affects the same view.
        this.ivSocial = imageView;
        this.tvSocialName = textView;
    }
}
