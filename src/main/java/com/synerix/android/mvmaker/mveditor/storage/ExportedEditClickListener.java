/*
 * Click handler for ExportedVideoEditFragment, with the action code selecting the button. Actions
 * 0 to 3 hide the keyboard if the fragment still has a context, then dismiss the dialog. Action 4
 * dismisses only when the name field holds non-blank text. Any other action focuses the name
 * field, shows the keyboard and selects the text. Every read of itemBinding throws Kotlin's
 * uninitialized-property exception if the binding was never assigned.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.TextEditBinding;
import keyboard.KeyboardUtils;

public final class ExportedEditClickListener implements View.OnClickListener {
    /**
     * Only 0 to 4 have their own branches; any larger or negative value runs the focus-and-select
     * branch.
     */
    public final int action;
    public final ExportedVideoEditFragment fragment;

    public ExportedEditClickListener(ExportedVideoEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ExportedVideoEditFragment fragment = this.fragment;
        TextEditBinding binding;
        EditText editor;
        Context context;
        switch (action) {
            case 0:
                action = ExportedVideoEditFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getContext returns null once the fragment is detached. In that case the keyboard
                // step is skipped, but dismissAllowingStateLoss still runs.
                context = fragment.getContext();
                if (context != null) {
                    binding = fragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    editor = binding.editTextView;
                    Intrinsics.checkNotNullExpressionValue(editor, "fdEditorView");
                    KeyboardUtils.hideKeyboard(context, editor);
                }
                // Allowing state loss lets the dismissal go ahead even after the host's state has
                // been saved, where a plain dismiss would throw.
                fragment.dismissAllowingStateLoss();
                return;
            case 1:
                action = ExportedVideoEditFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same steps as action 0.
                context = fragment.getContext();
                if (context != null) {
                    binding = fragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    editor = binding.editTextView;
                    Intrinsics.checkNotNullExpressionValue(editor, "fdEditorView");
                    KeyboardUtils.hideKeyboard(context, editor);
                }
                fragment.dismissAllowingStateLoss();
                return;
            case 2:
                action = ExportedVideoEditFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same steps as action 0.
                context = fragment.getContext();
                if (context != null) {
                    binding = fragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    editor = binding.editTextView;
                    Intrinsics.checkNotNullExpressionValue(editor, "fdEditorView");
                    KeyboardUtils.hideKeyboard(context, editor);
                }
                fragment.dismissAllowingStateLoss();
                return;
            case 3:
                action = ExportedVideoEditFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same steps as action 0.
                context = fragment.getContext();
                if (context != null) {
                    binding = fragment.itemBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                        throw null;
                    }

                    editor = binding.editTextView;
                    Intrinsics.checkNotNullExpressionValue(editor, "fdEditorView");
                    KeyboardUtils.hideKeyboard(context, editor);
                }
                fragment.dismissAllowingStateLoss();
                return;
            case 4:
                action = ExportedVideoEditFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding = fragment.itemBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }

                // A blank name such as "" or "   " returns early, so the dialog stays open and the
                // keyboard is left as it was.
                if (kotlin.text.StringsKt.isBlank(binding.editTextView.getText().toString())) {
                    return;
                }

                // Unlike actions 0 to 3, this uses requireActivity, which throws
                // IllegalStateException when the fragment is detached instead of skipping the
                // keyboard step.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                binding = fragment.itemBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }

                editor = binding.editTextView;
                Intrinsics.checkNotNullExpressionValue(editor, "fdEditorView");
                KeyboardUtils.hideKeyboard(activity, editor);
                fragment.dismissAllowingStateLoss();
                return;
            default:
                action = ExportedVideoEditFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding = fragment.itemBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }
                // The field is focused first, then the keyboard is shown for it, and finally all
                // text is selected so typing replaces the whole name.
                binding.editTextView.requestFocus();
                // requireContext throws when the fragment is detached, unlike the getContext
                // checks in the dismissing branches.
                context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                binding = fragment.itemBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }

                editor = binding.editTextView;
                Intrinsics.checkNotNullExpressionValue(editor, "fdEditorView");
                KeyboardUtils.showKeyboard(context, editor);
                binding = fragment.itemBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }

                binding.editTextView.selectAll();
                return;
        }
    }
}
