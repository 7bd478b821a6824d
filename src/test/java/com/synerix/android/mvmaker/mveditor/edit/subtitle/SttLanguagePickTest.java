/*
 * Exercises the auto-caption board that the AutoText menu action opens on the editor built by
 * CaptionFragmentTest.editorOnNewProject. One test picks a spoken language in the child
 * LanguageSelectFragment and checks both the label and the view model's locale. Another saves a
 * premium entitlement, starts recognition and waits for the progress sheet's failure view. The
 * third feeds a canned recognition response through the fragment's segment converter. The
 * entitlement store outlives a single test, so the After method resets it after each one.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoTextFragment;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoCaptionBean;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.TaskResponse;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.LanguageSelectFragment;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SttLanguagePickTest {

    /** Auto captions' spoken-language list: a tapped language, confirmed, becomes the spoken language. */
    @Test
    public void aTappedLanguageBecomesTheSpokenLanguage() throws Exception {
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(RuntimeEnvironment.getApplication());
        editor.getViewModel().performMenuAction(EditMenuItem.AutoText);
        // A full second of looper time lets AutoTextFragment finish appearing before its views are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AutoTextFragment autoText = (AutoTextFragment) editor.getSupportFragmentManager().findFragmentByTag("AutoTextFragment");
        TextView spoken = autoText.getView().findViewById(R.id.tvSelectedLanguage);
        // English is the starting spoken language, so German at the end can only come from the
        // pick.
        assertEquals("English", spoken.getText().toString());

        autoText.getView().findViewById(R.id.spLanguage).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is added to the board's child fragment manager, not the activity's, so it is
        // looked up there.
        FragmentManager children = autoText.getChildFragmentManager();
        View picker = ((LanguageSelectFragment) children.findFragmentByTag("LanguageSelectFragment")).getView();
        RecyclerView list = picker.findViewById(R.id.rvLanguage);
        // The picker lists 31 languages; position 3 is German, whose locale de-DE is checked at
        // the end.
        assertEquals(31, list.getAdapter().getItemCount());
        // More than three rows must be laid out so position 3 has a bound view holder to click.
        assertTrue(list.getChildCount() > 3);
        View german = list.findViewHolderForAdapterPosition(3).itemView;
        german.performClick();
        // The tap marks the row as chosen through its check view; Continue then closes the picker
        // and applies the choice.
        assertTrue(german.findViewById(R.id.ivCheck).isSelected());
        picker.findViewById(R.id.tvContinue).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(children.findFragmentByTag("LanguageSelectFragment"));
        // Both the label already held by the test and the view model's current language must
        // reflect the pick.
        assertEquals("German", spoken.getText().toString());
        assertEquals("de-DE", autoText.getViewModel().currentLanguage.getLocale());
    }

    @org.junit.After
    public void unpaid() {
        com.synerix.android.purchase.PurchaseAgent.getEntitlementStore().savePremiumEntitlement(null, false);
        ShadowLooper.idleMainLooper();
    }

    /** Auto captions for a VIP user: the clip's audio can't be uploaded, so the progress sheet turns to its failure view. */
    @Test
    public void aRecognitionThatFailsShowsTheFailureOnTheProgressSheet() throws Exception {
        // Premium is saved before the editor is built, so the board opens for a VIP user.
        com.synerix.android.purchase.PurchaseAgent.getEntitlementStore().savePremiumEntitlement("monthly_editor_app_vip", true);
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(RuntimeEnvironment.getApplication());
        editor.getViewModel().performMenuAction(EditMenuItem.AutoText);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AutoTextFragment autoText = (AutoTextFragment) editor.getSupportFragmentManager().findFragmentByTag("AutoTextFragment");

        autoText.getView().findViewById(R.id.tvStart).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing start adds the progress sheet as a child fragment tagged
        // AutoTextProcessFragment; its gFail group is the failure view.
        View fail = autoText.getChildFragmentManager().findFragmentByTag("AutoTextProcessFragment").getView().findViewById(R.id.gFail);
        // Polls up to 100 rounds, each calling Quiet.whileBusy and advancing the looper 100 ms,
        // and stops as soon as the failure view is visible; the assertion below fails if it never
        // shows.
        for (int i = 0; i < 100 && fail.getVisibility() != View.VISIBLE; i++) {
            com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, fail.getVisibility());
    }

    /** Auto captions: a recognized phrase with two alternative transcriptions gives one caption, from the best one. */
    @Test
    public void aPhraseWithTwoAlternativesGivesOneCaption() throws Exception {
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(RuntimeEnvironment.getApplication());
        editor.getViewModel().performMenuAction(EditMenuItem.AutoText);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AutoTextFragment autoText = (AutoTextFragment) editor.getSupportFragmentManager().findFragmentByTag("AutoTextFragment");
        // The clip is registered under the same key the response body uses, so the converter can
        // match the recognized segment to this clip.
        autoText.getMediaInfoMap().put("https://files/clip.wav", editor.getEditor().getClips().get(0));

        // One segment at offsetInTicks 10,000,000 lasting 10,000,000 ticks, carrying two
        // alternatives with confidence 0.9 and 0.5.
        String body = "{\"code\":0,\"message\":\"\",\"data\":{\"isCompleted\":true,\"data\":{\"https://files/clip.wav\":[{"
                + "\"recognitionStatus\":\"Success\",\"channel\":0,\"offset\":\"PT1S\",\"offsetInTicks\":10000000,\"durationInTicks\":10000000,\"nBest\":["
                + "{\"confidence\":0.9,\"display\":\"Hello world.\",\"displayWords\":["
                + "{\"displayText\":\"Hello\",\"offset\":\"PT1S\",\"offsetInTicks\":10000000,\"durationInTicks\":5000000},"
                + "{\"displayText\":\"world.\",\"offset\":\"PT1.5S\",\"offsetInTicks\":15000000,\"durationInTicks\":5000000}]},"
                + "{\"confidence\":0.5,\"display\":\"Yellow word.\",\"displayWords\":["
                + "{\"displayText\":\"Yellow\",\"offset\":\"PT1S\",\"offsetInTicks\":10000000,\"durationInTicks\":5000000},"
                + "{\"displayText\":\"word.\",\"offset\":\"PT1.5S\",\"offsetInTicks\":15000000,\"durationInTicks\":5000000}]}]}]}}}";
        TaskResponse response = com.synerix.android.lib.log.GsonHelper.fromJson(TaskResponse.class, body);
        // Only the inner map from key to segments is handed to the converter.
        ArrayList<AutoCaptionBean> captions = autoText.getSegmentConverter().parseCaptions(response.getData().getData());

        // The 0.9 alternative alone becomes a caption, with its trailing period dropped, and ticks
        // are divided by 10, so 10,000,000 ticks give an offset and a duration of 1,000,000.
        assertEquals(1, captions.size());
        assertEquals("Hello world", captions.get(0).getText());
        assertEquals(1_000_000L, captions.get(0).getOffset());
        assertEquals(1_000_000L, captions.get(0).getDuration());
    }
}
