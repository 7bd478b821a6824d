/*
 * Binds a layout that has several root views. The public constructor collects four views through
 * mapBindings, passes three of them to TabLayoutBaseBinding, stores the divider itself, clears the
 * lookup tags, tags every root with this binding and marks it dirty. executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding extends TabLayoutBaseBinding {

  public long dirtyFlags = -1L;

  public final View tabDivider;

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

  public TabLayoutBinding(View[] roots) {
    // No id map is passed, so all four slots are filled without one. roots[0] serves as the
    // binding's single root view.
    this(roots, ViewDataBinding.mapBindings(roots, 4, null));
  }
  private TabLayoutBinding(View[] roots, Object[] bindings) {
    super(null, roots[0], (AppCompatImageView) bindings[0], (TabLayout) bindings[1], (RecyclerView) bindings[3]
        );
    iconImage.setTag(null);
    tabDivider = (View) bindings[2];
    tabDivider.setTag(null);
    tabLayout.setTag(null);
    recyclerView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

}
