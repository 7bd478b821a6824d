/*
 * Opens the pro-feature trial dialog for chroma_key as RewardManager does and checks that its info
 * text is filled. Tapping "Start trial" for an unpaid user neither closes the dialog nor makes the
 * user pro. "Just try" then closes it with a canceled result, so the feature stays locked.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.synerix.android.mvmaker.base.AppSettings;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProFeatureTrialDialogTest {

    @Test
    public void trialOfAnUnpaidUserLeavesTheFeatureLocked() {
        // Built as RewardManager.launchTrialDialog builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProFeatureTrialDialog.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("type", "chroma_key")
                .putExtra("entrance", "edit_editpage");
        ProFeatureTrialDialog trial = Robolectric.buildActivity(ProFeatureTrialDialog.class, intent).setup().get();
        // Two seconds of looper time let the dialog fill its views before the text is checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(trial.binding.infoView.getText().toString().isEmpty());

        // "Start trial": the purchase does not go through for an unpaid user.
        trial.binding.seventhView.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(trial.isFinishing());
        assertFalse(AppSettings.isPro());

        // "Just try" closes the dialog with no result: the feature stays locked.
        trial.binding.tvJustTry.performClick();
        assertTrue(trial.isFinishing());
        // An activity that never calls setResult reports RESULT_CANCELED, so this checks that no
        // result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(trial).getResultCode());
    }
}
