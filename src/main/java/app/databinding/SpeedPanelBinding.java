/*
 * Holds the views of a speed panel: an icon, two value texts, a title, a ruler container with its
 * SpeedRulerView, and an expand view. It also carries a SpeedViewModel field. The views are fixed
 * at construction. viewModel is not set by the constructor, so it stays null until something
 * assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.SpeedRulerView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

public abstract class SpeedPanelBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView valueText;

    public final RelativeLayout rulerContainer;

    public final SpeedRulerView speedRulerView;

    public final ExpandAnimationView expandView;

    public final TextView titleText;

    public final TextView valueLabel;

    public SpeedViewModel viewModel;

    public SpeedPanelBinding(Object _bindingComponent, View _root, ImageView icon, TextView valueText, RelativeLayout rulerContainer, SpeedRulerView speedRulerView, ExpandAnimationView expandView, TextView titleText, TextView valueLabel) {
        // Passes 3 as the second super argument, where the other abstract bindings here pass 0.
        super(_root, 3, _bindingComponent);
        this.icon = icon;
        this.valueText = valueText;
        this.rulerContainer = rulerContainer;
        this.speedRulerView = speedRulerView;
        this.expandView = expandView;
        this.titleText = titleText;
        this.valueLabel = valueLabel;
    }
}
