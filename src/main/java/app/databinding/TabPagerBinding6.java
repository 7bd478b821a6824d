/*
 * Abstract binding base that stores seven views twice, once under general names and once under the
 * auto music panel's names. Both fields of each pair are set from the same constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding6 extends androidx.databinding.ViewDataBinding {
   public final Group groupPlaceholder;
   public final ImageView ivLeft;
   public final ImageView ivRight;
   public final ConstraintLayout rootLayout;
   public final TabLayout tabLayout;
   public final TextView tvTitle;
   public final ViewPager2 viewPager;

   /** The same views under the auto music panel's ids (fragment_auto_music_panel). */
   public final ConstraintLayout clAutoMusic;
   public final Group gMatching;
   public final ImageView ivConfirm;
   public final ImageView ivAutoMatch;
   public final TabLayout tbMusicCategory;
   public final TextView tvSearchMusic;
   public final ViewPager2 vpMusicDetail;

   /**
    * Parameter order differs from field order. For example, rootLayout comes first and viewPager
    * last.
    */
   public TabPagerBinding6(Object bindingComponent, View root, ConstraintLayout rootLayout, Group groupPlaceholder, ImageView ivLeft, ImageView ivRight, TabLayout tabLayout, TextView tvTitle, ViewPager2 viewPager) {
      super(root, 0, bindingComponent);
      this.rootLayout = rootLayout;
      this.groupPlaceholder = groupPlaceholder;
      this.ivLeft = ivLeft;
      this.ivRight = ivRight;
      this.tabLayout = tabLayout;
      this.tvTitle = tvTitle;
      this.viewPager = viewPager;
      // The pairs are rootLayout/clAutoMusic, groupPlaceholder/gMatching, ivLeft/ivConfirm,
      // ivRight/ivAutoMatch, tabLayout/tbMusicCategory, tvTitle/tvSearchMusic and
      // viewPager/vpMusicDetail. Each pair is one view object, so a change made through either
      // name shows through the other.
      this.clAutoMusic = rootLayout;
      this.gMatching = groupPlaceholder;
      this.ivConfirm = ivLeft;
      this.ivAutoMatch = ivRight;
      this.tbMusicCategory = tabLayout;
      this.tvSearchMusic = tvTitle;
      this.vpMusicDetail = viewPager;
   }
}
