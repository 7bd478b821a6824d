/*
 * Abstract binding whose constructor gives localVarArgs, 0 and localFieldCount to ViewDataBinding,
 * then keeps the TabLayout and ViewPager2 as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabViewPagerBinding
	extends ViewDataBinding {

  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  public TabViewPagerBinding(Object localFieldCount, View localVarArgs,
      TabLayout localVar,
      ViewPager2 varArgs) {
    super(localVarArgs, 0, localFieldCount);
    this.tabLayout = localVar;
    this.viewPager = varArgs;
  }
}
