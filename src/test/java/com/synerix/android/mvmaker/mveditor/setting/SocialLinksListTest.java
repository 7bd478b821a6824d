/*
 * Opens Follow us from settings, finds the SocialItemFragment through its tag, and checks that the
 * list has one row per SocialLink value. It also checks that the third row shows the title of the
 * constant named in the assertion, and that tapping that row starts an ACTION_VIEW intent whose
 * data is that constant's URL.
 */
package com.synerix.android.mvmaker.mveditor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Settings' "Follow us": the list of social links, and a tap on one. */
@RunWith(RobolectricTestRunner.class)
public class SocialLinksListTest {

    @Test
    public void followUsListsTheLinksAndATapOpensOne() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Taps within half a second of the last are dropped; the host's clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settings.binding.cLFollowUs.performClick();
        // Idling lets the fragment transaction started by the click commit, so findFragmentByTag
        // can find the fragment.
        ShadowLooper.idleMainLooper();
        SocialItemFragment dialog = (SocialItemFragment) settings.getSupportFragmentManager().findFragmentByTag("SocialItemFragment");
        assertNotNull(dialog);
        RecyclerView list = dialog.getView().findViewById(R.id.rvSocial);
        // getChildCount counts only rows that are laid out, so this holds only while every
        // SocialLink value fits on the screen at once.
        assertEquals(SocialLink.values().length, list.getChildCount());
        // Index 2 is the third row, and the assertion below ties it to one constant, so reordering
        // SocialLink changes which row this picks.
        View row = list.getChildAt(2);
        assertEquals(SocialLink.INSTAGRAM.getTitle(), ((TextView) row.findViewById(R.id.tvSocialTitle)).getText().toString());

        row.performClick();
        // The view intent is read from the application's shadow, where the started activity is
        // recorded.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(SocialLink.INSTAGRAM.getUrl(), open.getDataString());
    }
}
