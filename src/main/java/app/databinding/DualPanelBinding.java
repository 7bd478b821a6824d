package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DualPanelBinding extends androidx.databinding.q_2 {



    public final ConstraintLayout clLeft;



    public final ConstraintLayout clRight;



    public final ImageView ivBottom;



    public final ImageView ivMiddle;



    public final ImageView ivTop;



    public final TextView tvFirst;



    public final TextView tvSecond;

    /**
     * The two ConstraintLayouts, the three ImageViews and the two TextViews each share a type, so
     * within each group only the argument order here ties a view to its field.
     */
    public DualPanelBinding(Object _bindingComponent, View _root, ConstraintLayout clLeft, ConstraintLayout clRight, ImageView ivTop, ImageView ivMiddle, ImageView ivBottom, TextView tvFirst, TextView tvSecond) {
        super(_root, 0, _bindingComponent);
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.ivTop = ivTop;
        this.ivMiddle = ivMiddle;
        this.ivBottom = ivBottom;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
