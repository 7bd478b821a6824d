package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

/**
 * The program's stateless touch listeners, picked by kind.
 */
public final class StatelessTouchListener implements View.OnTouchListener {
    public final int kind;

    public StatelessTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                // BeatPanelFragment: the waveform's scroll view follows the playhead only; touches
                // on it are taken here so the user cannot drag it away.
                return true;
            default:
                return false;
        }
    }
}
