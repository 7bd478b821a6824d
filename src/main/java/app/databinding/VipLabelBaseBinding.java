/*
 * Abstract holder that keeps three views of a labelled item, an image, a VipLabelImageView and a
 * text label, as final fields set once from the arguments that the concrete subclass passes to its
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

public abstract class VipLabelBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;
    public final VipLabelImageView vipLabel;
    public final TextView labelView;

    public VipLabelBaseBinding(Object bindingComponent, android.view.View view, ImageView imageView, VipLabelImageView vipLabel, TextView labelView) {
        super(view, 0, bindingComponent);
        this.imageView = imageView;
        this.vipLabel = vipLabel;
        this.labelView = labelView;
    }
}
