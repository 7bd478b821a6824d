package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base of the undo history row (layout layout_history_action_item; ApplyAllItemBinding is its
 * implementation): the action's icon, title and description and the apply-all mark. The views
 * come in the order the implementation passes them and are kept under the names the history
 * list reads.
 */
public abstract class HistoryActionItemBinding extends CoverPlayInfoBinding {
    public final ImageView ivApplyAll;
    public final AppCompatImageView ivIcon;
    /** The action type (tvActionType in the layout). */
    public final TextView tvTitle;
    /** The action's description (tvDes in the layout). */
    public final TextView tvDescription;

    public HistoryActionItemBinding(Object bindingComponent, View root, ImageView ivApplyAll,
            AppCompatImageView ivIcon, TextView tvTitle, TextView tvDescription) {
        super(bindingComponent, root, ivApplyAll, ivIcon, tvTitle, tvDescription);
        this.ivApplyAll = ivApplyAll;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
    }
}
