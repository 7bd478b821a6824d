/*
 * Downscales large images. compressImage reads only the image bounds, asks getResultSample for a
 * power-of-two sample, and returns the original path when that sample is 1. Otherwise it decodes
 * at that sample and re-encodes in the format getCompressFormat picks from the extension. It then
 * writes the bytes to a new timed file from StickFileUtils and returns that file's absolute path.
 * A missing file, a failed decode or any thrown error yields an empty string.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import core.ResultExceptionHelper;
import reporting.ErrorReporter;
import app.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public final class BitmapHelper {
    private static final String TAG = "BitmapHelper";

    /**
     * z is passed on to getResultSample, where true forces a sample of at least 2, so even small
     * images are re-encoded.
     */
    public static final String compressImage(String path, boolean z) {
        Intrinsics.checkNotNullParameter(path, "originPath");
        try {
            File file = new File(path);
            if (!file.exists()) {
                return "";
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int sample = getResultSample(options.outWidth, options.outHeight, z);
            // No reduction is needed: the caller gets the same path back and no file is written.
            if (sample <= 1) {
                if (CommonUtils.isLevelEnabled(4)) {
                    String msg = "method->compress use originPath: " + path;
                    Log.i(TAG, msg);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info(TAG, msg);
                    }
                }
                return path;
            }
            if (CommonUtils.isLevelEnabled(4)) {
                String msg2 = "method->compress resultSideSample: " + sample;
                Log.i(TAG, msg2);
                if (CommonUtils.debugEnabled) {
                    LogHelper.info(TAG, msg2);
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap compressBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (compressBitmap == null) {
                return "";
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality is fixed at 100, so the size reduction comes from the sample size rather
            // than the encoder setting.
            compressBitmap.compress(getCompressFormat(path), 100, baos);
            String extension = getFileExtension(path);
            // Without an extension, the compressed bytes go unwritten and the original path is
            // returned.
            if (TextUtils.isEmpty(extension)) {
                return path;
            }
            String path2 = StickFileUtils.createTimedFilePath(extension);
            File file2 = new File(path2);
            FileOutputStream fos = new FileOutputStream(file2);
            // The finally block closes the stream even when the write fails; that failure then
            // reaches the outer catch.
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
            String absolutePath = file2.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            return absolutePath;
        } catch (Throwable e) {
            // Every throwable, including I/O and decoding errors, is reported and turned into an
            // empty string.
            Throwable error = ResultExceptionHelper.exceptionOrNull(ResultKt.createFailure(e));
            if (error != null) {
                ErrorReporter.report(error);
                return "";
            }
            return "";
        }
    }

    /**
     * Matching ignores case through upper-casing with Locale.ROOT; an empty extension or any
     * unlisted one, such as gif, falls to JPEG.
     */
    public static final Bitmap.CompressFormat getCompressFormat(String str) {
        String upperCase = getFileExtension(str).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        switch (upperCase) {
            case "JPEG":
            case "JPG":
                return Bitmap.CompressFormat.JPEG;
            case "PNG":
                return Bitmap.CompressFormat.PNG;
            default:
                return Bitmap.CompressFormat.JPEG;
            case "WEBP":
                return Bitmap.CompressFormat.WEBP;
        }
    }

    // Halves the sample until the longer side is below 2560 and the shorter below 1440.
    public static final int getResultSample(int i, int i2, boolean z) {
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = coil.fetch.d_2.h("method->getResultSample width: ", i, " height: ", i2, TAG);
            if (CommonUtils.debugEnabled) {
                LogHelper.info(TAG, msg);
            }
        }
        // Example: for 4000x3000, the longer side goes 4000, 2000 with sample 2, and the shorter
        // goes 3000, 1500, 750 with sample 4, so 2 is returned. 1920x1080 stays at 1, or 2 when z
        // is true.
        int biggerSide = Math.max(i, i2);
        int biggerSideSample = 1;
        while (biggerSide >= 2560) {
            biggerSide /= 2;
            biggerSideSample *= 2;
        }
        int smallerSide = Integer.min(i, i2);
        int smallerSideSample = 1;
        while (smallerSide >= 1440) {
            smallerSide /= 2;
            smallerSideSample *= 2;
        }
        int minSample = 1;
        if (Boolean.valueOf(z).booleanValue()) {
            minSample = 2;
        }
        // Takes the gentler of the two samples, then raises it to minSample if it is lower.
        int resultSideSample = Integer.min(biggerSideSample, smallerSideSample);
        return resultSideSample >= minSample ? resultSideSample : minSample;
    }

    /**
     * Returns the text after the last dot, so "/sd/photo.JPG" gives "JPG"; no dot, a dot only at
     * index 0, or a trailing dot gives an empty string.
     */
    public static final String getFileExtension(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int lastDotIndex = kotlin.text.StringsKt.lastIndexOf(str, ".", kotlin.text.StringsKt.getLastIndex(str), true);
        if (lastDotIndex > 0) {
            String substring = str.substring(lastDotIndex + 1, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return "";
    }
}
