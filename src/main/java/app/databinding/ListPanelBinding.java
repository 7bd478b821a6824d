/*
 * Abstract binding for a panel with a container, left and right icons, a root layout, a list, and
 * title and subtitle texts.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding extends androidx.databinding.ViewDataBinding {



    public final ConstraintLayout clRoot;



    public final FrameLayout flContainer;



    public final ImageView ivLeft;



    public final ImageView ivRight;



    public final RecyclerView rvList;



    public final TextView tvSubtitle;



    public final TextView tvTitle;

    /**
     * ivLeft and ivRight share a type, as do tvTitle and tvSubtitle, so swapping either pair at a
     * call site compiles but binds the wrong views.
     */
    public ListPanelBinding(Object _bindingComponent, View _root, FrameLayout flContainer, ImageView ivLeft, ImageView ivRight, ConstraintLayout clRoot, RecyclerView rvList, TextView tvTitle, TextView tvSubtitle) {
        super(_root, 0, _bindingComponent);
        this.flContainer = flContainer;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.clRoot = clRoot;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
}
