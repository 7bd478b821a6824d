/*
 * Writes a float array to a file as raw big-endian 4-byte values through DataOutputStream, so
 * three values give a 12-byte file with no header or length.
 */
package com.synerix.android.media.editorbase.meishe.audio;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import storage.FileContentWriter;

public final class FloatArrayWriter implements FileContentWriter {
    public final float[] values;

    public FloatArrayWriter(float[] fArr) {
        Intrinsics.checkNotNullParameter(fArr, "inputArray");
        this.values = fArr;
    }

    @Override
    public final boolean writeToFile(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "file");
        DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
        try {
            for (float value : values) {
                dataOutputStream.writeFloat(value);
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(dataOutputStream, throwable);
            }
        }
        CloseableKt.closeFinally(dataOutputStream, null);
        return true;
    }
}
