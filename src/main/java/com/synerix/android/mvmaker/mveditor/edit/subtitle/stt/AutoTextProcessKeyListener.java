/*
 * Turns a back-key release on the dialog into the fragment's handleExit and consumes it; other
 * keys and actions return false so the dialog handles them.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class AutoTextProcessKeyListener implements DialogInterface.OnKeyListener {
    public final AutoTextProcessFragment fragment;

    public AutoTextProcessKeyListener(AutoTextProcessFragment autoTextProcessFragment) {
        this.fragment = autoTextProcessFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean handled = true;
        // back key
        if(i != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        // key released
        if(keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }

        // Acting on the release only makes handleExit run once per press, not on both down and up.
        this.fragment.handleExit();
        return handled;
    }
}
