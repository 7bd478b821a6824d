/*
 * Handles focus changes for several screens, and the action code decides how target is cast and
 * handled. Actions 0 and 1 log the change. On gaining focus they reveal a rename or delete
 * control, hide the edit icon and update a button's enabled state from the current text. Action 2
 * shows or hides the soft keyboard for a stock media fragment. Action 3 asks a FocusIconDelegate
 * to recompute its icon, and any other action records the focus state in a FocusStateDelegate. For
 * actions 0 and 1, losing focus does nothing beyond logging.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.ui.main.VideoProjectEditFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMediaFragment;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.EditorPanelBinding4;
import app.databinding.TextEditBinding;
import delegate.FocusIconDelegate;
import delegate.FocusStateDelegate;
import keyboard.KeyboardUtils;
import app.util.CommonUtils;

public final class EditFocusChangeListener implements View.OnFocusChangeListener {
    public final int action;
    /**
     * Its runtime type has to match action: ExportedVideoEditFragment for 0,
     * VideoProjectEditFragment for 1, StockMediaFragment for 2, FocusIconDelegate for 3 and
     * FocusStateDelegate otherwise. A mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    public EditFocusChangeListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ExportedVideoEditFragment exportedFragment = (ExportedVideoEditFragment) target;
                action = ExportedVideoEditFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(exportedFragment, "this$0");
                if (CommonUtils.isLevelEnabled(4)) {
                    String tag = "ExportedVideoEditFragment";
                    String message = "method->onViewCreated [hasFocus = " + hasFocus + "]";
                    Log.i(tag, message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info(tag, message);
                    }
                }

                // itemBinding is checked again on every read. If it was never set, Kotlin's
                // uninitialized-property exception is thrown instead of a NullPointerException.
                if (hasFocus) {
                    TextEditBinding binding = exportedFragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    View renameView = binding.anchorTextView;
                    Intrinsics.checkNotNullExpressionValue(renameView, "tvRename");
                    renameView.setVisibility(View.VISIBLE);
                    binding = exportedFragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    View editIcon = binding.ivNameClear;
                    Intrinsics.checkNotNullExpressionValue(editIcon, "ivEdit");
                    editIcon.setVisibility(View.INVISIBLE);

                    binding = exportedFragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    String name = binding.editTextView.getText().toString();
                    // Rename is enabled only for a non-blank name that differs from initialName.
                    // With initialName "clip", the text "clip" or "   " gives false and "clip 2"
                    // gives true.
                    exportedFragment.updateRenameButton(!kotlin.text.StringsKt.isBlank(name) && !Intrinsics.areEqual(name, exportedFragment.initialName));
                }
                break;
            case 1:
                VideoProjectEditFragment projectFragment = (VideoProjectEditFragment) target;
                action = VideoProjectEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(projectFragment, "this$0");
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = "method->onViewCreated [hasFocus = " + hasFocus + "]";
                    String tag = "VideoProjectEditFragment";
                    Log.i(tag, message);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info(tag, message);
                    }
                }

                if (hasFocus) {
                    EditorPanelBinding4 binding = projectFragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    View deleteView = binding.fdDeleteView;
                    Intrinsics.checkNotNullExpressionValue(deleteView, "fdDeleteView");
                    deleteView.setVisibility(View.VISIBLE);
                    binding = projectFragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    View editIcon = binding.ivNameClear;
                    Intrinsics.checkNotNullExpressionValue(editIcon, "ivEdit");
                    editIcon.setVisibility(View.INVISIBLE);

                    binding = projectFragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    // This uses TextUtils.isEmpty instead of a blank check, so text made only of
                    // spaces still counts as non-empty and enables the delete button.
                    projectFragment.updateDeleteButton(!TextUtils.isEmpty(binding.inputField.getText()));
                }
                break;
            case 2:
                StockMediaFragment stockFragment = (StockMediaFragment) target;
                Intrinsics.checkNotNullParameter(stockFragment, "this$0");
                if (hasFocus) {
                    // requireContext throws IllegalStateException when the fragment is detached,
                    // and checkNotNull throws if the view passed in is null, both before the
                    // keyboard call.
                    Context context = stockFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    Intrinsics.checkNotNull(view);
                    KeyboardUtils.showKeyboard(context, view);
                } else {
                    Context context = stockFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    Intrinsics.checkNotNull(view);
                    KeyboardUtils.hideKeyboard(context, view);
                }
                break;
            case 3:
                FocusIconDelegate iconDelegate = (FocusIconDelegate) target;
                // The delegate decides from its own state whether the icon shows; hasFocus is not
                // passed to it.
                iconDelegate.applyIconVisibility(iconDelegate.shouldShowIcon());
                break;
            default:
                FocusStateDelegate stateDelegate = (FocusStateDelegate) target;
                // focused is written before refresh so that refresh sees the new focus state.
                stateDelegate.focused = hasFocus;
                stateDelegate.refresh();
                // Losing focus also deactivates the delegate and clears dirty; gaining focus
                // leaves both as they were.
                if (!hasFocus) {
                    stateDelegate.setActive(false);
                    stateDelegate.dirty = false;
                }
        }
    }
}
