/*
 * When the rename dialog appears, it focuses the dialog's edit text, fills in the video item's
 * project name and places the cursor after the last character. It then opens the soft keyboard
 * through the fragment's activity.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.EditTextPanelBinding;
import ui.KeyboardUtils;

public final class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final EditTextPanelBinding binding;
    public final HomeFragmentBase fragment;
    public final VideoItem videoItem;

    public RenameDialogShowListener(EditTextPanelBinding editTextPanelBinding, VideoItem videoItem, HomeFragmentBase homeFragmentBase) {
        this.binding = editTextPanelBinding;
        this.videoItem = videoItem;
        this.fragment = homeFragmentBase;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int initialValue = HomeFragmentBase.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(this.videoItem, "$videoItem");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Focus is requested before the keyboard is shown, so the keyboard opens for this field.
        this.binding.editText.requestFocus();
        String projectName = this.videoItem.getProjectName();
        this.binding.editText.setText(projectName);
        // Selecting at the name's length puts the cursor at the end; for example, a
        // seven-character name gives index 7.
        this.binding.editText.setSelection(projectName.length());
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the dialog shows.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        KeyboardUtils.showKeyboard(requireActivity, this.binding.editText);
    }
}
