/*
 * Holds an icon, a RulerView and a text view of one ruler layout, each stored unchanged from the
 * constructor. It binds no values.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.RulerView;

public abstract class RulerBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final RulerView rulerView;

    public final AppCompatTextView valueText;

    public RulerBinding(Object _bindingComponent, View _root, AppCompatImageView iconView, RulerView rulerView, AppCompatTextView labelView) {
        super(_root, 0, _bindingComponent);
        this.iconView = iconView;
        this.rulerView = rulerView;
        // The labelView parameter is stored under the name valueText.
        this.valueText = labelView;
    }
}
