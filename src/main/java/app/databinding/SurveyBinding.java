/*
 * Binds a survey layout: an indicator label, a skip label and a pager, passed to the superclass
 * from the slots mapBindings fills. It has no expressions, so rebinding only resets the dirty
 * flags, and r reports no changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vidma.editor.R;

public final class SurveyBinding extends PagerBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id's number is its slot; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.tvSurveyIndicator, 1);
    sViewsWithIds.put(R.id.tvSurveySkip, 2);
    sViewsWithIds.put(R.id.vpSurvey, 3);
  }

  public SurveyBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
  }

  private SurveyBinding(View root, Object[] bindings) {
    // Indicator, skip and pager are taken in slot order 1, 2, 3.
    super(null, root, (TextView) bindings[1], (TextView) bindings[2], (ViewPager2) bindings[3]);
    final ConstraintLayout container = (ConstraintLayout) bindings[0];

    container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets 0x1 and schedules a rebind, so hasPendingBindings returns true until it runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
