/*
 * Checks that a PreviewMediaWrapper survives a full pass through bytes inside a Bundle, as it does
 * in an intent extra, and that a wrapper with an empty path or a zero size is not valid.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewMediaWrapperTest {

    @Test
    public void exportedVideoReachesThePreviewThroughAParcel() {
        PreviewMediaWrapper sent = new PreviewMediaWrapper(1080, 1920, "/movies/out.mp4", 15_000L);
        Bundle extras = new Bundle();
        extras.putParcelable("media", sent);

        // Flatten the bundle to bytes and read it back in a new parcel, as a trip between
        // processes would.
        Parcel parcel = Parcel.obtain();
        extras.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        Parcel in = Parcel.obtain();
        in.unmarshall(bytes, 0, bytes.length);
        // The position is reset to 0 after unmarshall so that reading starts at the beginning.
        in.setDataPosition(0);
        // The wrapper's class loader lets the bundle find the Parcelable class when it reads the
        // bundle.
        Bundle received = in.readBundle(PreviewMediaWrapper.class.getClassLoader());
        in.recycle();

        PreviewMediaWrapper media = received.getParcelable("media");
        // The received wrapper equals the sent one, and its fields come back unchanged.
        assertEquals(sent, media);
        assertEquals("/movies/out.mp4", media.path);
        assertEquals(15_000L, media.durationMs);
        assertTrue(media.isValid());
    }

    @Test
    public void mediaWithoutPathOrSizeIsNotPreviewed() {
        // An empty path makes a wrapper invalid, and so does a width of 0.
        assertFalse(new PreviewMediaWrapper(1080, 1920, "", 1000L).isValid());
        assertFalse(new PreviewMediaWrapper(0, 1920, "/movies/out.mp4", 1000L).isValid());
    }
}
