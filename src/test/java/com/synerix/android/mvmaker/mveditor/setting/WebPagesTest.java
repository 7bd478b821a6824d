/*
 * Checks two web screens. WebActivity, given a title and an address in its extras, must show the
 * title on its toolbar and load that address. WebDialogActivity loads its own creator-agreement
 * page with no extras, and a tap on its content text must open the application form and finish the
 * dialog. Loaded addresses are read from each WebView's Robolectric shadow, which records the last
 * URL loaded.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.synerix.android.mvmaker.mveditor.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void webPageLoadsTheAddressItWasGiven() {
        // Built as LegalTermsActivity builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("extra_web_title", "Terms of use")
                .putExtra("extra_web_url", "https://static.example/terms/terms_of_use/terms_of_use.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        // The screen staying open shows that these extras were accepted as they are.
        assertFalse(web.isFinishing());
        assertEquals("Terms of use", web.binding.toolbar.getTitle().toString());
        assertEquals("https://static.example/terms/terms_of_use/terms_of_use.html",
                shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void creatorAgreementDialogOpensTheApplicationForm() {
        // No extras are passed, so the address checked here comes from the activity itself.
        WebDialogActivity dialog = Robolectric.buildActivity(WebDialogActivity.class).setup().get();
        assertEquals("https://res.example/terms/template_community/copyright_agreement_for_creator.html",
                shadowOf(dialog.binding.webView).getLastLoadedUrl());

        // Taps closer than half a second to the start are dropped as repeats.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.binding.contentText.performClick();

        // The form is expected to open through a view intent, so its address is read from the
        // intent's data rather than from an extra.
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(form);
        assertEquals("https://forms.gle/EXAMPLE_FORM_ID", form.getDataString());
        // Opening the form is expected to close the dialog as well.
        assertTrue(dialog.isFinishing());
    }
}
