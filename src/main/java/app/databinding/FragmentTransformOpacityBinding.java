package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_transform_opacity (AdjustRulerBinding5 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentTransformOpacityBinding extends AdjustRulerBinding4 {
    public final android.widget.TextView tvValue;
    public final AdjustRulerView wheelView;

    public FragmentTransformOpacityBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView textView, AdjustRulerView adjustRulerView) {
        super(_bindingComponent, _root, rootLayout, textView, adjustRulerView);
        this.tvValue = _root.findViewById(R.id.tvValue);
        this.wheelView = adjustRulerView;
    }
}
