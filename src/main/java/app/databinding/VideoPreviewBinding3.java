/*
 * Concrete binding for a video preview layout with a VideoView, a guideline and no variables. The
 * public constructor maps a three-slot array, passes the guideline and the video view to the base
 * class in that order, registers itself on the root and marks itself dirty. executeBindings only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vidma.editor.R;

public final class VideoPreviewBinding3 extends DividerPairBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.ViewIds.videoView, 1);
    // Slots 1 and 2 follow slot 0, the root ConstraintLayout, which is why the array size passed
    // to mapBindings is 3.
    sViewsWithIds.put(R.ViewIds.guideline, 2);
  }

  public long mDirtyFlags = -1;
  public VideoPreviewBinding3(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
  }
  private VideoPreviewBinding3(View root, Object[] bindings) {
    super(null, root, 
    (Guideline) bindings[2], 
    (VideoView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.ViewIds.dataBinding, this);
    // Replaces the initial -1 with 0x1, so hasPendingBindings() stays true until executeBindings() clears it.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean r(int localFieldId, int variableId, Object variable) {
      return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
