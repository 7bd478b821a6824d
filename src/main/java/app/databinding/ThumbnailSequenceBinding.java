/*
 * Abstract base holding a root ConstraintLayout and a MultiThumbnailSequenceView as public final
 * fields, each assigned once in the constructor after the root and component are handed to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailSequenceBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView thumbnailSequence;

  /**
   * Subclass constructors supply both views, and the fields cannot change afterwards.
   */
  public ThumbnailSequenceBinding(Object requisiteComponent, View root
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView thumbnailSequence
      ) {
    super(root, 0, requisiteComponent);
    this.rootLayout = rootLayout;
    this.thumbnailSequence = thumbnailSequence;
  }

}
