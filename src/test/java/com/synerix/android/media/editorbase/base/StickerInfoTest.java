/*
 * Checks that StickerInfo carries a sticker's look from one engine sticker to another. Values are
 * read off one animated sticker and written onto a second, a copy must not share its mutable
 * region or translation, and a restore off the main thread must be refused. Each test makes its
 * own timeline through the shared streaming context, so no sticker state passes between tests.
 */
package com.synerix.android.media.editorbase.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.PointF;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsVideoResolution;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class StickerInfoTest {

    /**
     * Builds a 1280x720, 30/1 fps timeline with a default audio resolution; the tests only need
     * somewhere to place stickers.
     */
    private static NvsTimeline timeline() {
        NvsVideoResolution res = new NvsVideoResolution();
        res.imageWidth = 1280;
        res.imageHeight = 720;
        return StreamingContextProvider.getStreamingContext().createTimeline(res, new NvsRational(30, 1), new NvsAudioResolution());
    }

    @Test
    public void stickerStateSavedFromOneStickerIsRestoredOntoAnother() {
        NvsTimeline timeline = timeline();
        // Times are in microseconds, so this sticker runs from 0 to 3 s.
        NvsTimelineAnimatedSticker placed = timeline.addAnimatedSticker(0, 3_000_000, "pkg");
        placed.setScale(1.5f);
        placed.setRotationZ(30f);
        placed.setTranslation(new PointF(10f, -20f));
        placed.setOpacity(0.7f);
        placed.setHorizontalFlip(true);
        placed.setRegion(new float[]{0f, 0f, 1f, 1f});

        StickerInfo info = new StickerInfo();
        // Every property was set above before the read, so each assertion below checks a value
        // that differs from a fresh sticker's default.
        info.extractInfo(placed, true, "/stickers/a.png");
        // A second sticker starting at 1 s gets the saved state, so the assertions cannot pass by
        // reading back the sticker the state came from.
        NvsTimelineAnimatedSticker restored = timeline.addAnimatedSticker(1_000_000, 3_000_000, "pkg");
        info.restore(restored);

        assertEquals(1.5f, restored.getScale(), 0f);
        assertEquals(30f, restored.getRotationZ(), 0f);
        assertEquals(new PointF(10f, -20f), restored.getTranslation());
        assertEquals(0.7f, restored.getOpacity(), 0f);
        assertEquals(true, restored.getHorizontalFlip());
        assertArrayEquals(new float[]{0f, 0f, 1f, 1f}, restored.getRegion(), 0f);
        // The image path is read through a copy, which checks that copy() keeps the path as well
        // as the values restored above.
        assertEquals("/stickers/a.png", info.copy().getTargetImagePath());
    }

    @Test
    public void copyDoesNotShareRegionOrTranslation() {
        StickerInfo info = new StickerInfo();
        info.region = new float[]{0f, 0f, 1f, 1f};
        info.translation = new PointF(1f, 2f);

        StickerInfo copy = info.copy();
        // Changing the copy's array slot and point field in place shows whether the original
        // shares those objects.
        copy.region[2] = 0.5f;
        copy.translation.x = 9f;

        assertEquals(1f, info.region[2], 0f);
        assertEquals(1f, info.translation.x, 0f);
        // A copy keeps the original's uuid, so it stands for the same sticker rather than a new
        // one.
        assertEquals(info.getUuid(), copy.getUuid());
    }

    @Test
    public void restoreOffTheMainThreadIsRefused() throws Exception {
        NvsTimelineAnimatedSticker sticker = timeline().addAnimatedSticker(0, 1_000_000, "pkg");
        StickerInfo info = new StickerInfo();
        info.scale = 3f;

        // The single-thread executor runs restore on a thread that is not the main looper.
        // assertThrows hands back the exception it caught, and get() rethrows any assertion
        // failure from that thread here.
        Throwable thrown = Executors.newSingleThreadExecutor()
                .submit(() -> assertThrows(IllegalStateException.class, () -> info.restore(sticker)))
                .get();

        assertEquals("function restore should be called in main thread", thrown.getMessage());
        // A new sticker has scale 1, so the 3f set on the info never reached the sticker before
        // the refusal.
        assertEquals(1f, sticker.getScale(), 0f);
    }
}
