/*
 * Abstract holder for a rounded avatar image, a badge image and a name text, each stored from the
 * matching constructor argument after the root and binding component go to the base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageBinding2 extends ViewDataBinding {

    public final RoundedImageView avatar;

    public final AppCompatImageView badge;

    public final TextView nameText;

    public RoundedImageBinding2(Object _bindingComponent, View _root, RoundedImageView avatar,
            AppCompatImageView badge, TextView nameText) {
        super(_root, 0, _bindingComponent);
        this.avatar = avatar;
        this.badge = badge;
        this.nameText = nameText;
    }
}
