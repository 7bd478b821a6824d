package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

public abstract class GradientTextBinding2 extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView titleText;
    public final GradientTextView gradientStart;
    public final GradientTextView gradientEnd;

    /**
     * The title comes first, then the start and end GradientTextViews, which are matched only by
     * position.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.widget.GradientTextView tvTitle;
    /** The info card's tag line (tvSubTitle in item_vipcenter_info_detail). */
    public final android.widget.TextView tvTag;
    public GradientTextBinding2(Object obj, View view, AppCompatTextView appCompatTextView, GradientTextView gradientTextView, GradientTextView gradientTextView2) {
        super(view, 0, obj);
        this.tvContent = view.findViewById(com.vidma.editor.R.id.tvContent);
        this.tvTitle = view.findViewById(com.vidma.editor.R.id.tvTitle);
        this.tvTag = view.findViewById(com.vidma.editor.R.id.tvSubTitle);
        this.titleText = appCompatTextView;
        this.gradientStart = gradientTextView;
        this.gradientEnd = gradientTextView2;
    }
}
