package edit.opacity;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves both buttons: buttonId 0 confirms (iv_confirm), and any other id
 * cancels (iv_cancel).
 */
public final class OpacityButtonClickListener implements View.OnClickListener {
    public final int buttonId;
    public final OpacityBottomDialog dialog;

    public OpacityButtonClickListener(OpacityBottomDialog opacityBottomDialog, int buttonId) {
        this.buttonId = buttonId;
        this.dialog = opacityBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.buttonId;
        OpacityBottomDialog dialog = this.dialog;
        switch (id) {
            case 0:
                // Confirm: records the opacity when it differs from its initial value
                int cancelState = OpacityBottomDialog.DIALOG_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismissAllowingStateLoss();
                // Exact float equality, so any change from the initial value, however small,
                // counts as different.
                boolean z = !(dialog.initialOpacity == dialog.opacity);
                dialog.callback.setTrackingEnabled(z);
                return;
            default:
                int confirmState = OpacityBottomDialog.DIALOG_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Cancel puts the initial opacity back and then dismisses; confirm dismisses without
                // changing the value.
                dialog.callback.onOpacityConfirmed(dialog.initialOpacity);
                dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
