/*
 * One cancel listener class serves four dialogs: index picks the action taken on cancel, and
 * target holds the object it acts on. Index 0 unchecks a CompoundButton, 1 dismisses an
 * EventCreationPopupDialog, 2 finishes the host activity of a TemplateEditFragment, and any other
 * value runs a Block0 callback.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.synerix.android.mvmaker.mveditor.specialevent.EventCreationPopupDialog;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMaterialBaseActivity;
import functions.Block0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int index;
    /**
     * Typed only as Object and cast per case, so a target that does not match its index throws
     * ClassCastException when the dialog is cancelled.
     */
    public final Object target;

    public DialogCancelListener(Object target, int index) {
        super();
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                CompoundButton compoundButton = (CompoundButton) target;
                int zero = SimpleDevActivity.ZERO;
                compoundButton.setChecked(false);
                return;
            case 1:
                EventCreationPopupDialog eventCreationPopupDialog = (EventCreationPopupDialog) target;
                int defaultStyle = EventCreationPopupDialog.DEFAULT_STYLE;
                eventCreationPopupDialog.dismissAllowingStateLoss();
                return;
            case 2:
                TemplateEditFragment templateEditFragment = (TemplateEditFragment) target;
                int defaultTab = TemplateEditFragment.DEFAULT_TAB;
                // getActivity returns null once the fragment is detached, so finish is then
                // skipped rather than throwing.
                Activity activity = templateEditFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            default:
                Block0 block0 = (Block0) target;
                int initialChannel = StockMaterialBaseActivity.INITIAL_CHANNEL;
                // Only on this path may the target be null, in which case nothing runs.
                if (block0 != null) {
                    block0.invoke();
                    return;
                }
                return;
        }
    }
}
