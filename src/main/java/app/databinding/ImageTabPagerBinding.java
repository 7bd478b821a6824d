/*
 * Abstract binding holding final references to two ImageViews, a TabLayout and a ViewPager2, all
 * set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ImageTabPagerBinding
    extends ViewDataBinding {

  public final ImageView leftIcon;

  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public final ImageView rightIcon;

  /**
   * varArgs, the second ImageView argument, becomes rightIcon; the parameter order, not the field
   * order, decides which view goes where.
   */
  public ImageTabPagerBinding(Object localFieldCount, View localVarArgs,
      ImageView localVar, ImageView varArgs,
      TabLayout varVarArgs, ViewPager2 filterList) {
    super(localVarArgs, 0, localFieldCount);
    this.leftIcon = localVar;
    this.rightIcon = varArgs;
    this.tabLayout = varVarArgs;
    this.viewPager = filterList;
  }
}
