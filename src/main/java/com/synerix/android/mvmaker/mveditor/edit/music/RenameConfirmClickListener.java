package com.synerix.android.mvmaker.mveditor.edit.music;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;

import app.databinding.DialogBaseBinding;
import dialogs.AppAlertDialog;
import functions.Block0;
import kotlin.jvm.functions.Function0;

/**
 * The rename dialog's confirm button of the local music page: hands the tap to the rename case
 * (case 0) of MusicItemClickListener, with the row's refresh action run once the name is stored.
 */
public final class RenameConfirmClickListener implements View.OnClickListener {
    private final MusicItemClickListener confirm;

    public RenameConfirmClickListener(DialogBaseBinding binding, AudioItemComponent item, MusicViewModel2 viewModel,
                                      Function0<?> confirmAction, AppAlertDialog dialog, int caseCode) {
        Block0 action = () -> confirmAction.invoke();
        confirm = new MusicItemClickListener(binding, item, viewModel, action, dialog, caseCode);
    }

    @Override
    public void onClick(View view) {
        confirm.onClick(view);
    }
}
