/*
 * Binds a background panel layout of eight id-mapped views to the superclass fields: two recycler
 * views, a color view, a seek bar and two constraint groups. The public constructor fills nine
 * slots through mapBindings, with slot 0 holding the ConstraintLayout root. The private
 * constructor casts each slot, tags the root with this binding and requests a first rebind. No
 * layout variables exist, so the dirty flag only tracks that pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class BackgroundPanelBinding extends BackgroundColorBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvBgCategory, 1);
    sViewsWithIds.put(R.id.bgRecyclerView, 2);
    sViewsWithIds.put(R.id.blur, 3);
    sViewsWithIds.put(R.id.blurProgressbar, 4);
    sViewsWithIds.put(R.id.blurGroup, 5);
    sViewsWithIds.put(R.id.tvColorDesc, 6);
    sViewsWithIds.put(R.id.bgColorView, 7);
    sViewsWithIds.put(R.id.colorGroup, 8);
  }

  public BackgroundPanelBinding(View root) {
    // The null includes argument means there are no included layouts to resolve.
    this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
  }

  private BackgroundPanelBinding(View root, Object[] bindings) {
    // The count 9 is one past the highest slot.
    // Slots go to the superclass in its parameter order (7, 2, 5, 4, 8, 1). Slots 3 and 6 are not
    // passed on.
    super(null, root
        , (com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.ClipBgColorView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.constraintlayout.widget.Group) bindings[5], (android.widget.SeekBar) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    // The blur label in slot 3 is cast only to a local, but a different view type in the layout
    // still throws ClassCastException here.
    android.widget.TextView blurText = (android.widget.TextView) bindings[3];
    android.widget.TextView colorDescText = (android.widget.TextView) bindings[6];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean r(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
