/*
 * Opens the family-apps page, lays out its list so rows exist, and taps the first row's
 * call-to-action. It then checks that a VIEW intent naming the expected package id was started.
 * The one-second idle before the tap keeps the click from being dropped as a repeat.
 */
package com.synerix.android.mvmaker.mveditor.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HouseFamilyActivityTest {

    @Test
    public void tappingAFamilyAppOpensItsStorePage() {
        HouseFamilyActivity house = Robolectric.buildActivity(HouseFamilyActivity.class).setup().get();
        RecyclerView list = house.binding.recyclerView;
        // A RecyclerView creates child views only after measure and layout; without this step
        // getChildAt(0) has no row to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // The adapter must list three apps; the tap below uses only the first.
        assertEquals(3, list.getAdapter().getItemCount());

        // Taps closer than half a second to the start are dropped as repeats.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View first = list.getChildAt(0);
        first.findViewById(R.id.callToAction).performClick();

        // Robolectric records started activities instead of launching them, so the store intent is
        // read back from the shadow application.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Matching on the id query part keeps the check independent of the link's scheme and host.
        assertTrue(store.getDataString().contains("id=vidma.screenrecorder.videorecorder.videoeditor.pro"));
    }
}
