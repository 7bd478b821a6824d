package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Share dialog views, set once and never reassigned. Local field count is 0.
 */
public abstract class ShareDialogBinding2 extends androidx.databinding.ViewDataBinding {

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
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivCloseDiscount;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvIapAction;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvTermPolicy;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvTermUse;
    /** The redeem screen's texts (activity_iap_redeem): the free-trial line, the day 1-6 and day 7 reminders, the price under the button. */
    public final android.widget.TextView descText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView actionText;
    public ShareDialogBinding2(Object bindingComponent, View root
        , AppCompatImageView ivClose, TextView tvAction, TextView tvLink, TextView tvShareContent, TextView tvShareSuccess, TextView tvSubTitle, AppCompatTextView goBackPreButton, AppCompatTextView nextButton) {
        // Parameter order (ivClose first, the two buttons last) differs from field declaration
        // order, so callers must follow the parameters.
        super(root, 0, bindingComponent);
        this.ivCloseDiscount = root.findViewById(com.vidma.editor.R.id.ivCloseDiscount);
        this.tvIapAction = root.findViewById(com.vidma.editor.R.id.tvIapAction);
        this.tvTermPolicy = root.findViewById(com.vidma.editor.R.id.tvTermPolicy);
        this.tvTermUse = root.findViewById(com.vidma.editor.R.id.tvTermUse);
        this.descText = root.findViewById(com.vidma.editor.R.id.tvFreeTrial);
        this.titleText = root.findViewById(com.vidma.editor.R.id.tvDay1_6Tips);
        this.subtitleText = root.findViewById(com.vidma.editor.R.id.tvDay7Tips);
        this.actionText = root.findViewById(com.vidma.editor.R.id.tvIapBotPrice);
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
