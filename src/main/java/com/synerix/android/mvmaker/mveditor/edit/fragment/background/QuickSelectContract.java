/*
 * Builds the Intent that opens QuickSelectImageMaterialActivity and parses the result it sends
 * back. The kind field chooses the calling fragment. Kind 0 is an ImageBackgroundFragment, which
 * gets a file path string. Any other kind is a StickerAddPicFragment, which gets a MediaInfo.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.background;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerAddPicFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectImageMaterialActivity;

import util.ErrorReporter;

public final class QuickSelectContract extends d.a_2 {
    public final Fragment fragment;
    /**
     * 0 means the fragment must be an ImageBackgroundFragment and any other value a
     * StickerAddPicFragment; the casts below throw ClassCastException otherwise.
     */
    public final int kind;

    public QuickSelectContract(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // d.a_2
    public final Intent a(androidx.activity.ComponentActivity context, Object input) {
        switch (this.kind) {
            case 0:
                String it = (String) input;
                ImageBackgroundFragment imageBackgroundFragment = (ImageBackgroundFragment) this.fragment;
                // Tags the request with from = "bg" and passes the fragment's projectName as
                // project_type.
                Intent putExtra = new Intent(imageBackgroundFragment.getActivity(), (Class<?>) QuickSelectImageMaterialActivity.class).putExtra("from", "bg").putExtra("project_type", imageBackgroundFragment.projectName);
                return putExtra;
            default:
                boolean booleanValue = (Boolean) input;
                StickerAddPicFragment stickerAddPicFragment = (StickerAddPicFragment) this.fragment;
                Intent intent = new Intent(stickerAddPicFragment.getActivity(), (Class<?>) QuickSelectImageMaterialActivity.class);
                // In edit mode the request is tagged "cover" and show_gif is not set; otherwise
                // the input, which must be a non-null Boolean to unbox, becomes show_gif.
                if (stickerAddPicFragment.isEditMode) {
                    intent.putExtra("from", "cover");
                } else {
                    intent.putExtra("show_gif", booleanValue);
                }
                return intent;
        }
    }

    @Override // d.a_2
    public final Object c(int resultCode, Intent intent) {
        switch (this.kind) {
            case 0:
                Object result = null;
                // -1 is Activity.RESULT_OK, so any other code, or a missing intent, gives null.
                if (resultCode != -1 || intent == null) {
                    return null;
                }
                Context requireContext = ((ImageBackgroundFragment) this.fragment).requireContext();
                // Only the first selected item is used; getOrNull gives null when the selection
                // list is empty.
                MediaInfo mediaInfo2 = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(ErrorReporter.getSelectedMedia(requireContext, intent), 0);
                String validFilePath = mediaInfo2 != null ? mediaInfo2.getValidFilePath() : null;
                // A null or empty path gives null rather than an empty string.
                if (!TextUtils.isEmpty(validFilePath)) {
                    result = validFilePath;
                }
                return result;
            default:
                if (resultCode != -1 || intent == null) {
                    return null;
                }
                Context requireContext2 = ((StickerAddPicFragment) this.fragment).requireContext();
                // Returns the first selected MediaInfo, or null when nothing was selected.
                return (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(ErrorReporter.getSelectedMedia(requireContext2, intent), 0);
        }
    }
}
