/*
 * Runs CoverCropActivity on a 320x180 PNG with the extras CoverPickContract would send for 16:9.
 * The picture loads off the main thread, so the test loops with real sleeps and looper time until
 * the crop window has a width. It then moves the clock past the double-tap window and taps
 * confirm. It finally checks that the activity finishes with RESULT_OK and hands back a path under
 * "result_file_path" that decodes as a bitmap.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vidma.editor.R;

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
public class CoverCropActivityTest {

    @Test
    public void confirmingTheCropSavesTheCoverAndHandsBackItsPath() throws Exception {
        // The source is a blank image in the cache directory.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Built as CoverPickContract builds it for a 16:9 project.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverCropActivity.class)
                .putExtra("corp_file_path", picture.getAbsolutePath())
                .putExtra("width_part", 16f)
                .putExtra("height_part", 9f);
        // setup() takes the activity through create, start and resume, so the crop view exists.
        CoverCropActivity crop = Robolectric.buildActivity(CoverCropActivity.class, intent).setup().get();
        // The picture loads off the main thread; the crop window is fitted to it once shown.
        for (int i = 0; i < 100 && crop.binding.cropView.getCropWindowRect().width() <= 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        // A tap in the first half second of the clock is taken as a double tap and dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // ivConfirm saves the cropped picture and finishes the activity with its path.
        crop.findViewById(R.id.ivConfirm).performClick();
        // Saving is not done by the time the click returns, so this waits up to 100 rounds of 50
        // ms sleep plus 1 s of looper time.
        for (int i = 0; i < 100 && !crop.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String saved = shadowOf(crop).getResultIntent().getStringExtra("result_file_path");
        assertNotNull(saved);
        // The decode returns non-null only if a readable image was written at that path.
        assertNotNull(BitmapFactory.decodeFile(saved));
    }
}
