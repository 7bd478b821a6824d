/*
 * Keeps direct references to the views of an adjust panel: back and confirm icons, a container and
 * divider, an item list, an expanding view, title, value and unit labels, and a ruler. The
 * constructor stores the views handed to it and looks two more up by id from the root, so every
 * field is set once construction ends.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

public abstract class AdjustPanelBinding extends ViewDataBinding {
  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivConfirm;

  public final ConstraintLayout clContainer;

  public final View divider;

  public final RecyclerView rvItems;

  public final ExpandAnimationView expandView;

  public final TextView tvTitle;

  public final TextView tvValue;

  public final TextView tvUnit;

  public final AdjustRulerView rulerView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivReset;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View tvApplyAll;
  public AdjustPanelBinding(Object _bindingComponent, View _root, AppCompatImageView iv_back,
      AppCompatImageView iv_confirm, ConstraintLayout clContainer, View divider,
      RecyclerView rv_items, ExpandAnimationView expand_view, TextView tv_title, TextView tv_value,
      TextView tv_unit, AdjustRulerView ruler_view) {
    // A local field count of 0 means this binding observes no data fields.
    super(_root, 0, _bindingComponent);
        // These two are not constructor parameters; they are searched for under the given root, so
        // what they hold depends on which layout was inflated.
        this.ivReset = _root.findViewById(com.vidma.editor.R.id.ivReset);
        this.tvApplyAll = _root.findViewById(com.vidma.editor.R.id.tvApplyAll);
    this.ivBack = iv_back;
    this.ivConfirm = iv_confirm;
    this.clContainer = clContainer;
    this.divider = divider;
    this.rvItems = rv_items;
    this.expandView = expand_view;
    this.tvTitle = tv_title;
    this.tvValue = tv_value;
    this.tvUnit = tv_unit;
    this.rulerView = ruler_view;
  }
}
