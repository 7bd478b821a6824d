package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DualPanelBinding extends androidx.databinding.ViewDataBinding {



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
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.constraintlayout.widget.ConstraintLayout clUnlock;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivVipPicCard;
    public DualPanelBinding(Object _bindingComponent, View _root, ConstraintLayout clLeft, ConstraintLayout clRight, ImageView ivTop, ImageView ivMiddle, ImageView ivBottom, TextView tvFirst, TextView tvSecond) {
        super(_root, 0, _bindingComponent);
        this.clUnlock = _root.findViewById(com.vidma.editor.R.id.clUnlock);
        this.ivVipPicCard = _root.findViewById(com.vidma.editor.R.id.ivVipPicCard);
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.ivTop = ivTop;
        this.ivMiddle = ivMiddle;
        this.ivBottom = ivBottom;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
