/*
 * Abstract binding that keeps a TabLayout and a ViewPager2 exactly as the constructor receives
 * them. It does not link the tabs to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabPagerBinding extends androidx.databinding.ViewDataBinding {
   public final TabLayout tabLayout;
   public final ViewPager2 viewPager;

   public BaseTabPagerBinding(Object bindingComponent, View root, TabLayout tabLayout, ViewPager2 viewPager) {
      super(root, 0, bindingComponent);
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }
}
