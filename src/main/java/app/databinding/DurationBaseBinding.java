/*
 * Abstract holder for the views of a duration editing panel: back and confirm buttons, the root
 * layout, a ruler, an expand animation view and six text views. Every field is final and is set
 * once from the constructor arguments, so the fields point at exactly the views the subclass
 * supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.duration.DurationRulerView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

public abstract class DurationBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backButton;
    public final ImageView confirmButton;
    public final ConstraintLayout rootLayout;
    public final TextView startView;
    public final TextView endView;
    public final TextView trimView;
    public final TextView hintView;
    public final TextView labelView;
    public final DurationRulerView rulerView;
    public final ExpandAnimationView expandView;
    public final TextView previewView;

    /**
     * Six of the eleven parameters are TextViews: startView through labelView, and previewView.
     * The compiler cannot catch two of them passed in swapped order, and they would then land in
     * the wrong fields.
     */
    public DurationBaseBinding(Object bindingComponent, android.view.View view, ImageView backButton, ImageView confirmButton, ConstraintLayout rootLayout, TextView startView, TextView endView, TextView trimView, TextView hintView, TextView labelView, DurationRulerView rulerView, ExpandAnimationView expandView, TextView previewView) {
        super(view, 0, bindingComponent);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.startView = startView;
        this.endView = endView;
        this.trimView = trimView;
        this.hintView = hintView;
        this.labelView = labelView;
        this.rulerView = rulerView;
        this.expandView = expandView;
        this.previewView = previewView;
    }
}
