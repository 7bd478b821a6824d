/*
 * Activity-result contract for the cover image page, with its mode fixed at construction. Mode 0
 * opens the crop screen for a given file path and returns the cropped file's path. Any other mode
 * opens the image material picker and returns the path of the first selected item. a builds the
 * launch intent and c parses the result, and each defers to the mode-aware buildIntent and
 * extractResultPath.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectImageMaterialActivity;

import util.ErrorReporter;

public final class CoverPickContract extends d.a_2 {
    public final int mode;
    public final CoverImageFragment owner;

    public CoverPickContract(CoverImageFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // d.a_2
    public final Intent a(androidx.activity.ComponentActivity context, Object obj) {
        switch (this.mode) {
            case 0:
                return buildIntent(context, (String) obj);
            default:
                return buildIntent(context, (String) obj);
        }
    }

    @Override // d.a_2
    public final Object c(int resultCode, Intent intent) {
        switch (this.mode) {
            case 0:
                return extractResultPath(resultCode, intent);
            default:
                return extractResultPath(resultCode, intent);
        }
    }

    /**
     * Intents are built with the owner fragment's activity, not the context argument.
     */
    public final Intent buildIntent(Context context, String str) {
        CoverImageFragment coverImageFragment = this.owner;
        switch (this.mode) {
            case 0:
                Intent intentPutExtra = new Intent(coverImageFragment.getActivity(), (Class<?>) CoverCropActivity.class);
                intentPutExtra.putExtra("corp_file_path", str);
                int initialTab = CoverImageFragment.INITIAL_TAB;
                MediaEditProject mediaEditProject = StreamingProjectManager.pendingProject;
                // The width and height parts come from the pending project's pixelX and baseSize,
                // or 0 when no project is pending.
                float widthPart = mediaEditProject != null ? mediaEditProject.pixelX : 0.0f;
                float heightPart = mediaEditProject != null ? mediaEditProject.baseSize : 0.0f;
                intentPutExtra.putExtra("width_part", widthPart);
                intentPutExtra.putExtra("height_part", heightPart);
                return intentPutExtra;
            default:
                // The picker ignores str; it is told the request comes from the cover and is given
                // the owner's oldProjectName.
                Intent intentPutExtra2 = new Intent(coverImageFragment.getActivity(), (Class<?>) QuickSelectImageMaterialActivity.class)
                        .putExtra("from", "cover").putExtra("project_type", coverImageFragment.oldProjectName);
                return intentPutExtra2;
        }
    }

    public final String extractResultPath(int resultCode, Intent intent) {
        switch (this.mode) {
            case 0:
                // -1 is Activity.RESULT_OK; a cancelled crop or missing data returns null.
                if (resultCode == -1 && intent != null) {
                    return intent.getStringExtra("result_file_path");
                }
                return null;
            default:
                String str = null;
                if (resultCode == -1 && intent != null) {
                    Context contextRequireContext = this.owner.requireContext();
                    // Only the first selected media counts; an empty selection yields null.
                    ClipInfo clipInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(ErrorReporter.getSelectedMedia(contextRequireContext, intent), 0);
                    String validFilePath = clipInfo != null ? clipInfo.getValidFilePath() : null;
                    // A null or empty path leaves the result null.
                    if (!TextUtils.isEmpty(validFilePath)) {
                        str = validFilePath;
                    }
                }
                return str;
        }
    }
}
