/*
 * Holds final references to a tabbed screen's views: a ConstraintLayout, two ImageViews, a
 * TabLayout and a ViewPager2, all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabPagerBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      ImageView firstImageView, ImageView secondImageView, TabLayout tabLayout,
      ViewPager2 viewPager) {
    // Passing 0 local fields means the superclass tracks no observable data for this binding.
    // Every reference below is stored only after super() returns.
    super(_root, 0, _bindingComponent);
    this.rootLayout = rootLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
