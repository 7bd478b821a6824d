/*
 * Binds an unblock dialog whose layout root is a RelativeLayout. mapBindings fills eleven slots:
 * slot 0 for that root and slots 1 to 10 for the ids in sViewsWithIds. Eight views go to
 * TitleBinding2, while the inner ConstraintLayout (slot 1) and the gift image (slot 2) are cast
 * into locals, which still checks their types. The binding tags the root and invalidates once;
 * after that, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class UnblockDialogBinding extends TitleBinding2 {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.clRoot, 1);
    sViewsWithIds.put(R.id.ivGift, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvEffects, 4);
    sViewsWithIds.put(R.id.tvEffectsDetail, 5);
    sViewsWithIds.put(R.id.tvTemplates, 6);
    sViewsWithIds.put(R.id.tvTemplateDetail, 7);
    sViewsWithIds.put(R.id.flUnblock, 8);
    sViewsWithIds.put(R.id.tvConfirm, 9);
    sViewsWithIds.put(R.id.ivCancel, 10);
  }

  public UnblockDialogBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 11, null, sViewsWithIds));
  }

  private UnblockDialogBinding(View root, Object[] bindings) {
    // Superclass order by slot: unblock frame 8, cancel image 10, confirm 9, effects 4, effects
    // detail 5, template detail 7, templates 6, title 3. Keep it in step with sViewsWithIds if
    // either changes.
    super(null, root, (FrameLayout) bindings[8], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3]);
    ConstraintLayout clRoot = (ConstraintLayout) bindings[1];
    AppCompatImageView ivGift = (AppCompatImageView) bindings[2];
    RelativeLayout root_ = (RelativeLayout) bindings[0];
    root_.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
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
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
