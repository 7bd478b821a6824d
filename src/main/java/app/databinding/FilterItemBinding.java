package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

/**
 * Six view fields are final and set once. filterItem is not final and no constructor sets it, so
 * it stays null until assigned.
 */
public abstract class FilterItemBinding extends ViewDataBinding {
  public FilterItemState filterItem;

  public final ImageView iconView;

  public final VipLabelImageView vipLabelView;

  public final RelativeLayout containerLayout;

  public final TextView nameText;

  public final LottieAnimationView animationView;

  public final View overlayView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView ivVip;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.RelativeLayout spLine;
    /** The item's VIP badge (ivVip) as the post-bind refresh names it (androidx.activity.DispatchRunnable kind 27). */
    public final com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView filterView;
  public FilterItemBinding(Object _bindingComponent, View _root, ImageView iconView,
      VipLabelImageView vipLabelView, RelativeLayout containerLayout, TextView nameText,
      LottieAnimationView animationView, View overlayView) {
    // The root and component are passed on with the component moved to the last position.
    super(_root, 0, _bindingComponent);
        this.ivVip = _root.findViewById(com.vidma.editor.R.id.ivVip);
        this.spLine = _root.findViewById(com.vidma.editor.R.id.spLine);
        this.filterView = this.ivVip;
    this.iconView = iconView;
    this.vipLabelView = vipLabelView;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
    this.animationView = animationView;
    this.overlayView = overlayView;
  }
}
