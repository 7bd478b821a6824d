/*
 * Binding for a search layout with a search icon, an editor container, an edit field, a delete
 * icon, a category label, a result list and a no-media text. Building it from a root view maps
 * eight slots, forwards the EditText, RecyclerView, TextView and AppCompatTextView to
 * EditTextListBinding, clears the root layout tag, registers the binding on the root and
 * invalidates it. From then on, dirtyFlags is 1 until executeBindings() sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.widget.FDEditorViewContainer;
import com.vidma.editor.R;

public final class SearchBinding6 extends EditTextListBinding {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.ViewIds.ivSearch, 1);
    viewIdToIndex.put(R.ViewIds.searchContainer, 2);
    viewIdToIndex.put(R.ViewIds.fdEditorView, 3);
    viewIdToIndex.put(R.ViewIds.fdDeleteView, 4);
    viewIdToIndex.put(R.ViewIds.tvPixabayCategory, 5);
    viewIdToIndex.put(R.ViewIds.rvList, 6);
    viewIdToIndex.put(R.ViewIds.tvNoMedia, 7);
  }

  /**
   * Starts at -1. The constructor's invalidateAll() call sets it to 1, so hasPendingBindings() returns true until executeBindings() clears
   * it.
   */
  public long dirtyFlags = -1;

  // Maps the layout's views once and passes them on.
  public SearchBinding6(final View root) {
    // Eight slots: the root ConstraintLayout at 0 plus the seven ids at 1 to 7.
    this(root, ViewDataBinding.mapBindings(root, 8, null, viewIdToIndex));
  }

  private SearchBinding6(final View root, final Object[] bindings) {
    // Passes fdEditorView (slot 3), rvList (6), tvNoMedia (7) and tvPixabayCategory (5), each cast
    // to the type the superclass takes; a view of another type throws ClassCastException here.
    super(null, root, ((EditText) bindings[3]), ((RecyclerView) bindings[6]),
        ((TextView) bindings[7]), ((AppCompatTextView) bindings[5]));
    final View view0 = (ImageView) bindings[4];
    final View view2 = (ImageView) bindings[1];
    final View view4 = (FDEditorViewContainer) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The keyed tag is separate from the plain tag cleared just above, so both calls hold.
    root.setTag(R.ViewIds.dataBinding, this);
    invalidateAll();

  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean r(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }
}
