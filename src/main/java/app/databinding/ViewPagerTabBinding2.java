/*
 * Abstract binding base that keeps seven views passed in by the caller, plus one more, ivPicAdd,
 * that it looks up itself from the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabBinding2 extends androidx.databinding.ViewDataBinding {
   public final FrameLayout flContainer;
   public final ImageView ivNext;
   public final ImageView ivPrevious;
   public final ConstraintLayout rootLayout;
   public final TabLayout tabLayout;
   public final View viewDivider;
   public final ViewPager2 viewPager;
   /** The sticker panel's add-picture button (fragment_sticker), found by its id; null in other layouts. */
   public final ImageView ivPicAdd;

   /**
    * Parameter order differs from field order. For example, ivPrevious comes before ivNext and
    * rootLayout before viewPager.
    */
   public ViewPagerTabBinding2(Object bindingComponent, View root, FrameLayout flContainer, ImageView ivPrevious, ImageView ivNext, ConstraintLayout rootLayout, ViewPager2 viewPager, TabLayout tabLayout, View viewDivider) {
      super(root, 0, bindingComponent);
      this.flContainer = flContainer;
      this.ivPrevious = ivPrevious;
      this.ivNext = ivNext;
      this.rootLayout = rootLayout;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
      this.viewDivider = viewDivider;
      // The lookup runs once, during construction, so a view with that id added under root later
      // is never picked up.
      this.ivPicAdd = root.findViewById(com.vidma.editor.R.id.ivPicAdd);
   }
}
