/*
 * Abstract binding base that stores ten views passed in by a subclass constructor and exposes each
 * view under two field names. The first ten fields and the second group refer to the same objects.
 * The root, 0 and the binding component go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class EditorPanelBinding extends androidx.databinding.ViewDataBinding {
    public final Guideline guideline;

    public final FrameLayout flContainer;

    public final ImageView ivCorner;

    public final ImageView ivBottom;

    public final ImageView ivTop;

    public final ImageView ivRight;

    public final ImageView ivLeft;

    public final LinearLayout llActions;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    // The same views under the ids of the pip track item (pip_track_item, PipItemBinding).
    public final FrameLayout flKeyframe;
    public final Guideline glPip;
    public final ImageView ivMuted;
    public final ImageView ivPip;
    public final ImageView ivPipFx;
    public final ImageView ivVideoAnimation;
    public final ImageView ivVoiceFx;
    public final LinearLayout llContent;
    public final TextView tvDuration;
    public final TextView tvSpeed;

    /**
     * Subclasses must pass views in this order (flContainer, guideline, ivLeft, ivRight, ivTop,
     * ivBottom, ivCorner, llActions, tvTitle, tvSubtitle), which differs from the field
     * declaration order.
     */
    public EditorPanelBinding(Object _bindingComponent, View _root, FrameLayout flContainer, Guideline guideline, ImageView ivLeft, ImageView ivRight, ImageView ivTop, ImageView ivBottom, ImageView ivCorner, LinearLayout llActions, TextView tvTitle, TextView tvSubtitle) {
        super(_root, 0, _bindingComponent);
        this.flContainer = flContainer;
        this.guideline = guideline;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivTop = ivTop;
        this.ivBottom = ivBottom;
        this.ivCorner = ivCorner;
        this.llActions = llActions;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        // Alias pairs: flKeyframe is flContainer, glPip is guideline, ivMuted is ivLeft, ivPip is
        // ivRight, ivPipFx is ivTop, ivVideoAnimation is ivBottom, ivVoiceFx is ivCorner,
        // llContent is llActions, tvDuration is tvTitle and tvSpeed is tvSubtitle. Code using
        // either name touches the same view.
        this.flKeyframe = flContainer;
        this.glPip = guideline;
        this.ivMuted = ivLeft;
        this.ivPip = ivRight;
        this.ivPipFx = ivTop;
        this.ivVideoAnimation = ivBottom;
        this.ivVoiceFx = ivCorner;
        this.llContent = llActions;
        this.tvDuration = tvTitle;
        this.tvSpeed = tvSubtitle;
    }

}
