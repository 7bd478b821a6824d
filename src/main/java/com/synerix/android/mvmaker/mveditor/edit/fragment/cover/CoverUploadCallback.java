/*
 * Receives activity results for the cover image page, with the mode set at construction. Mode 0
 * gets a picked image path and starts the crop screen. Any other mode gets the cropped path and
 * makes it the page's cover.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import android.text.TextUtils;

import com.synerix.android.media.editorbase.base.CoverInfo;

import functions.Block0;

public final class CoverUploadCallback implements c.c_2 {
    public final int mode;
    public final CoverImageFragment owner;

    public CoverUploadCallback(CoverImageFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void e(Object obj) {
        CoverImageFragment coverImageFragment = this.owner;
        switch (this.mode) {
            case 0:
                String selectedPath = (String) obj;
                int initialTab = CoverImageFragment.INITIAL_TAB;
                // A non-empty path goes straight to cropping. An empty or null path runs the
                // upload handler only when an upload was requested; otherwise nothing happens.
                if (!TextUtils.isEmpty(selectedPath)) {
                    coverImageFragment.cropLauncher.launch(selectedPath);
                } else if (coverImageFragment.uploadRequested) {
                    kotlin.jvm.functions.Function0 uploadHandler = coverImageFragment.uploadHandler;
                    if (uploadHandler != null) {
                        uploadHandler.invoke();
                    }
                }
                return;
            default:
                String croppedPath = (String) obj;
                int currentTab = CoverImageFragment.INITIAL_TAB;
                // A null result, or one matching isBlank, is logged as a cancel. Otherwise the crop
                // becomes a source-type-2 cover and is inserted and shown.
                if (croppedPath == null || kotlin.text.StringsKt.isBlank(croppedPath)) {
                    com.google.common.base.m_2.j0("ve_3_13_cover_upload_cancel");
                } else {
                    CoverInfo coverInfo = new CoverInfo(2, croppedPath);
                    coverInfo.setImageSrcFile(croppedPath);
                    coverImageFragment.coverInfo = coverInfo;
                    // The clip is inserted before the preview reloads from the new coverInfo.
                    CoverImageFragment.insertImageClip(croppedPath);
                    coverImageFragment.loadCoverImage(coverImageFragment.coverInfo);
                    com.google.common.base.m_2.j0("ve_3_13_cover_upload_succ");
                }
                return;
        }
    }
}
