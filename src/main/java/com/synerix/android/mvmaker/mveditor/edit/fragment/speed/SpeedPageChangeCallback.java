/*
 * Pauses timeline playback whenever the pager switches page, whichever page is chosen.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.media.editorbase.meishe.StreamingContextController;

public final class SpeedPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {
        StreamingContextController streamingContextController = StreamingContextController.instance;
        StreamingContextController.pauseTimeline();
    }
}
