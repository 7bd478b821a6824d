/*
 * Abstract base holding a frame, a rounded image and a root ConstraintLayout passed in by
 * subclasses, plus a cover image it looks up by id itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RoundedImageBinding5 extends androidx.databinding.ViewDataBinding {

  public final android.widget.FrameLayout frameLayout;
  public final com.makeramen.roundedimageview.RoundedImageView roundedImage;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.makeramen.roundedimageview.RoundedImageView ivCover;
  public RoundedImageBinding5(Object requisiteComponent, View root
      , android.widget.FrameLayout frameLayout
      , com.makeramen.roundedimageview.RoundedImageView roundedImage
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ) {
    super(root, 0, requisiteComponent);
        // Searched once, after the superclass constructor, through root and its children, so views
        // added later are not picked up.
        this.ivCover = root.findViewById(com.vidma.editor.R.id.ivCover);
    this.frameLayout = frameLayout;
    this.roundedImage = roundedImage;
    this.rootLayout = rootLayout;
  }

}
