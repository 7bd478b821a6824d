/*
 * Collects ImageResult values from a flow and either adds each one as an image sticker on the view
 * model or reports that it failed to load. The constructor fixes the sticker path, name, source
 * path, listener and replace flag. For each usable result, emit passes these to addImageSticker
 * together with the result's image source, origin source, width and height. Every emit ends with
 * hideLoading, whether the result was null, failed or was used.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.sticker.ImageResult;

import kotlin.coroutines.Continuation;

import stickerpanel.StickerListener;

public final class StickerResultCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    public final StickerViewModel viewModel;
    public final Context context;
    public final String stickerPath;
    public final String stickerName;
    public final String sourcePath;
    public final StickerListener stickerParams;
    /**
     * Passed unchanged to addImageSticker; this class never reads it otherwise.
     */
    public final boolean isReplace;

    public StickerResultCollector2(StickerViewModel stickerViewModel, Context context, String stickerPath, String stickerName,
            String sourcePath, StickerListener stickerParams, boolean isReplace) {
        this.viewModel = stickerViewModel;
        this.context = context;
        this.stickerPath = stickerPath;
        this.stickerName = stickerName;
        this.sourcePath = sourcePath;
        this.stickerParams = stickerParams;
        this.isReplace = isReplace;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageResult memeResult = (ImageResult) obj;
        // A null result adds nothing and shows no toast, but the loading dialog is still hidden
        // below.
        if (memeResult != null) {
            StickerViewModel viewModel = this.viewModel;
            String stickerPath = this.stickerPath;
            String stickerName = this.stickerName;
            String sourcePath = this.sourcePath;
            StickerListener motionStickerParams = this.stickerParams;
            boolean isReplace = this.isReplace;
            // Only a non-empty imageSrc counts as success; an empty one takes the failure branch.
            if (memeResult.imageSrc.length() > 0) {
                viewModel.addImageSticker(memeResult.imageSrc, memeResult.originSrc, memeResult.width,
                        memeResult.height, stickerPath, stickerName, sourcePath, motionStickerParams, isReplace);
            } else {
                // On failure the ve_7_4_1_sticker_add_fail event goes out with a LoadTimeLogger
                // built from the source and sticker paths, and then a long toast shows the
                // load-failure text.
                com.google.common.base.m_2.l0("ve_7_4_1_sticker_add_fail", new LoadTimeLogger(sourcePath, stickerPath));
                Context context = this.context;
                Toast makeText = Toast.makeText(context, context.getString(R.string.editor_fail_load_sticker), Toast.LENGTH_LONG);
                Intrinsics.checkNotNullExpressionValue(makeText, "makeText(...)");
                makeText.show();
            }
        }
        this.viewModel.hideLoading();
        return unit.UnitValue.INSTANCE;
    }
}
