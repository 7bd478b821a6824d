/*
 * Abstract binding holding a cover image, a play button and duration and name texts, all supplied
 * through the constructor and kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CoverPlayInfoBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView ivCover;
    public final androidx.appcompat.widget.AppCompatImageView ivPlayBtn;
    public final TextView tvDuration;
    public final TextView tvName;

    // constructor
    public CoverPlayInfoBinding(Object bindingComponent, View root
        , ImageView ivCover, androidx.appcompat.widget.AppCompatImageView ivPlayBtn, TextView tvDuration, TextView tvName) {
        // Passes zero local fields, so no observables are tracked here.
        super(root, 0, bindingComponent);
        this.ivCover = ivCover;
        this.ivPlayBtn = ivPlayBtn;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }
}
