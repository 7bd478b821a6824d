/*
 * Receives the BackgroundInfo after a change, together with a fromUser flag.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import com.synerix.android.media.editorbase.base.BackgroundInfo;

public interface BackgroundUpdateListener {
    void onBackgroundUpdated(BackgroundInfo backgroundInfo, boolean fromUser);
}
