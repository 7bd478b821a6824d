package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Share dialog views, set once and never reassigned. Local field count is 0.
 */
public abstract class ShareDialogBinding2 extends androidx.databinding.q_2 {

    // views
    public final AppCompatTextView goBackPreButton;
    public final AppCompatImageView ivClose;
    public final AppCompatTextView nextButton;
    public final TextView tvAction;
    public final TextView tvLink;
    public final TextView tvShareContent;
    public final TextView tvShareSuccess;
    public final TextView tvSubTitle;

    // constructor
    public ShareDialogBinding2(Object bindingComponent, View root
        , AppCompatImageView ivClose, TextView tvAction, TextView tvLink, TextView tvShareContent, TextView tvShareSuccess, TextView tvSubTitle, AppCompatTextView goBackPreButton, AppCompatTextView nextButton) {
        // Parameter order (ivClose first, the two buttons last) differs from field declaration
        // order, so callers must follow the parameters.
        super(root, 0, bindingComponent);
        this.ivClose = ivClose;
        this.tvAction = tvAction;
        this.tvLink = tvLink;
        this.tvShareContent = tvShareContent;
        this.tvShareSuccess = tvShareSuccess;
        this.tvSubTitle = tvSubTitle;
        this.goBackPreButton = goBackPreButton;
        this.nextButton = nextButton;
    }
}
