/*
 * Checks that the sticker crop screen, opened with the path of a picture, saves a cut when its
 * confirm button is tapped and finishes with the saved file's path. The test builds a blank
 * 400×400 PNG in the cache folder, passes its path as the KEY_PATH extra, and reads the result
 * intent once the activity finishes.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StickerCropActivityTest {

    @Test
    public void croppingAStickerPictureSavesTheCutAndHandsBackItsPath() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerCropActivity.class)
                .putExtra(StickerCropActivity.KEY_PATH, picture.getAbsolutePath());
        StickerCropActivity crop = Robolectric.buildActivity(StickerCropActivity.class, intent).setup().get();
        // One second of looper time lets the activity load and lay out the picture before the
        // button is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        crop.binding.imageTwo.performClick();
        // The save runs off the main thread. This waits up to 100 rounds of 50 ms real sleep plus
        // one second of looper time, about 5 s of real time, and stops as soon as the activity is
        // finishing.
        for (int i = 0; i < 100 && !crop.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String cut = shadowOf(crop).getResultIntent().getStringExtra("cropPath");
        assertNotNull(cut);
        // A non-null decode proves the returned path points to a readable image, not just an
        // existing file.
        assertNotNull(BitmapFactory.decodeFile(cut));
    }
}
