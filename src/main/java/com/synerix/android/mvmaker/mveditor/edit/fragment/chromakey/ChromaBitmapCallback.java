/*
 * Receives a grabbed video frame for the chroma-key screen and turns it into the bitmap the caller
 * asked for. An empty frame is answered with null straight away. Otherwise the frame is cropped
 * with ChromaViewModel.cropBitmapIfNeeded, the source is recycled, and the elapsed time is logged.
 * The result is then handed to ErrorReporter.launch, wrapped in InvokeCallbackWithBitmap, under
 * the view model's scope. A failed crop is turned into a null result.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey;

import android.graphics.Bitmap;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsStreamingContext;

import functions.Block1;

import i2.ErrorReporter;

import app.util.CommonUtils;

import kotlin.Result.Failure;

public final class ChromaBitmapCallback implements NvsStreamingContext.ImageGrabberCallback {
    public final kotlin.jvm.functions.Function1 callback;
    public final MediaInfo mediaInfo;
    public final ChromaViewModel viewModel;
    /**
     * Start time of the grab. It must come from System.currentTimeMillis, or the logged cost is
     * meaningless.
     */
    public final long startTime;

    public ChromaBitmapCallback(kotlin.jvm.functions.Function1 callback, ChromaViewModel viewModel, MediaInfo mediaInfo, long startTime) {
        this.callback = callback;
        this.viewModel = viewModel;
        this.mediaInfo = mediaInfo;
        this.startTime = startTime;
    }

    @Override
    public final void onImageGrabbedArrived(Bitmap bitmap, long timestamp) {
        Object obj;
        kotlin.jvm.functions.Function1 block1 = this.callback;
        ChromaViewModel viewModel = this.viewModel;
        MediaInfo mediaInfo = this.mediaInfo;
        long startTime = this.startTime;
        Intrinsics.checkNotNullParameter(block1, "$callback");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(mediaInfo, "$mediaInfo");
        // A frame of zero width or height gives the callback null at once. This call is direct
        // rather than through ErrorReporter.launch as on the normal path.
        if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            block1.invoke(null);
            return;
        }
        try {
            obj = ChromaViewModel.cropBitmapIfNeeded(mediaInfo, bitmap);
        } catch (Throwable e) {
            obj = ResultKt.createFailure(e);
        }
        // A throwing crop becomes null, so the callback must accept a null bitmap.
        if (obj instanceof Failure) {
            obj = null;
        }
        Bitmap croppedBitmap = (Bitmap) obj;
        // The grabbed source is recycled after cropping, whatever the outcome.
        bitmap.recycle();
        // The timing line is written only when CommonUtils.isLevelEnabled(4). With a start of 1000
        // and a clock of 1250, it reads "cost: 250".
        if (CommonUtils.isLevelEnabled(4)) {
            String message = "method->grabChromaBitmapAsync finish cost: " + (System.currentTimeMillis() - startTime) + "<-";
            Log.i("ChromaViewModel", message);
            if (CommonUtils.debugEnabled) {
                LogHelper.info("ChromaViewModel", message);
            }
        }
        ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModel), null, new InvokeCallbackWithBitmap(block1, croppedBitmap), 3);
    }
}
