package com.synerix.android.mvmaker.mveditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.g0_2;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity;
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity;
import com.synerix.android.mvmaker.mveditor.ui.vip.IntroduceFragmentV2;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void localServer() {
        // The version check goes to a closed port on this machine.
        System.setProperty("versioncontrol.server", "http://127.0.0.1:9");
    }

    @After
    public void clear() {
        System.clearProperty("versioncontrol.server");
    }

    @Test
    public void launchOfAnUnpaidUserOpensThePurchasePage() {
        // Not the first start: the introduction pages were shown before.
        AppPrefs.putBoolean("IS_SHOW_INTRODUCE", true);

        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // The billing stand-in answers unpaid, so the launch goes to the purchase page.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IapItemV1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("launch", next.getStringExtra("entrance"));
    }

    @Test
    public void firstLaunchPlaysTheFirstVideoTurnsThePageWhenItEndsThenTapsLeadToThePurchasePage()
            throws Exception {
        // A fresh install: no settings kept (the settings object outlives a test).
        AppPrefs.getPrefs().edit().clear().commit();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        IntroduceFragmentV2 intro =
                (IntroduceFragmentV2) launch.getSupportFragmentManager().findFragmentByTag("IntroduceFragment");
        assertNotNull(intro);
        assertTrue(launch.findViewById(R.id.clSplash) == intro.getView().getParent());
        // The player is made on a worker thread, then set up on the main one; the clock stands still.
        for (int i = 0; i < 100 && !intro.getPlayVideo(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        g0_2 player = (g0_2) intro.getPlayer();
        assertEquals(Uri.parse("android.resource://" + launch.getPackageName() + "/" + R.raw.purchase_vid_1),
                player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE && player.getPlayWhenReady());
        assertFalse(shadowOf(intro.binding.introduceVideo).getFakeSurfaceHolder().getCallbacks().isEmpty());
        // The AI-lab flag is read on a worker thread; the second page and the last one depend on it.
        boolean aiLab = AppSettings.isAiLabEnabled();
        for (int i = 0; i < 50 && intro.getAiLab() != aiLab; i++) {
            Thread.sleep(20);
        }

        // The one-second video plays to its end and the page turns by itself.
        for (int i = 0; i < 100 && intro.binding.pager.getCurrentItem() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(1, intro.binding.pager.getCurrentItem());
        if (aiLab) {
            assertTrue(intro.binding.ivAiImage.getVisibility() == View.VISIBLE
                    && intro.binding.introduceVideo.getVisibility() == View.GONE);
        } else {
            assertEquals(Uri.parse("android.resource://" + launch.getPackageName() + "/" + R.raw.purchase_vid_2),
                    player.getCurrentMediaItem().localConfiguration.uri);
        }

        // Each tap on the title steps one page; the last one leaves the introduction.
        int pages = intro.getImageResIds().size();
        for (int i = 1; i < pages; i++) {
            assertEquals(i, intro.binding.pager.getCurrentItem());
            intro.binding.titleView.performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals((aiLab ? IapAIActivity.class : IapItemV1Activity.class).getName(),
                next.getComponent().getClassName());
        assertEquals("launch", next.getStringExtra("entrance"));
        assertTrue(launch.isFinishing());
        assertTrue(AppPrefs.getBoolean("IS_SHOW_INTRODUCE", false));
    }
}
