/*
 * Abstract base for a binding over a layout with an icon, two switches and a ConstraintLayout, all
 * passed in by subclasses. The constructor takes rootLayout before the icon and switches, although
 * the fields declare and assign it last.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBinding2 extends ViewDataBinding {
  public final ImageView iconView;
  public final SwitchCompat firstSwitch;
  public final SwitchCompat secondSwitch;
  public final ConstraintLayout rootLayout;
  public SwitchSettingsBinding2(final Object _bindingComponent, final View _root, final ConstraintLayout rootLayout,
      final ImageView iconView, final SwitchCompat firstSwitch, final SwitchCompat secondSwitch) {
    super( _root, 0, _bindingComponent);
    this.iconView = iconView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.rootLayout = rootLayout;
  }
}
