/*
 * Checks the AAC writer on its own: one encoded frame, passed in with a MediaCodec buffer info,
 * must come out as a 7-byte header followed by exactly that frame's bytes. A second test checks
 * how sample rates map to header indexes.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.MediaCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdtsWriterTest {

    @Test
    public void voiceoverFrameIsWrittenWithItsAdtsHeader() throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        AdtsWriter writer = new AdtsWriter();
        writer.profile = 2;
        writer.sampleRateIndex = AdtsWriter.getSampleRateIndex(44100);
        writer.channelCount = 2;
        // The writer's fields are set directly here. Because output goes through a
        // BufferedOutputStream, the explicit flush after writing is what pushes the bytes into the
        // array that gets checked.
        writer.outputStream = new BufferedOutputStream(file);

        byte[] encoded = new byte[202];
        for (int i = 0; i < encoded.length; i++) encoded[i] = (byte) i;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Offset 2 and size 200 mark the frame as bytes 2 to 201 of the 202-byte array. The
        // expected output is therefore 7 header bytes plus 200 payload bytes, 207 in all, and the
        // payload starts at value 2, not 0.
        info.set(2, 200, 0L, 0);
        writer.writeFrame(ByteBuffer.wrap(encoded), info);
        writer.outputStream.flush();

        byte[] out = file.toByteArray();
        assertEquals(207, out.length);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xF9, 0x50, (byte) 0x80, 25, (byte) 0xFF, (byte) 0xFC},
                Arrays.copyOf(out, 7));
        assertArrayEquals(Arrays.copyOfRange(encoded, 2, 202), Arrays.copyOfRange(out, 7, 207));
    }

    @Test
    public void sampleRatesMapToAdtsIndexesAndUnknownRatesTo44100() {
        assertEquals(3, AdtsWriter.getSampleRateIndex(48000));
        // 44000 is not one of the AAC sampling rates, and the expected 4 is the ADTS index of
        // 44100.
        assertEquals(4, AdtsWriter.getSampleRateIndex(44000));
    }
}
