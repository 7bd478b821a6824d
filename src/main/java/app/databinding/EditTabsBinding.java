/*
 * Holds the views of an edit screen with play and mute controls, single and range seek bars, tabs
 * and a pager, plus a view model field that callers set afterwards. Besides storing the passed
 * views, the constructor derives two bar views from the seek bars' parents.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar;
import com.google.android.material.tabs.TabLayout;

public abstract class EditTabsBinding extends ViewDataBinding {
  public final ConstraintLayout clRoot;

  public final ConstraintLayout clPanel;

  public final ConstraintLayout clBottom;

  public final ImageView ivPlayPause;

  public final ImageView ivMute;

  public final SeekBar seekBar;

  public final DoubleSeekBar seekBarRange;

  public final TabLayout tabLayout;

  /**
   * Not final and not set by the constructor, so it stays null until assigned.
   */
  public SubtitleAnimationViewModel viewModel;

  public final TextView tvStart;

  public final TextView tvMid;

  public final TextView tvEnd;

  public final ViewPager2 pagerTabs;

  /** The bar holding the in/out range seek bar (its parent layout, or the bar itself). */
  public final View clTimeBar;

  /** The bar holding the combo duration seek bar (its parent layout, or the bar itself). */
  public final View clComboBar;

  public EditTabsBinding(Object _bindingComponent, View _root, ConstraintLayout cl_root,
      ConstraintLayout cl_panel, ConstraintLayout cl_bottom, ImageView iv_play_pause,
      ImageView iv_mute, SeekBar seek_bar, DoubleSeekBar seek_bar_range, TabLayout tab_layout,
      TextView tv_start, TextView tv_mid, TextView tv_end, ViewPager2 pager_tabs) {
    // Reserves four local field slots for observed data.
    super(_root, 4, _bindingComponent);
    this.clRoot = cl_root;
    this.clPanel = cl_panel;
    this.clBottom = cl_bottom;
    this.ivPlayPause = iv_play_pause;
    this.ivMute = iv_mute;
    this.seekBar = seek_bar;
    this.seekBarRange = seek_bar_range;
    this.tabLayout = tab_layout;
    this.tvStart = tv_start;
    this.tvMid = tv_mid;
    this.tvEnd = tv_end;
    this.pagerTabs = pager_tabs;
    // When the range bar sits inside a layout, that layout becomes clTimeBar; a detached bar has a
    // null parent and is used itself, and a null bar gives null.
    this.clTimeBar = seek_bar_range != null && seek_bar_range.getParent() instanceof View
        ? (View) seek_bar_range.getParent() : seek_bar_range;
    // Same rule for the single seek bar: if it sits inside a ConstraintLayout, clComboBar is that
    // layout, not the bar.
    this.clComboBar = seek_bar != null && seek_bar.getParent() instanceof View
        ? (View) seek_bar.getParent() : seek_bar;
  }
}
