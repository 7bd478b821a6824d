/*
 * Runs the videoMatting model on Bitmaps or raw buffers through a lazily created
 * SegmentationHelper, passing bufferList and the initialized flag along with each frame. initModel
 * prepares bufferList, sets initialized and initialises the helper. Each process call reads the
 * helper's interpreter and model, asks the model's MaskInterpreter for a result, then clears
 * initialized. Only the first call after initModel therefore sees true. Unlike in
 * ModNetMattingAction, exceptions reach the caller; release closes the helper.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.content.Context;
import android.graphics.Bitmap;

import com.synerix.android.mvmaker.mveditor.App;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import core.Lazy;
import helper.ClipEffectHelper;
import app.util.CommonUtils;

public final class VideoMattingAction implements IMattingAction {

    public final Context context;
    public final Lazy segmentationHelperLazy;
    /**
     * True from initModel until the end of the next process call, whichever overload runs.
     */
    public boolean initialized;
    public final MattingModel model;
    /**
     * A lazily created list; each frame passes it, with initialized, into p_2.a, whose return
     * value becomes vfxParams.
     */
    public final Lazy bufferListLazy;

    public VideoMattingAction(App app) {
        this.context = app;
        this.segmentationHelperLazy = ClipEffectHelper.lazy(MattingSlotFactory.processorTwentyFour);
        this.model = MattingModel.videoMatting;
        this.bufferListLazy = ClipEffectHelper.lazy(MattingSlotFactory.listTwentyThree);
    }

    public final ArrayList getBufferList() {
        return (ArrayList) bufferListLazy.getValue();
    }

    @Override
    public final boolean initModel() {
        MattingModel modelO = model;
        // Four null entries are appended only when the interpreter is a TfLiteMattingProcessor.
        // Each call appends four more, so calling initModel twice leaves eight.
        if (modelO.getMaskInterpreter() instanceof TfLiteMattingProcessor) {
            getBufferList().add(null);
            getBufferList().add(null);
            getBufferList().add(null);
            getBufferList().add(null);
        }

        // The flag is set before init runs and stays set even when init returns false.
        this.initialized = true;
        return ((SegmentationHelper) segmentationHelperLazy.getValue()).init(this.context, modelO, false);
    }

    @Override
    public final void release() {
        ((SegmentationHelper) segmentationHelperLazy.getValue()).close();
    }

    @Override
    public final Bitmap process(Bitmap bitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");

        SegmentationHelper segmentationHelperO = (SegmentationHelper) segmentationHelperLazy.getValue();
        // Read before the call, so the value passed along is the one from before this frame; the
        // flag is cleared afterwards.
        boolean isInitialized = this.initialized;
        ArrayList bufferList = getBufferList();
        segmentationHelperO.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bufferList, "bufferList");

        Bitmap result = null;

        org.tensorflow.lite.Interpreter interpreter = segmentationHelperO.interpreter;
        // With no interpreter, an error is logged and null is returned. The flag below is still
        // cleared, so that call uses up the first-frame state.
        if (interpreter == null) {
            CommonUtils.logError("SegmentationHelper", MattingSlotFactory.messageEighteen);
        } else {
            MattingModel modelO2 = segmentationHelperO.model;
            if (modelO2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                // There is no catch in this method, so a missing model throws
                // UninitializedPropertyAccessException to the caller.
                throw null;
            }

            // The branch depends on the helper's current model, not this action's model field.
            // modNetMatting gets null vfxParams; every other model gets the value p_2.a returns
            // for bufferList and isInitialized.
            switch (modelO2) {
                case modNetMatting: {
                    MattingModel modelO3 = segmentationHelperO.model;
                    if (modelO3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                        throw null;
                    }

                    MaskInterpreter maskInterpreter = modelO3.getMaskInterpreter();
                    org.tensorflow.lite.Interpreter interpreter2 = segmentationHelperO.interpreter;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(interpreter2);
                    MattingModel model = segmentationHelperO.model;
                    if (model == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                        throw null;
                    }

                    result = maskInterpreter.maskFromBitmap(bitmap, interpreter2, model, null);
                    break;
                }
                default: {
                    MattingModel modelO4 = segmentationHelperO.model;
                    if (modelO4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                        throw null;
                    }

                    MaskInterpreter maskInterpreter = modelO4.getMaskInterpreter();
                    org.tensorflow.lite.Interpreter interpreter2 = segmentationHelperO.interpreter;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(interpreter2);
                    MattingModel model = segmentationHelperO.model;
                    if (model == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                        throw null;
                    }

                    result = maskInterpreter.maskFromBitmap(bitmap, interpreter2, model, coil.request.p_2.a(bufferList, isInitialized));
                    break;
                }
            }
        }

        if (this.initialized) {
            this.initialized = false;
        }
        // Returns null when there is no interpreter; otherwise returns whatever maskFromBitmap
        // produced.
        return result;
    }

    @Override
    public final ByteBuffer process(ByteBuffer byteBuffer, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");

        SegmentationHelper segmentationHelperO = (SegmentationHelper) segmentationHelperLazy.getValue();
        boolean isInitialized = this.initialized;
        ArrayList bufferList = getBufferList();
        segmentationHelperO.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bufferList, "bufferList");

        ByteBuffer result = null;

        org.tensorflow.lite.Interpreter interpreter = segmentationHelperO.interpreter;
        if (interpreter == null) {
            CommonUtils.logError("SegmentationHelper", MattingSlotFactory.messageNineteen);
        } else {
            MattingModel modelO = segmentationHelperO.model;
            if (modelO == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                throw null;
            }

            MaskInterpreter maskInterpreter = modelO.getMaskInterpreter();
            org.tensorflow.lite.Interpreter interpreter2 = segmentationHelperO.interpreter;
            kotlin.jvm.internal.Intrinsics.checkNotNull(interpreter2);
            MattingModel model = segmentationHelperO.model;
            if (model == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                throw null;
            }

            // The buffer path has no per-model branch. It always passes the value p_2.a returns
            // for bufferList and isInitialized, along with width and height.
            result = maskInterpreter.maskFromBuffer(byteBuffer, width, height, interpreter2, model, coil.request.p_2.a(bufferList, isInitialized));
        }

        if (this.initialized) {
            this.initialized = false;
        }
        return result;
    }
}
