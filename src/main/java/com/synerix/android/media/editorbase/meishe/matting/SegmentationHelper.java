/*
 * Loads a TensorFlow Lite matting model and holds its Interpreter, with a GPU delegate when
 * allowed and supported. init copies the model file out of the assets through getModelPath, sets
 * NNAPI and either the GPU delegate or a thread count, and builds the interpreter; after a first
 * failure it retries once on the CPU. close frees the interpreter and then the delegate, reporting
 * errors instead of throwing. interpreter stays null until init succeeds and again after close.
 */
package com.synerix.android.media.editorbase.meishe.matting;

import android.content.Context;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import reporting.ErrorReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tensorflow.lite.gpu.CompatibilityList;
import org.tensorflow.lite.gpu.GpuDelegate;

import core.ResultExceptionHelper;
import core.UnitValue;

import app.util.CommonUtils;

public final class SegmentationHelper {
    public org.tensorflow.lite.Interpreter interpreter;
    public MattingModel model;
    /**
     * Counts CPU fallbacks; it is never reset, so only one fallback happens for the life of the
     * object.
     */
    public int retryCount;
    private GpuDelegate gpuDelegate;

    // Copies the model from the assets into the files directory once and returns its path.
    public static String getModelPath(Context context, String str) throws IOException {
        File file = new File(context.getFilesDir(), str);
        // An existing non-empty file is reused without copying; a zero-length file counts as
        // missing.
        if (file.exists() && file.length() > 0) {
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            return absolutePath;
        }
        InputStream openInputStream = context.getAssets().open(str);
        String path;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = openInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    // The partial file is removed on failure, since a later call would otherwise
                    // reuse it as a complete model because it is non-empty.
                    file.delete();
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            path = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableKt.closeFinally(openInputStream, th2);
            }
        }
        CloseableKt.closeFinally(openInputStream, null);
        return path;
    }


    public final void close() {
        Object tried;
        try {
            // The interpreter is closed before the delegate it uses, which must outlive it.
            org.tensorflow.lite.InterpreterApi interpreter = this.interpreter;

            if (interpreter != null) {
                interpreter.close();
            }
            this.interpreter = null;
            if (this.gpuDelegate != null) {
                this.gpuDelegate.close();
                this.gpuDelegate = null;
            }
            tried = UnitValue.INSTANCE;
        } catch (Throwable e) {
            tried = ResultKt.createFailure(e);
        }

        // Failures are reported rather than thrown, so close never throws.
        Throwable throwable = ResultExceptionHelper.exceptionOrNull(tried);
        if (throwable != null) {
            ErrorReporter.report(throwable);
        }
    }

    /**
     * z allows the GPU delegate; the result is true only when this call built the interpreter.
     */
    public final boolean init(Context context, MattingModel MattingModel, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(MattingModel, "model");
        org.tensorflow.lite.Interpreter.Options options;
        GpuDelegate gpuDelegate = null;
        try {
            this.model = MattingModel;
            options = new org.tensorflow.lite.Interpreter.Options();
            options.setUseNNAPI(true);
            CompatibilityList compatList = new CompatibilityList();
            if (CommonUtils.isLevelEnabled(4)) {
                String methodCost = "compatList.isDelegateSupportedOnThisDevice: " + compatList.isDelegateSupportedOnThisDevice();
                Log.i("SegmentationHelper", methodCost);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("SegmentationHelper", methodCost);
                }
            }
            if (!compatList.isDelegateSupportedOnThisDevice() || !z) {
                // CPU path: threads = min(cores / 3, 2), so 8 cores give 2 and 4 cores give 1.
                options.setNumThreads(Integer.min(Runtime.getRuntime().availableProcessors() / 3, 2));
            } else {
                gpuDelegate = new GpuDelegate();
                options.addDelegate(gpuDelegate);
                if (CommonUtils.isLevelEnabled(4)) {
                    Log.i("SegmentationHelper", "use gpu");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("SegmentationHelper", "use gpu");
                    }
                }
            }
            if (CommonUtils.isLevelEnabled(4)) {
                String methodCost = "method ->init processor count " + Runtime.getRuntime().availableProcessors();
                Log.i("SegmentationHelper", methodCost);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info("SegmentationHelper", methodCost);
                }
            }
            // getModelPath's IOException and any interpreter failure land in the catch below.
            this.interpreter = new org.tensorflow.lite.Interpreter(new File(getModelPath(context, MattingModel.getModelFileName())), options);
            // The delegate is stored only once the interpreter exists, so a delegate closed in the
            // catch is never closed again by close.
            this.gpuDelegate = gpuDelegate;
            return true;
        } catch (Throwable e) {
            if (gpuDelegate != null) {
                gpuDelegate.close();
            }
            Throwable throwable = ResultExceptionHelper.exceptionOrNull(ResultKt.createFailure(e));
            if (throwable != null) {
                // Retry once without the GPU delegate.
                int retry = this.retryCount;
                if (retry <= 0) {
                    this.retryCount = retry + 1;
                    init(context, MattingModel, false);
                }
                ErrorReporter.report(throwable);
            }
            return false;
        }
    }
}
