/*
 * Binds a paywall screen that has no bound values. The public constructor locates thirteen
 * id-mapped views plus the root through mapBindings and passes eleven of them to ListPanelBinding2
 * in that class's order. It then tags the root with this binding and marks it dirty.
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class UnlockPaywallBinding extends ListPanelBinding2 {

  public static final SparseIntArray viewIdMap;

  /**
   * Starts at -1 and is replaced by 0x1 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ivClose, 1);
    viewIdMap.put(R.id.vBackground, 2);
    viewIdMap.put(R.id.vGuideline, 3);
    viewIdMap.put(R.id.tvTitle, 4);
    viewIdMap.put(R.id.tvCountDown, 5);
    viewIdMap.put(R.id.vTopGuideline, 6);
    viewIdMap.put(R.id.rvContent, 7);
    viewIdMap.put(R.id.flUnblock, 8);
    viewIdMap.put(R.id.tvConfirm, 9);
    viewIdMap.put(R.id.tvPrice, 10);
    viewIdMap.put(R.id.tvIapStatement, 11);
    viewIdMap.put(R.id.tvTermUse, 12);
    viewIdMap.put(R.id.tvTermPolicy, 13);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int aIndex, int aFieldId, Object aObj) {
    return false;
  }

  public UnlockPaywallBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 14, null, viewIdMap));
  }
  private UnlockPaywallBinding(View root, Object[] bindings) {
    // The argument order is not index order. Slot 8 (flUnblock) goes first, then slots 1, 7 and 5.
    // The text views follow as 11, 10, 13 and 12, and the three plain Views 2, 3 and 6 close the
    // list. Any change to an index in viewIdMap needs the matching change in this list.
    super(null, root, (FrameLayout) bindings[8], (AppCompatImageView) bindings[1]
        , (RecyclerView) bindings[7], (GradientTextView) bindings[5], (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[12], (View) bindings[2]
        , (View) bindings[3], (View) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

}
