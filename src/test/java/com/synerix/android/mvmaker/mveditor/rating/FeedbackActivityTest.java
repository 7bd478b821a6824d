/*
 * Registers a handler for mailto SENDTO intents and opens the feedback page. It types a message,
 * waits past the repeat-tap window and submits. It then checks that a SENDTO intent to the contact
 * address carries the message and that the page finishes.
 */
package com.synerix.android.mvmaker.mveditor.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void submittingFeedbackHandsTheMessageToTheMailApp() {
        // A mail app that takes mailto: links is installed.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        // Without this entry the package manager resolves no activity for the mailto intent; with
        // it, a query for that exact intent finds the fake compose screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@app.example")), mail);

        // Started as the settings page starts it.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etFeedbackContent)).setText("Export stops at 99%");
        // Taps closer than half a second to the start are dropped as repeats.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The one-second idle before this tap keeps the click from being dropped as a repeat.
        feedback.findViewById(R.id.btnSubmit).performClick();

        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:contact@app.example", email.getDataString());
        // startsWith, not equals: the mail body may carry more text after the user's message.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Export stops at 99%"));
        // The page closes itself once the message is handed to the mail app.
        assertTrue(feedback.isFinishing());
    }
}
