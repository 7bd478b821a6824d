/*
 * Static helpers for sticker and font resources. getMediaSize reads the size and rotation of the
 * first video stream through NvsAVFileInfo, and copyStream writes a stream to a file. downloadFlow
 * builds a destination in the GIF origin directory, makes sure the file exists, and returns a
 * downloaded-path flow, or a fallback flow when the folder or file is unavailable. getFontPath
 * builds a path in the font directory. Both path builders name the file with getPathWithoutQuery.
 * getFileNameFromUri resolves a display name for a Uri.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;


import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.media.editorbase.meishe.util.NvsMediaUtil;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsSize;

import core.BeatPosition;
import lazy.LazyValue;
import core.ResultExceptionHelper;
import kotlin.Result.Failure;
import reporting.ErrorReporter;
import lazyinit.LazyFactory;
import app.util.CommonUtils;
import textutil.KeyboardUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.KotlinNothingValueException;


public final class NonAmplifyResDownloadHelper {

    /**
     * Created from ClientOrMessageSupplier.LAZY_INITIALIZER on the first getValue, not when the
     * class loads.
     */
    public static final LazyValue lazyInstance = LazyFactory.create(ClientOrMessageSupplier.LAZY_INITIALIZER);

    // Returns the video size as shown, swapping width and height for 90/270 degree rotations; (-1, -1) on failure.
    public static final BeatPosition getMediaSize(final String filePath) {
        BeatPosition value;
        try {
            // A null or empty path skips the SDK entirely and returns (-1, -1).
            if (filePath != null && filePath.length() != 0) {
                final NvsAVFileInfo avFileInfo = NvsMediaUtil.getAvFileInfo(StreamingContextProvider.getStreamingContext(), filePath, 0);
                final NvsSize videoStreamDimension = avFileInfo.getVideoStreamDimension(0);
                final int videoStreamRotation = avFileInfo.getVideoStreamRotation(0);
                // Rotation codes 1 and 3 swap the sides, so a 1920x1080 stream with code 1 is
                // reported as 1080x1920.
                if (videoStreamRotation != 1 && videoStreamRotation != 3) {
                    value = new BeatPosition(videoStreamDimension.width, videoStreamDimension.height);
                } else {
                    value = new BeatPosition(videoStreamDimension.height, videoStreamDimension.width);
                }
            } else {
                value = new BeatPosition(-1, -1);
            }
        } catch (Throwable t) {
            if (ResultExceptionHelper.exceptionOrNull(ResultKt.createFailure(t)) == null) {
                throw new KotlinNothingValueException();
            }
            // Any throwable from the SDK lookup becomes (-1, -1).
            value = new BeatPosition(-1, -1);
        }
        return value;
    }

    /**
     * Copies in 8192-byte chunks and returns true once the input reaches end of stream; on any
     * exception it deletes the partial destination, logs the error and returns false. Either way
     * it closes the output, the buffer and the caller's stream, so the caller must not reuse in.
     */
    public static final boolean copyStream(InputStream in, String destPath) {
        ClientOrMessageSupplier closeErrorMessage = ClientOrMessageSupplier.CLOSE_ERROR_MESSAGE;
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        try {
            bis = new BufferedInputStream(in);
            byte[] bytes = new byte[8192];
            fos = new FileOutputStream(destPath);
            for (int read = bis.read(bytes); read != -1; read = bis.read(bytes)) {
                fos.write(bytes, 0, read);
            }
            return true;
        } catch (Exception e) {
            // Deleting the partly written file means a failed copy leaves nothing at destPath.
            File file = new File(destPath);
            if (file.exists()) {
                file.delete();
            }
            CommonUtils.logErrorWithThrowable("NonAmplifyResDownloadHelper", ClientOrMessageSupplier.SAVE_ERROR_MESSAGE, e);
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bis != null) {
                    bis.close();
                }
                in.close();
            } catch (IOException e) {
                CommonUtils.logErrorWithThrowable("NonAmplifyResDownloadHelper", closeErrorMessage, e);
            }
        }
    }

    public static kotlinx.coroutines.flow.Flow<String> downloadFlow(String imageFilePath, String fileName) {
        String extension;
        // A non-empty fileName is used as the extension as it stands; otherwise the extension
        // comes from imageFilePath.
        if (TextUtils.isEmpty(fileName)) {
            extension = StickFileUtils.getFileExtension(imageFilePath);
        } else {
            extension = fileName;
        }
        String originDir = StickFileUtils.getOrCreateDir(StickFileUtils.gifOriginDir);
        // With no usable directory nothing is downloaded, and the caller gets the no-folder flow.
        if (originDir == null) {
            return DownloadPathFlows.noFolderPathFlow();
        }
        // The destination is <originDir>/<encoded source path before any '?'>.<extension>.
        String plistFilePath = originDir + File.separator + getPathWithoutQuery(imageFilePath) + '.' + extension;
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = coil.fetch.d_2.k("download destPath: ", plistFilePath, "NonAmplifyResDownloadHelper");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("NonAmplifyResDownloadHelper", msg);
            }
        }

        File downloadFile = new File(plistFilePath);
        // Creates an empty file first; a creation failure is reported rather than thrown, and the
        // existence check below decides the outcome.
        if (!downloadFile.exists()) {
            Object created;
            try {
                created = downloadFile.createNewFile();
            } catch (Throwable e) {
                created = ResultKt.createFailure(e);
            }

            Throwable throwable = ResultExceptionHelper.exceptionOrNull(created);
            if (throwable != null) {
                ErrorReporter.report(throwable);
            }
        }
        if (downloadFile.exists()) {
            // The download flow and the destination path are passed to downloadedPathFlow, which
            // builds the returned flow.
            kotlinx.coroutines.flow.Flow source = ResDownloader.download(downloadFile, imageFilePath);
            return DownloadPathFlows.downloadedPathFlow(source, plistFilePath);
        } else {
            return DownloadPathFlows.noFilePathFlow();
        }
    }

    /**
     * Cuts the path at the first '?', so "a/b.gif?v=2" becomes "a/b.gif" before encoding; null or
     * empty input encodes an empty string.
     */
    public static final String getPathWithoutQuery(String path) {
        if (path != null && path.length() != 0) {
            int queryIndex = kotlin.text.StringsKt.indexOf(path, "?", 0, false);
            if (queryIndex != -1) {
                path = path.substring(0, queryIndex);
                Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
            }
            return KeyboardUtils.encode(path);
        }
        return KeyboardUtils.encode("");
    }

    /**
     * Returns <fontDir>/<encoded filePath without query>_<fontType>.<ext>, taking ext from
     * filePath when fileType is empty, or returns null when the font directory cannot be obtained.
     */
    public static final String getFontPath(String filePath, String fontType, String fileType) {
        Intrinsics.checkNotNullParameter(fontType, "fontType");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        String ext;
        if (TextUtils.isEmpty(fileType)) {
            ext = StickFileUtils.getFileExtension(filePath);
        } else {
            ext = fileType;
        }
        String dirSuccess = StickFileUtils.getOrCreateDir(StickFileUtils.downloadFontDir);
        if (dirSuccess == null) {
            return null;
        }
        return dirSuccess + File.separator + getPathWithoutQuery(filePath) + '_' + fontType + '.' + ext;
    }

    /**
     * For content Uris it reads the _display_name column of the first row; any other scheme gives
     * the last segment of the Uri path.
     */
    public static final String getFileNameFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        String fileName = null;
        if (scheme != null && scheme.equals("content")) {
            Object result;
            try {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                // A null cursor gives a null name.
                if (cursor == null) {
                    result = null;
                } else {
                    try {
                        // On an empty cursor getString throws, and the outer catch turns that into
                        // a null name.
                        cursor.moveToFirst();
                        result = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    } catch (Throwable t) {
                        // The cursor is closed on both the error path and the success path before
                        // the result is used.
                        CloseableKt.closeFinally(cursor, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }
            // Any failure, including a missing column, yields null instead of an exception.
            if (result instanceof Failure) {
                result = null;
            }
            fileName = (String) result;
        } else {
            String path = uri.getPath();
            // A Uri without a path returns null.
            if (path != null) {
                fileName = new File(path).getName();
            }
        }
        return fileName;
    }
}
