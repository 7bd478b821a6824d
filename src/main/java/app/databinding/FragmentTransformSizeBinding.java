package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;

import com.vidma.editor.R;

/**
 * Base of the clip size panel (layout fragment_transform_size; RulerPanelBinding is its
 * implementation): the size value and the ruler, under the names the panel reads.
 */
public abstract class FragmentTransformSizeBinding extends AdjustRulerBinding {
    public final TextView tvHorizonValue;
    public final AdjustRulerView wheelView;

    public FragmentTransformSizeBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView titleText, AdjustRulerView rulerView) {
        super(_bindingComponent, _root, rootLayout, titleText, rulerView);
        this.tvHorizonValue = titleText;
        this.wheelView = rulerView;
    }
}
