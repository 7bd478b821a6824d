/*
 * An abstract binding that holds a single RoundedImageView, stored once by the constructor for
 * subclasses to use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageBinding3 extends ViewDataBinding {
    public final RoundedImageView roundedImage;

    public RoundedImageBinding3(Object component, View root, RoundedImageView roundedImage) {
        super(root, 0, component);
        this.roundedImage = roundedImage;
    }
}
