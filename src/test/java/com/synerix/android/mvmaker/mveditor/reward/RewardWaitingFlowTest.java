/*
 * Drives the ad unlock of a locked pro transition through the waiting screen that opens when no ad
 * loads. A RewardManager on a bare FragmentActivity intercepts the use and starts
 * RewardWaitingDialog for a result. The test builds that screen from the started intent, then
 * either lets simulated time pass or taps its buttons. Where the screen finishes with RESULT_OK,
 * that result is handed back to the editor. The Recorder keeps the callback order, and RewardPrefs
 * holds the unlock state that the assertions read.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.vidma.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RewardWaitingFlowTest {

    @After
    public void forgetRewards() {
        // Rewards are kept in the app's store, which outlives a test.
        RewardPrefs.getPrefs().clear();
    }

    /**
     * Appends each callback's name and a semicolon in call order, so a test can check the sequence
     * with endsWith.
     */
    static final class Recorder implements RewardCallback {
        final StringBuilder events = new StringBuilder();
        @Override public void onLocked() { events.append("locked;"); }
        @Override public void onDismiss2() { events.append("dismiss;"); }
        @Override public void onUnlocked() { events.append("unlocked;"); }
        @Override public void onShow() { events.append("show;"); }
        @Override public void onPurchased() { events.append("purchased;"); }
    }

    @Test
    public void withNoAdTheWaitingScreenStandsInAndItsEndUnlocksTheFeature() {
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A pro transition that unlocks by watching an ad (constraint 1), counted uses (type 2).
        RewardParam transition = new RewardParam("transition", 2, "fade_pro", 1);
        Recorder callback = new Recorder();
        RewardManager manager = new RewardManager(editor, transition, callback);
        // True means the use was stopped because the transition is still locked; the waiting
        // screen is started as part of that interception.
        assertTrue(manager.interceptIfLocked("edit_editpage", true));

        // The ad stand-ins load no ad, so the program opens its waiting screen instead.
        ShadowActivity.IntentForResult waiting = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull(waiting);
        assertEquals(RewardWaitingDialog.class.getName(), waiting.intent.getComponent().getClassName());

        ActivityController<RewardWaitingDialog> screen =
                Robolectric.buildActivity(RewardWaitingDialog.class, waiting.intent).setup();
        // Advancing the main looper 61 simulated seconds lets anything the screen posted within
        // that span run. The assertions below require the screen to have finished by then with
        // RESULT_OK and no tap.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        RewardWaitingDialog dialog = screen.get();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        // Robolectric does not deliver an activity result back to its caller by itself, so the
        // dialog's code and intent are passed to the editor by hand. Only after this step is the
        // callback expected to end with purchased and the transition to read as unlocked.
        shadowOf(editor).receiveResult(waiting.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // The recorded events are the failure message, so a failed check shows the whole sequence.
        assertTrue(callback.events.toString(), callback.events.toString().endsWith("purchased;"));
        assertTrue(RewardPrefs.isUnlocked(transition));
    }

    @Test
    public void theWaitingScreensXClosesItAndItsUnlockButtonGoesToThePurchase() {
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardParam transition = new RewardParam("transition", 2, "fade_pro", 1);
        // The return value is not needed here; only the intent this call starts is used to build
        // the screen.
        new RewardManager(editor, transition, new Recorder()).interceptIfLocked("edit_editpage", true);
        Intent waiting = shadowOf(editor).getNextStartedActivityForResult().intent;
        RewardWaitingDialog dialog = Robolectric.buildActivity(RewardWaitingDialog.class, waiting).setup().get();

        // The unlock button starts the purchase flow (which the billing stand-in can't complete); the page stays.
        assertFalse(dialog.getBillingRequested());
        dialog.findViewById(R.id.flUnblock).performClick();
        // Idling runs any work the click posted before the billing flag is read.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getBillingRequested());
        assertFalse(dialog.isFinishing());

        dialog.findViewById(R.id.ivClose).performClick();
        // No result is passed back to the editor in this test, and closing alone leaves
        // RewardPrefs reporting the transition as locked.
        assertTrue(dialog.isFinishing());
        assertFalse(RewardPrefs.isUnlocked(transition));
    }
}
