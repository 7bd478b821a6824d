/*
 * Abstract holder for an icon ImageView, a CircularProgressIndicator and a percentage TextView
 * from one layout; subclasses supply the views and handle rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class CircularProgressBinding extends androidx.databinding.ViewDataBinding {
   public final ImageView iconImage;
   public final CircularProgressIndicator progressIndicator;
   public final TextView percentText;

   public CircularProgressBinding(Object bindingComponent, View view, ImageView iconImage, CircularProgressIndicator progressIndicator, TextView percentText) {
      // Zero tells the base class there are no observable fields to track.
      super(view, 0, bindingComponent);
      this.iconImage = iconImage;
      this.progressIndicator = progressIndicator;
      this.percentText = percentText;
   }
}
