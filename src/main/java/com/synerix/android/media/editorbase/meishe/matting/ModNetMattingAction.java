/*
 * Runs the modNetMatting model on a Bitmap through a lazily created SegmentationHelper, as one
 * IMattingAction. initModel passes the context and model to the helper's init, and release closes
 * the helper. process(Bitmap) reads the helper's interpreter and model, then asks that model's
 * MaskInterpreter for the result. Errors inside process are reported and turned into a null return
 * rather than thrown.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.content.Context;
import android.graphics.Bitmap;

import com.synerix.android.mvmaker.mveditor.App;

import java.nio.ByteBuffer;

import kotlin.Result.Failure;
import core.Lazy;
import core.ResultExceptionHelper;
import helper.ClipEffectHelper;
import reporting.ErrorReporter;

public final class ModNetMattingAction implements IMattingAction {

    public final Context context;
    public final Lazy segmentationHelperLazy;
    public final MattingModel model;

    public ModNetMattingAction(App app) {
        this.context = app;
        this.segmentationHelperLazy = ClipEffectHelper.lazy(MattingSlotFactory.processorFourteen);
        this.model = MattingModel.modNetMatting;
    }

    @Override
    public final boolean initModel() {
        // This action always passes false as the third argument, and it returns the boolean from
        // init unchanged.
        return ((SegmentationHelper) segmentationHelperLazy.getValue()).init(this.context, this.model, false);
    }

    @Override
    public final void release() {
        ((SegmentationHelper) segmentationHelperLazy.getValue()).close();
    }

    @Override
    public final Bitmap process(Bitmap bitmap) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");

        SegmentationHelper segmentationHelperO = (SegmentationHelper) segmentationHelperLazy.getValue();
        // Throws NullPointerException if the lazy yields null. This happens before the try, so the
        // catch below does not handle it.
        segmentationHelperO.getClass();

        Object result = null;
        Object value;

        try {
            org.tensorflow.lite.Interpreter interpreter = segmentationHelperO.interpreter;
            // Without an interpreter, process returns null and reports nothing.
            if (interpreter != null) {
                MattingModel m = segmentationHelperO.model;
                if (m == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                    // This is thrown inside the try, so a missing model is caught below, reported
                    // and returned as null.
                    throw null;
                }

                // Both branches make the same call with null vfxParams, so here the model value
                // only matters for its null check.
                switch (m) {
                    case modNetMatting: {
                        MattingModel modelO = segmentationHelperO.model;
                        if (modelO == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                            throw null;
                        }

                        MaskInterpreter maskInterpreter = modelO.getMaskInterpreter();
                        MattingModel model = segmentationHelperO.model;
                        if (model == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                            throw null;
                        }

                        value = maskInterpreter.maskFromBitmap(bitmap, interpreter, model, null);
                        break;
                    }
                    default: {
                        MattingModel modelO2 = segmentationHelperO.model;
                        if (modelO2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                            throw null;
                        }

                        MaskInterpreter maskInterpreter = modelO2.getMaskInterpreter();
                        MattingModel model = segmentationHelperO.model;
                        if (model == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currModel");
                            throw null;
                        }

                        value = maskInterpreter.maskFromBitmap(bitmap, interpreter, model, null);
                        break;
                    }
                }
            } else {
                value = null;
            }
        } catch (Throwable throwable) {
            // Any Throwable, including one from maskFromBitmap, is wrapped as a Kotlin Result
            // failure instead of propagating.
            value = kotlin.ResultKt.createFailure(throwable);
        }

        // When exceptionOrNull finds a throwable in value, that throwable goes to ErrorReporter. A
        // Failure then becomes null, and any other value, null included, is cast to Bitmap.
        Throwable exception = ResultExceptionHelper.exceptionOrNull(value);
        if (exception != null) {
            ErrorReporter.report(exception);
        }
        if (!(value instanceof Failure)) {
            result = value;
        }
        return (Bitmap) result;
    }

    @Override
    public final ByteBuffer process(ByteBuffer byteBuffer, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        // The buffer overload does no work in this action and returns null for every input once
        // the null check passes.
        return null;
    }
}
