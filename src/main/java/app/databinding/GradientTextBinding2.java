package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

public abstract class GradientTextBinding2 extends androidx.databinding.q_2 {
    public final AppCompatTextView titleText;
    public final GradientTextView gradientStart;
    public final GradientTextView gradientEnd;

    /**
     * The title comes first, then the start and end GradientTextViews, which are matched only by
     * position.
     */
    public GradientTextBinding2(Object obj, View view, AppCompatTextView appCompatTextView, GradientTextView gradientTextView, GradientTextView gradientTextView2) {
        super(view, 0, obj);
        this.titleText = appCompatTextView;
        this.gradientStart = gradientTextView;
        this.gradientEnd = gradientTextView2;
    }
}
