/*
 * Abstract binding shared by three layouts, each with its own constructor: a FrameLayout root with
 * five extra views, a ConstraintLayout root with an image and texts, and a VipLabelImageView root.
 * Only the final fields vRoot, tvLabel, vExtra2 and vExtra4 are set by every constructor. vExtra1
 * and vExtra3 are set only by the first constructor and vExtra5 only by the first two, so callers
 * must treat these as null for the other layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

public abstract class VipLabelBinding5 extends androidx.databinding.ViewDataBinding {
    /** Variable boundItem: the filter item shown (VipFilterItemBinding reads it as a FilterItemState). */
    public Object boundItem;


  public final View vRoot;

  public final TextView tvLabel;

  public View vExtra1;

  public final View vExtra2;

  public View vExtra3;

  public final View vExtra4;

  public View vExtra5;

  public VipLabelBinding5(Object _bindingComponent, View _root,
      FrameLayout vRoot, View vExtra1, View vExtra2, View vExtra3, View vExtra4,
      TextView tvLabel, View vExtra5) {
    super(_root, 0, _bindingComponent);
    this.vRoot = vRoot;
    this.vExtra1 = vExtra1;
    this.vExtra2 = vExtra2;
    this.vExtra3 = vExtra3;
    this.vExtra4 = vExtra4;
    this.tvLabel = tvLabel;
    this.vExtra5 = vExtra5;
  }

  /**
   * In this form vExtra2 receives an AppCompatImageView and vExtra4 a TextView, both stored under
   * View-typed fields; vExtra1 and vExtra3 stay null.
   */
  public VipLabelBinding5(Object _bindingComponent, View _root,
      ConstraintLayout vRoot, AppCompatImageView vExtra2, TextView tvLabel,
      TextView vExtra4, View vExtra5) {
    super(_root, 0, _bindingComponent);
    this.vRoot = vRoot;
    this.vExtra2 = vExtra2;
    this.tvLabel = tvLabel;
    this.vExtra4 = vExtra4;
    this.vExtra5 = vExtra5;
  }

  /**
   * vExtra5 is not among the arguments, so it remains null for this layout, along with vExtra1 and
   * vExtra3.
   */
  public VipLabelBinding5(Object _bindingComponent, View _root,
      VipLabelImageView vRoot, TextView tvLabel, View vExtra2, View vExtra4) {
    super(_root, 0, _bindingComponent);
    this.vRoot = vRoot;
    this.tvLabel = tvLabel;
    this.vExtra2 = vExtra2;
    this.vExtra4 = vExtra4;
  }
}
