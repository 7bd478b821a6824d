/*
 * Abstract binding base that holds the views of a subscription banner. A subclass passes each view
 * to the constructor, which stores it in a public final field that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import stub.ViewStubProxy;

public abstract class SubscribeBannerBinding extends androidx.databinding.ViewDataBinding {
   public final FrameLayout frameEnd;
   public final FrameLayout frameStart;
   public final AppCompatImageView ivBadge;
   public final AppCompatImageView ivLogo;
   public final ConstraintLayout rootLayout;
   public final AppCompatTextView tvMonthly;
   public final AppCompatTextView tvPrice;
   public final AppCompatTextView tvTitle;
   public final AppCompatTextView tvYearly;
   /**
    * Holds the stub proxy object itself, so callers go through the proxy to reach its content.
    */
   public final ViewStubProxy viewStubProxy;

   /**
    * Parameter order differs from field order. For example, frameStart comes before frameEnd and
    * ivLogo before ivBadge, so subclasses must pass views by this signature, not by the field
    * list.
    */
   public SubscribeBannerBinding(Object bindingComponent, View root, FrameLayout frameStart, FrameLayout frameEnd, AppCompatImageView ivLogo, AppCompatImageView ivBadge, ConstraintLayout rootLayout, AppCompatTextView tvPrice, AppCompatTextView tvTitle, AppCompatTextView tvMonthly, AppCompatTextView tvYearly, ViewStubProxy viewStubProxy) {
      super(root, 0, bindingComponent);
      this.frameStart = frameStart;
      this.frameEnd = frameEnd;
      this.ivLogo = ivLogo;
      this.ivBadge = ivBadge;
      this.rootLayout = rootLayout;
      this.tvPrice = tvPrice;
      this.tvTitle = tvTitle;
      this.tvMonthly = tvMonthly;
      this.tvYearly = tvYearly;
      this.viewStubProxy = viewStubProxy;
   }
}
