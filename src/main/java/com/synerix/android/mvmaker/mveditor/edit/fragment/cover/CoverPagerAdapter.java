/*
 * Supplies the two pages of the cover sheet, a video-frame page and an image-upload page. Both are
 * built once in the constructor from the dialog's cover info, listener and project name.
 * createFragment returns those same instances, so their state lives as long as the adapter.
 * Showing the upload page also seeks the pending project near its end.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.synerix.android.media.editorbase.base.CoverInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;

public final class CoverPagerAdapter extends FragmentStateAdapter {
    public final CoverBottomDialog coverArgs;
    public final CoverBottomFragment frameFragment;
    public final CoverImageFragment uploadFragment;

    public CoverPagerAdapter(CoverBottomDialog coverArgs, Fragment fragment) {
        super(fragment);
        this.coverArgs = coverArgs;
        CoverBottomFragment coverBottomFragment = new CoverBottomFragment();
        CoverInfo coverInfo = coverArgs.coverInfo;
        // Each page gets the result of its own copy() call on the dialog's cover info, or null
        // when there is none.
        CoverInfo coverInfoCopy = coverInfo != null ? coverInfo.copy() : null;
        CoverSheetListener coverSheetListener = coverArgs.callback;
        coverBottomFragment.coverInfo = coverInfoCopy;
        coverBottomFragment.playbackController = coverSheetListener;
        // True only when the copied cover has source type 2; false for a null cover.
        coverBottomFragment.startFromZero = coverInfoCopy != null && coverInfoCopy.getSourceType() == 2;
        this.frameFragment = coverBottomFragment;
        CoverImageFragment coverImageFragment = new CoverImageFragment();
        CoverInfo coverInfo2 = coverArgs.coverInfo;
        CoverInfo coverInfoCopy2 = coverInfo2 != null ? coverInfo2.copy() : null;
        CoverSheetListener coverSheetListener2 = coverArgs.callback;
        String oldProjectName = coverArgs.oldProjectName;
        coverImageFragment.coverInfo = coverInfoCopy2;
        coverImageFragment.callback = coverSheetListener2;
        coverImageFragment.oldProjectName = oldProjectName;
        // The upload page loads its current cover image at construction, before any page is shown.
        coverImageFragment.loadCoverImage(coverInfoCopy2);
        coverImageFragment.uploadHandler = new LaunchResetCoroutine(coverArgs);
        this.uploadFragment = coverImageFragment;
    }

    /** The video frame page (frameFragment), as the cover buttons name it. */
    public final CoverBottomFragment getTrackFragment() {
        return frameFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // Position 1 is the upload page; every other position returns the frame page.
        if (position == 1) {
            MediaEditProject mediaEditProject = StreamingProjectManager.pendingProject;
            // Example: a duration of 8000 leads to seekToMs(7500). The seek needs both a listener
            // and a pending project.
            long durationSeconds = mediaEditProject != null ? mediaEditProject.getDurationSeconds() : 1000L;
            if (this.coverArgs.callback != null) {
                long j2 = durationSeconds - 500;
                MediaEditProject mediaEditProject2 = StreamingProjectManager.pendingProject;
                if (mediaEditProject2 != null) {
                    mediaEditProject2.seekToMs(j2);
                }
            }
            return this.uploadFragment;
        }
        return this.frameFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        // Fixed count matching the two page instances above.
        return 2;
    }
}
