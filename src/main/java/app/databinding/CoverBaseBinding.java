/*
 * Abstract holder that keeps three views of one cover item, a rounded cover image, an icon and a
 * name text, as final fields that the constructor fills once from what the concrete subclass
 * passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CoverBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RoundedImageView coverView;
    public final AppCompatImageView iconView;
    public final TextView nameView;

    public CoverBaseBinding(Object bindingComponent, android.view.View view, RoundedImageView coverView, AppCompatImageView iconView, TextView nameView) {
        super(view, 0, bindingComponent);
        this.coverView = coverView;
        this.iconView = iconView;
        this.nameView = nameView;
    }
}
