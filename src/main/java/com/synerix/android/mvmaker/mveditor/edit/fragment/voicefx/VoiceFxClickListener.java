/*
 * Routes a tap on a VoiceFxBottomDialog button by an action code fixed at construction. Action 0
 * closes the dialog and reports whether the chosen voice differs from the starting one, unless a
 * reward unlock takes the tap. Any other code passes the starting info to onVoiceFxConfirm and
 * then closes.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx;

import android.view.View;

import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceFxClickListener implements View.OnClickListener {
    public final int action;
    public final VoiceFxBottomDialog dialog;

    public VoiceFxClickListener(VoiceFxBottomDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VoiceFxBottomDialog dialog = this.dialog;
        switch (action) {
            case 0: {
                int defaultFlag = VoiceFxBottomDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // When tryUnlockReward returns true, the tap is spent on unlocking: the dialog
                // stays open and no listener is called.
                boolean tryUnlockReward = dialog.tryUnlockReward();
                if (tryUnlockReward) {
                    return;
                }
                dialog.dismissAllowingStateLoss();
                String selectedId = dialog.selectedOption.getId();
                VoiceFxInfo originalInfo = dialog.originalInfo;
                // Example: selected id "a" against original id "a" gives false. A null
                // originalInfo compares against null, so any non-null selected id counts as
                // changed.
                boolean changed = !Intrinsics.areEqual(selectedId, originalInfo != null ? originalInfo.getVoiceId() : null);
                dialog.listener.onVoiceFxChanged(changed);
                return;
            }
            default: {
                int defaultFlag = VoiceFxBottomDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.listener.onVoiceFxConfirm(dialog.originalInfo);
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
