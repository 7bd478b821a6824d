/*
 * Wraps two streaming SDK tasks: reading a media file's info, and turning a compile error code
 * into a label.
 */
package com.synerix.android.media.editorbase.meishe.util;

import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import text.StringFormatter;

public abstract class NvsMediaUtil {
    /**
     * A StringBuilder is handed to the SDK to collect error text. A null result becomes an
     * Exception whose message carries that text, so callers never receive null.
     */
    public static final NvsAVFileInfo getAvFileInfo(NvsStreamingContext streamingContext, String filePath, int infoFlag) throws Exception {
        Intrinsics.checkNotNullParameter(streamingContext, "<this>");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        StringBuilder builder = new StringBuilder();
        NvsAVFileInfo fileInfo = streamingContext.getAVFileInfoWithError(filePath, infoFlag, builder);
        if(fileInfo == null) {
            throw new Exception(("getAVFileInfoWithError: " + builder));
        }

        return fileInfo;
    }

    /**
     * Codes 0 through 4 get their own label, and any other code gets the generic COMPILE_ERROR
     * label. The label, the code and a closing parenthesis go to StringFormatter.wrapNumber; code
     * 3, for example, uses the VIDEO_ENCODING_ERROR label.
     */
    public static final String describeCompileError(int errorCode) {
        if(errorCode != 0) {
            if(errorCode != 1) {
                if(errorCode != 2) {
                    if(errorCode != 3) {
                        if(errorCode != 4) {
                            return StringFormatter.wrapNumber("COMPILE_ERROR(", errorCode, ")");
                        }

                        return StringFormatter.wrapNumber("COMPILE_ERROR_TYPE_VIDEO_DECODING_ERROR(", errorCode, ")");
                    }

                    return StringFormatter.wrapNumber("COMPILE_ERROR_TYPE_VIDEO_ENCODING_ERROR(", errorCode, ")");
                }

                return StringFormatter.wrapNumber("COMPILE_ERROR_TYPE_VIDEO_ENCODER_SETUP_ERROR(", errorCode, ")");
            }

            return StringFormatter.wrapNumber("COMPILE_ERROR_TYPE_Cancelation(", errorCode, ")");
        }

        return StringFormatter.wrapNumber("COMPILE_ERROR_TYPE_NO_ERROR(", errorCode, ")");
    }
}
