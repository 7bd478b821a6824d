/*
 * Abstract binding that stores five views of a card item, among them a rounded cover image and a
 * Space, as final fields. It tells ViewDataBinding it observes zero local fields, and subclasses
 * supply the views through the constructor and provide the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final RoundedImageView coverImage;

    public final Space spacer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View backgroundView;

    public RoundedItemBinding2(java.lang.Object _bindingComponent, View _root, com.makeramen.roundedimageview.RoundedImageView coverImage, androidx.legacy.widget.Space spacer, android.widget.TextView titleText, android.widget.TextView subtitleText, android.view.View backgroundView) {
        super(_root, 0, _bindingComponent);
        this.coverImage = coverImage;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backgroundView = backgroundView;
    }

}
