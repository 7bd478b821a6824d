/*
 * Abstract binding with a required bottom view and optional center and top views. Only the
 * five-argument constructor fills viewCenter and viewTop. The other three set only viewBottom,
 * leave those two null, and differ just in the bottom view's type and parameter order.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ThreeViewBinding extends androidx.databinding.ViewDataBinding {
   public final View viewBottom;
   /**
    * Not final, so these two can be assigned after construction.
    */
   public View viewCenter;
   public View viewTop;

   public ThreeViewBinding(Object bindingComponent, View view, View viewBottom, View viewCenter, View viewTop) {
      super(view, 0, bindingComponent);
      this.viewBottom = viewBottom;
      this.viewCenter = viewCenter;
      this.viewTop = viewTop;
   }

   public ThreeViewBinding(Object bindingComponent, View view, ViewGroup viewBottom) {
      super(view, 0, bindingComponent);
      this.viewBottom = viewBottom;
   }

   public ThreeViewBinding(View view, TextView viewBottom, Object bindingComponent) {
      super(view, 0, bindingComponent);
      this.viewBottom = viewBottom;
   }

   public ThreeViewBinding(Object bindingComponent, View view, AppCompatTextView viewBottom) {
      super(view, 0, bindingComponent);
      this.viewBottom = viewBottom;
   }
}
