/*
 * Abstract holder for an editing screen's views: six image views, one badge image, five
 * included-layout bindings, an edit text and a plain view. The constructor stores each of these
 * after passing the root and binding component to the base. Parameter names such as leftSlot and
 * rightToggle do not follow the field names; only the assignments decide where each argument
 * lands.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatImageView;

import included.IncludedLayoutBinding;

public abstract class ImageEditBinding extends ViewDataBinding {

    public final ImageView backIcon;

    public final IncludedLayoutBinding firstTool;

    public final BadgeCompatImageView badgeIcon;

    public final IncludedLayoutBinding secondTool;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final IncludedLayoutBinding fifthTool;

    public final ImageView sixthIcon;

    public final IncludedLayoutBinding seventhTool;

    public final EditText nameInput;
    /**
     * Holds the same EditText as nameInput, since both are assigned from centerContent; a change
     * made through one field is seen through the other.
     */
    public final EditText fdEditorView;

    public final IncludedLayoutBinding eighthTool;

    public final ImageView ninthIcon;

    public final ImageView tenthIcon;

    public final View overlay;

    public ImageEditBinding(Object _bindingComponent, View _root, ImageView leftSlot,
            IncludedLayoutBinding leftContent, BadgeCompatImageView leftIcon,
            IncludedLayoutBinding rightContent, ImageView leftAction, ImageView rightAction,
            IncludedLayoutBinding rightSlot, ImageView rightIcon, IncludedLayoutBinding rightToggle,
            EditText centerContent, IncludedLayoutBinding centerHeader, ImageView centerFooter,
            ImageView leftBack, View centerIcon) {
        // The base receives the root, an integer 0 and the binding component, in that order.
        super(_root, 0, _bindingComponent);
        this.backIcon = leftSlot;
        this.firstTool = leftContent;
        this.badgeIcon = leftIcon;
        this.secondTool = rightContent;
        this.thirdIcon = leftAction;
        this.fourthIcon = rightAction;
        this.fifthTool = rightSlot;
        this.sixthIcon = rightIcon;
        this.seventhTool = rightToggle;
        this.nameInput = centerContent;
        // Second assignment of centerContent, so this field and nameInput refer to one object.
        this.fdEditorView = centerContent;
        this.eighthTool = centerHeader;
        this.ninthIcon = centerFooter;
        this.tenthIcon = leftBack;
        this.overlay = centerIcon;
    }
}
