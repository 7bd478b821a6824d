package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a rounded image, a label and three frames. All fields are final and set once here.
 */
public abstract class RoundedImageBinding extends ViewDataBinding {
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final RoundedImageView imageView;
    public final AppCompatTextView labelText;

    public RoundedImageBinding(Object bindingComponent, View root, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, RoundedImageView imageView, AppCompatTextView labelText) {
        // Passes 0 as the second argument, like the other abstract holders.
        super(root, 0, bindingComponent);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    /** The "edit" button: firstFrame under its layout id. */
    public FrameLayout getFlEdit() {
        return firstFrame;
    }

    /** The "generate more" button: secondFrame under its layout id. */
    public FrameLayout getFlGenerateMore() {
        return secondFrame;
    }

    /** The "save all" button: thirdFrame under its layout id. */
    public FrameLayout getFlSaveAll() {
        return thirdFrame;
    }

    /** The result image: imageView under its layout id. */
    public RoundedImageView getIvAiImage() {
        return imageView;
    }

    /** The "you may like" label: labelText under its layout id. */
    public AppCompatTextView getTvYouMayLike() {
        return labelText;
    }
}
