package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import android.view.KeyEvent;
import android.view.View;

public final class CaptionKeyListener implements View.OnKeyListener {
    public final CaptionFragment fragment;

    public CaptionKeyListener(CaptionFragment captionFragment) {
        this.fragment = captionFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        CaptionFragment captionFragment = this.fragment;
        int I = CaptionFragment.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captionFragment, "this$0");
        // Acts only on the back key's release, which finishes editing.
        // Every other event returns false and goes on to other handlers.
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || i != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        captionFragment.finishEditing();
        return true;
    }
}
