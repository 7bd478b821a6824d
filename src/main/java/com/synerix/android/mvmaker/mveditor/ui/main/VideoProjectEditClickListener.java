/*
 * Handles clicks for a VideoProjectEditFragment, choosing the action by kind. Kinds 0 to 3 run the
 * same steps: hide the soft keyboard from inputField when the fragment has a context, then dismiss
 * the fragment even if its state is already saved. Kind 4 clears inputField and hides the keyboard
 * but leaves the fragment open. Any other kind focuses inputField, shows the keyboard and selects
 * all its text. A path that reaches itemBinding while it is still null throws
 * UninitializedPropertyAccessException.
 */
package com.synerix.android.mvmaker.mveditor.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.EditorPanelBinding4;
import keyboard.KeyboardUtils;

public final class VideoProjectEditClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 3 close the panel, 4 clears the text, any other value starts
     * editing.
     */
    public final int kind;
    /**
     * Fragment whose itemBinding, context and dismissal the branches use; a null value makes
     * onClick throw.
     */
    public final VideoProjectEditFragment fragment;

    public VideoProjectEditClickListener(VideoProjectEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final int kind = this.kind;
        final VideoProjectEditFragment f = this.fragment;
        switch (kind) {
            case 0: {
                int defaultIndex = VideoProjectEditFragment.DEFAULT_INDEX;
                // Throws at click time if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(f, "this$0");
                Context context = f.getContext();
                // Without a context (fragment not attached) the keyboard step is skipped,
                // including the itemBinding check, and dismissal still runs.
                if (context != null) {
                    EditorPanelBinding4 binding = f.itemBinding;
                    if (binding != null) {
                        EditText editText = binding.inputField;
                        Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
                        // Hiding happens before dismissal, while the fragment still has its
                        // context and binding.
                        KeyboardUtils.hideKeyboard(context, editText);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }
                }
                // Unlike dismiss, this does not throw when called after the fragment's state has
                // been saved.
                f.dismissAllowingStateLoss();
                break;
            }
            // Kinds 1, 2 and 3 repeat kind 0 step for step.
            case 1: {
                int defaultIndex = VideoProjectEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Context context = f.getContext();
                if (context != null) {
                    EditorPanelBinding4 binding = f.itemBinding;
                    if (binding != null) {
                        EditText editText = binding.inputField;
                        Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
                        KeyboardUtils.hideKeyboard(context, editText);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }
                }
                f.dismissAllowingStateLoss();
                break;
            }
            case 2: {
                int defaultIndex = VideoProjectEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Context context = f.getContext();
                if (context != null) {
                    EditorPanelBinding4 binding = f.itemBinding;
                    if (binding != null) {
                        EditText editText = binding.inputField;
                        Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
                        KeyboardUtils.hideKeyboard(context, editText);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }
                }
                f.dismissAllowingStateLoss();
                break;
            }
            case 3: {
                int defaultIndex = VideoProjectEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Context context = f.getContext();
                if (context != null) {
                    EditorPanelBinding4 binding = f.itemBinding;
                    if (binding != null) {
                        EditText editText = binding.inputField;
                        Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
                        KeyboardUtils.hideKeyboard(context, editText);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }
                }
                f.dismissAllowingStateLoss();
                break;
            }
            // Kind 4 checks itemBinding before the context, so a missing binding throws even on a
            // detached fragment; the text is cleared before hiding the keyboard and the fragment
            // stays open.
            case 4: {
                int defaultIndex = VideoProjectEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                EditorPanelBinding4 binding = f.itemBinding;
                if (binding != null) {
                    // The field is cleared whether or not a context is available.
                    binding.inputField.setText("");
                    Context context = f.getContext();
                    if (context != null) {
                        EditorPanelBinding4 currentBinding = f.itemBinding;
                        if (currentBinding != null) {
                            EditText editText = currentBinding.inputField;
                            Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
                            KeyboardUtils.hideKeyboard(context, editText);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }
                break;
            }
            // Any kind outside 0 to 4, such as 5, lands here and puts the field into editing.
            default: {
                int defaultIndex = VideoProjectEditFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                EditorPanelBinding4 binding = f.itemBinding;
                if (binding != null) {
                    // Focus comes first so inputField is the focused view when the keyboard is
                    // requested for it.
                    binding.inputField.requestFocus();
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, whereas the getContext branches above skip the keyboard step
                    // instead.
                    Context context = f.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    EditorPanelBinding4 currentBinding = f.itemBinding;
                    if (currentBinding != null) {
                        EditText editText = currentBinding.inputField;
                        Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
                        KeyboardUtils.showKeyboard(context, editText);
                        // itemBinding is read again before each use and rechecked for null.
                        currentBinding = f.itemBinding;
                        if (currentBinding != null) {
                            // Selecting all text after the keyboard opens means the first
                            // keystroke replaces the whole current value.
                            currentBinding.inputField.selectAll();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }
            }
        }
    }
}
