/*
 * Binds a layout that holds a ViewPager2 and its TabLayout. The root is mapped by id into a
 * three-slot array, and the two views go to the superclass. The root is then tagged with this
 * binding and a rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class ViewPagerTabBinding extends DividerPairBinding {
  public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  // Maps view ids to their index in the bindings array.
  static {
    viewIdIndexMap.put(R.ViewIds.viewPager, 1);
    viewIdIndexMap.put(R.ViewIds.tabLayout, 2);
  }

  public ViewPagerTabBinding(View _root) {
    this(_root, ViewDataBinding.mapBindings(_root, 3, null, viewIdIndexMap));
  }

  private ViewPagerTabBinding(View _root, Object[] _bindings) {
    // The TabLayout (slot 2) is passed before the ViewPager2 (slot 1) because that is the
    // superclass's parameter order.
    super(null, _root, (TabLayout) _bindings[2], (ViewPager2) _bindings[1]);
    ((ConstraintLayout) _bindings[0]).setTag(null);
    _root.setTag(R.ViewIds.dataBinding, this);
    // This call runs last, so the flag goes from -1 to 1 and requestRebind() sees a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean r(int localFieldId, int idx, Object object) {
    return false;
  }
}
