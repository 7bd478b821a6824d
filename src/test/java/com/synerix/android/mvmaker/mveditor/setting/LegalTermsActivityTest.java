/*
 * Taps the terms text on the legal screen and checks that the next started activity is
 * WebActivity, carrying the terms address in its extra_web_url extra. WebPagesTest builds the same
 * intent by hand to check the web page itself.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.synerix.android.mvmaker.mveditor.WebActivity;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LegalTermsActivityTest {

    @Test
    public void tappingTheTermsOpensThemInTheWebPage() {
        LegalTermsActivity legal = Robolectric.buildActivity(LegalTermsActivity.class).setup().get();

        // The start is recorded before this call returns, so the intent can be read at once
        // without idling the looper.
        legal.findViewById(R.id.termsTv).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://static.example/terms/terms_of_use/terms_of_use.html",
                next.getStringExtra("extra_web_url"));
    }
}
