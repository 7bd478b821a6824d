/*
 * Creates a one-picture project as the media picker would, then opens the export trial dialog with
 * the watermark removed. The dialog lists one row. Because no ad loads, tapping the row starts
 * RewardWaitingDialog for a result. The test runs that screen for 61 s of looper time, hands its
 * OK result back to the dialog, and checks that the watermark reward is unlocked and the row's
 * unlock label is hidden. RewardPrefs are cleared after each test.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ExportProFeatureTrialDialogTest {

    @After
    public void forgetRewards() {
        // Rewards are kept in the app's store, which outlives a test.
        RewardPrefs.getPrefs().clear();
    }

    @Test
    public void watermarkRowWithNoAdOpensTheWaitingScreenAndItsEndUnlocksTheRow() throws Exception {
        // A project of one picture, started the way the media picker starts the editor.
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getFilesDir(), "picture.png");
        // A blank 720x1280 image written by the JVM's ImageIO, the same size as the resolution
        // given to MediaInfo below.
        ImageIO.write(new BufferedImage(720, 1280, BufferedImage.TYPE_INT_RGB), "png", picture);
        MediaInfo info = new MediaInfo();
        info.setLocalPath(picture.getAbsolutePath());
        info.setMediaType(MediaInfo.TYPE_IMAGE);
        // Duration and trim-out are both 3000 ms, so the clip uses the whole 3 s.
        info.setDurationMs(3000L);
        info.setTrimOutMs(3000L);
        info.setResolution(new kotlin.Pair<>(720, 1280));
        TimelineEditUtils.startEdit(app, Collections.singletonList(info));
        // Takes the editor launch off the recorded starts; the editor activity itself is never
        // built.
        shadowOf(app).getNextStartedActivity();

        // Built as ExportRequestHandler builds it for an export without the watermark.
        Intent intent = new Intent(app, ExportProFeatureTrialDialog.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("remove_watermark", true)
                .putExtra("export_from_edit_page", true)
                .putExtra("entrance", "edit_export")
                .putExtra("type", "export");
        ExportProFeatureTrialDialog dialog = Robolectric.buildActivity(ExportProFeatureTrialDialog.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        RecyclerView features = dialog.binding.rvExportFeature;
        RecyclerView.Adapter adapter = features.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // The row is created and bound by hand through the adapter, so no layout pass is needed
        // and the click reaches the listener the adapter binds.
        RecyclerView.ViewHolder row = adapter.createViewHolder(features, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();

        // The ad stand-ins load no ad: the program's waiting screen opens for the watermark.
        ShadowActivity.IntentForResult waiting = shadowOf(dialog).getNextStartedActivityForResult();
        assertNotNull(waiting);
        assertEquals(RewardWaitingDialog.class.getName(), waiting.intent.getComponent().getClassName());
        // The waiting screen receives the feature as a parcelable RewardParam; its key names the
        // watermark feature.
        RewardParam param = waiting.intent.getParcelableExtra("pro_feature");
        assertEquals("watermark", param.key);
        // Still locked before the wait, so the later unlock can only come from the returned
        // result.
        assertFalse(RewardPrefs.isUnlocked(param));

        ActivityController<RewardWaitingDialog> screen =
                Robolectric.buildActivity(RewardWaitingDialog.class, waiting.intent).setup();
        // Advances the main looper by 61 s of simulated time, letting the waiting screen's timer
        // finish and set its result.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        RewardWaitingDialog wait = screen.get();
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
        // Robolectric does not pass results between activities by itself; receiveResult delivers
        // the waiting screen's code and intent to the dialog's result handler.
        shadowOf(dialog).receiveResult(waiting.intent, Activity.RESULT_OK, shadowOf(wait).getResultIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The wait counts as the watched ad: the watermark is unlocked and its row shows it.
        assertTrue(RewardPrefs.isUnlocked(param));
        // Binding again reads the new unlocked state into the row.
        adapter.bindViewHolder(row, 0);
        assertEquals(android.view.View.GONE, row.itemView.findViewById(R.id.tvUnlock).getVisibility());
    }
}
