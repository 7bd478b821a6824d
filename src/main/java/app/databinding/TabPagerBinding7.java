/*
 * Abstract binding that keeps two images, a tab layout and a ViewPager2 as final fields set from a
 * subclass constructor. Nothing here connects the tabs to the pager or binds any variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding7 extends androidx.databinding.ViewDataBinding {
  public final ImageView imageFirst;
  public final ImageView imageSecond;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public TabPagerBinding7(Object _bindingComponent, View _root,
      ImageView imageFirst, ImageView imageSecond, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_root, 0, _bindingComponent);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
