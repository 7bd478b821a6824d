/*
 * Wraps raw AAC encoder output in ADTS frames and writes them to a buffered file stream. profile,
 * sampleRateIndex and channelCount must be set before writeFrame is called, since each header is
 * built from them.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import android.media.MediaCodec;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AdtsWriter {
    public int profile;
    public int sampleRateIndex;
    public int channelCount;
    public BufferedOutputStream outputStream;

    // Maps a sample rate to its ADTS sampling frequency index.
    public static int getSampleRateIndex(int i) {
        switch (i) {
            case 7350:
                return 12;
            case 8000:
                return 11;
            case 11025:
                return 10;
            case 12000:
                return 9;
            case 16000:
                return 8;
            case 22050:
                return 7;
            case 24000:
                return 6;
            case 32000:
                return 5;
            case 48000:
                return 3;
            case 64000:
                return 2;
            case 88200:
                return 1;
            case 96000:
                return 0;
            default:
                // Any rate not listed, 44100 included, returns 4.
                return 4;
        }
    }

    // Prepends a 7-byte ADTS header to the encoded AAC frame before writing it.
    public final void writeFrame(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) throws IOException {
        int i = bufferInfo.size;
        // The frame length written into the header counts the 7 header bytes as well.
        int i10 = i + 7;
        byte[] bArr = new byte[i10];
        bArr[0] = -1;
        bArr[1] = -7;
        int i11 = ((this.profile - 1) << 6) + (this.sampleRateIndex << 2);
        int i12 = this.channelCount;
        bArr[2] = (byte) (i11 + (i12 >> 2));
        // The 13-bit frame length is split over bytes 3 to 5: a 100-byte frame has length 107,
        // which gives 0 in byte 3's low bits, 13 in byte 4 and 127 in byte 5.
        bArr[3] = (byte) (((i12 & 3) << 6) + (i10 >> 11));
        bArr[4] = (byte) ((i10 & 2047) >> 3);
        bArr[5] = (byte) (((i10 & 7) << 5) + 31);
        bArr[6] = -4;
        ((Buffer) byteBuffer).position(bufferInfo.offset);
        // Reading starts at bufferInfo.offset and moves the ByteBuffer's position past the frame;
        // with no stream set, the frame is built but not written.
        byteBuffer.get(bArr, 7, bufferInfo.size);
        BufferedOutputStream bufferedOutputStream = this.outputStream;
        if (bufferedOutputStream != null) {
            bufferedOutputStream.write(bArr, 0, i10);
        }
    }
}
