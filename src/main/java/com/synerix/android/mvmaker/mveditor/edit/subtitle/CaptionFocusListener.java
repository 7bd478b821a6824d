/*
 * Focus listener for the caption text field of an ImageEditBinding. On each focus change it logs
 * the new state when that log level is enabled. When focus is gained, it clears fdEditorView's
 * focus listener and passes fdEditorView to the fragment's selectBoardByView. Losing focus only
 * logs.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.databinding.ImageEditBinding;
import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;

public final class CaptionFocusListener implements View.OnFocusChangeListener {
    public final ImageEditBinding binding;
    public final CaptionFragment fragment;

    public CaptionFocusListener(ImageEditBinding imageEditBinding, CaptionFragment captionFragment) {
        this.binding = imageEditBinding;
        this.fragment = captionFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageEditBinding imageEditBinding = this.binding;
        CaptionFragment captionFragment = this.fragment;
        int I = CaptionFragment.DEFAULT_INT;
        // Both checks throw if the binding or the fragment is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageEditBinding, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
        if (CommonUtils.isLevelEnabled(4)) {
            String sb = new StringBuilder()
                    .append("method->initView [hasFocus = ").append(hasFocus).append("]").toString();
            Log.i("CaptionFragment", sb);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("CaptionFragment", sb);
            }
        }
        if (hasFocus) {
            // With the listener set to null, later focus gains on fdEditorView trigger nothing
            // until a listener is set again.
            imageEditBinding.fdEditorView.setOnFocusChangeListener(null);
            EditText editText = imageEditBinding.fdEditorView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "fdEditorView");
            captionFragment.selectBoardByView(editText);
        }
    }
}
