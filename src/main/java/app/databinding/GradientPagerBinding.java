package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

/**
 * Base binding for a pager screen with a close icon, a title, two gradient texts and several
 * divider views.
 */
public abstract class GradientPagerBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ConstraintLayout panel;

    public final AppCompatImageView closeIcon;

    public final View topDivider;

    public final View bottomDivider;

    public final TextView titleText;

    public final GradientTextView primaryGradientText;

    public final GradientTextView secondaryGradientText;

    public final View firstDivider;

    public final View footer;

    public final ViewPager2 pager;

    /**
     * Arguments follow the field declaration order. Only segment is renamed, and it is stored as
     * panel.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.constraintlayout.widget.ConstraintLayout clTabLayout;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View sTabImage;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View sTabText;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.widget.GradientTextView tvCreateAi;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.widget.GradientTextView tvTabImage;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.widget.GradientTextView tvTabText;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vIndicatorImage;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View vIndicatorText;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.viewpager2.widget.ViewPager2 vpAi;
    /** The page's root (fragment_ai_lab's ConstraintLayout); a tap on it hides the keyboard. */
    public final View clAiLab;
    public GradientPagerBinding(Object _bindingComponent, View _root,
            ConstraintLayout container, ConstraintLayout segment, AppCompatImageView closeIcon,
            View topDivider, View bottomDivider, TextView titleText,
            GradientTextView primaryGradientText, GradientTextView secondaryGradientText,
            View firstDivider, View footer, ViewPager2 pager) {
        super(_root, 0, _bindingComponent);
        this.clAiLab = _root;
        this.clTabLayout = _root.findViewById(com.vidma.editor.R.id.clTabLayout);
        this.ivBack = _root.findViewById(com.vidma.editor.R.id.ivBack);
        this.sTabImage = _root.findViewById(com.vidma.editor.R.id.sTabImage);
        this.sTabText = _root.findViewById(com.vidma.editor.R.id.sTabText);
        this.tvCreateAi = _root.findViewById(com.vidma.editor.R.id.tvCreateAi);
        this.tvTabImage = _root.findViewById(com.vidma.editor.R.id.tvTabImage);
        this.tvTabText = _root.findViewById(com.vidma.editor.R.id.tvTabText);
        this.vIndicatorImage = _root.findViewById(com.vidma.editor.R.id.vIndicatorImage);
        this.vIndicatorText = _root.findViewById(com.vidma.editor.R.id.vIndicatorText);
        this.vpAi = _root.findViewById(com.vidma.editor.R.id.vpAi);
        this.container = container;
        this.panel = segment;
        this.closeIcon = closeIcon;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.primaryGradientText = primaryGradientText;
        this.secondaryGradientText = secondaryGradientText;
        this.firstDivider = firstDivider;
        this.footer = footer;
        this.pager = pager;
    }
}
