/*
 * Handles clicks on the three scale-mode buttons of a ScaleBackgroundFragment, with type choosing
 * the button. Type 0 applies scale mode 2, type 1 applies mode 1, and any other value applies mode
 * 0. Each branch highlights its option, sets the mode on the fragment's selected BackgroundInfo,
 * and tells the edit callback through DrawRectBackgroundListener.applyMode. It then stores the
 * in-mode scale on the selection.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import android.view.View;

import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.DrawRectBackgroundListener;

public final class BackgroundTypeClickListener implements View.OnClickListener {
    public final ScaleBackgroundFragment fragment;
    /**
     * Which button this listener serves; any value other than 0 or 1 falls to the third option.
     */
    public final int type;

    public BackgroundTypeClickListener(ScaleBackgroundFragment scaleBackgroundFragment, int type) {
        this.type = type;
        this.fragment = scaleBackgroundFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.selectFirstOption();
                ScaleBackgroundFragment fragment = this.fragment;
                BackgroundInfo backgroundInfo = fragment.selectedInfo;
                if (backgroundInfo != null) {
                    backgroundInfo.setScaleMode(2);
                }
                BackgroundCallbacks backgroundCallbacks = fragment.editCallback;
                // editCallback is cast to DrawRectBackgroundListener, so the callback given to the
                // fragment must implement it, or this throws ClassCastException; the same holds in
                // each branch.
                if (backgroundCallbacks != null) {
                    ((DrawRectBackgroundListener) backgroundCallbacks).applyMode(2);
                }
                BackgroundInfo backgroundInfo2 = fragment.selectedInfo;
                if (backgroundInfo2 == null) {
                    return;
                }
                // Saves the current X and Y scale as this mode's scale.
                backgroundInfo2.setScaleXInMode(backgroundInfo2.getScaleX());
                backgroundInfo2.setScaleYInMode(backgroundInfo2.getScaleY());
                return;
            case 1:
                this.fragment.selectSecondOption();
                ScaleBackgroundFragment fragment2 = this.fragment;
                BackgroundInfo backgroundInfo3 = fragment2.selectedInfo;
                if (backgroundInfo3 != null) {
                    backgroundInfo3.setScaleMode(1);
                }
                BackgroundCallbacks backgroundCallbacks2 = fragment2.editCallback;
                if (backgroundCallbacks2 != null) {
                    ((DrawRectBackgroundListener) backgroundCallbacks2).applyMode(1);
                }
                BackgroundInfo backgroundInfo4 = fragment2.selectedInfo;
                if (backgroundInfo4 == null) {
                    return;
                }
                backgroundInfo4.setScaleXInMode(backgroundInfo4.getScaleX());
                backgroundInfo4.setScaleYInMode(backgroundInfo4.getScaleY());
                return;
            default:
                this.fragment.selectThirdOption();
                ScaleBackgroundFragment fragment3 = this.fragment;
                BackgroundInfo backgroundInfo5 = fragment3.selectedInfo;
                if (backgroundInfo5 != null) {
                    // The third option first copies the fragment's backgroundInfo into the
                    // selected info, and only then sets mode 0 on it.
                    fragment3.backgroundInfo.copyTo(backgroundInfo5);
                }
                BackgroundInfo backgroundInfo6 = fragment3.selectedInfo;
                if (backgroundInfo6 != null) {
                    backgroundInfo6.setScaleMode(0);
                }
                BackgroundCallbacks backgroundCallbacks3 = fragment3.editCallback;
                if (backgroundCallbacks3 != null) {
                    ((DrawRectBackgroundListener) backgroundCallbacks3).applyMode(0);
                }
                BackgroundInfo backgroundInfo7 = fragment3.selectedInfo;
                if (backgroundInfo7 == null) {
                    return;
                }
                // Mode 0 stores -1 as the in-mode scale instead of the current scale.
                backgroundInfo7.setScaleXInMode(-1.0f);
                backgroundInfo7.setScaleYInMode(-1.0f);
                return;
        }
    }
}
