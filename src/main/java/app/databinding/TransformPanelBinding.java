/*
 * Holds the views of a transform panel: two icons, a tab row, a track layout, four labels, two
 * plain views and a pager, stored as passed. Two more labels are looked up by id under the root
 * during construction, apart from the arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformTrackLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TransformPanelBinding extends ViewDataBinding {
  public final ImageView ivFirst;

  public final ImageView ivSecond;

  public final TabLayout tabLayout;

  public final TransformTrackLayout trackLayout;

  public final TextView tvFirst;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final TextView tvFourth;

  public final View viewFirst;

  public final View viewSecond;

  public final ViewPager2 pager;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvKeyframe;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvReset;
  public TransformPanelBinding(Object _bindingComponent, View _root, ImageView ivFirst,
      ImageView ivSecond, TabLayout tab_layout, TransformTrackLayout track_layout,
      TextView tvFirst, TextView tvSecond, TextView tv_third, TextView tv_fourth, View viewFirst,
      View viewSecond, ViewPager2 pager) {
    // A local field count of 0: this binding observes no data fields.
    super(_root, 0, _bindingComponent);
        // Both lookups search only below _root, so each field is whatever view with that id the
        // inflated root holds.
        this.tvKeyframe = _root.findViewById(com.vidma.editor.R.id.tvKeyframe);
        this.tvReset = _root.findViewById(com.vidma.editor.R.id.tvReset);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.tabLayout = tab_layout;
    this.trackLayout = track_layout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tv_third;
    this.tvFourth = tv_fourth;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.pager = pager;
  }
}
