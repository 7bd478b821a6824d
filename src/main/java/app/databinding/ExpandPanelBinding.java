/*
 * Abstract binding base that keeps five final views set once by a subclass: a seek bar, start and
 * end icons, a value label and an ExpandAnimationView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

public abstract class ExpandPanelBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView ivEnd;

    public final ImageView ivStart;

    public final TextView tvValue;

    public final SeekBar seekBar;

    public final com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView expandView;

    /**
     * The parameter order (seekBar, ivStart, ivEnd, tvValue, expandView) differs from the field
     * order, and subclasses must pass views in this order.
     */
    public ExpandPanelBinding(Object _bindingComponent, View _root, SeekBar seekBar, ImageView ivStart, ImageView ivEnd, TextView tvValue, ExpandAnimationView expandView) {
        super(_root, 0, _bindingComponent);
        this.ivEnd = ivEnd;
        this.ivStart = ivStart;
        this.tvValue = tvValue;
        this.seekBar = seekBar;
        this.expandView = expandView;
    }

}
