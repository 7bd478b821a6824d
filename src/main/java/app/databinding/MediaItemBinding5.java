/*
 * Binds a media list item card. mapBindings fills eight slots: slot 0 is the ConstraintLayout root
 * and slots 1 to 7 hold the views listed in sViewsWithIds. Six of those views go to the
 * superclass, while slot 5 is cast into a local. A single dirty flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class MediaItemBinding5 extends ItemCardBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivThumb, 1);
    sViewsWithIds.put(R.id.more, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvDuration, 4);
    sViewsWithIds.put(R.id.tvSize, 5);
    sViewsWithIds.put(R.id.tvTime, 6);
    sViewsWithIds.put(R.id.ivCheckbox, 7);
  }

  public MediaItemBinding5(View root) {
    this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
  }

  private MediaItemBinding5(View root, Object[] bindings) {
    // The superclass order is checkbox (slot 7), thumbnail (1), more (2), duration (4), name (3),
    // time (6). This order differs from the slot order, so both must change together if the layout
    // changes.
    super(null, root, (ImageView) bindings[7], (RoundedImageView) bindings[1],
        (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3],
        (TextView) bindings[6]);
    // The cast still checks that slot 5 holds a TextView, and throws ClassCastException during
    // construction otherwise.
    TextView tvSize = (TextView) bindings[5];
    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
        return;
    }
  }
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
