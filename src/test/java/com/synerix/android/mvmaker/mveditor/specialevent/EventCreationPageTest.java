/*
 * Forces the promotion phase to VicePromotionDay by writing PromotionEvents' static state field
 * through reflection, then starts HomeActivity. It waits for the event popup, taps the popup's
 * action, and finds the event page added under the back_creation tag. There it taps the prize
 * picture in the second row and checks that WebActivity starts with a rules address. The finally
 * block puts PromotionPhase.None back so that the forced phase does not reach other tests, even
 * when an assertion fails.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.WebActivity;
import com.synerix.android.mvmaker.mveditor.home.HomeActivity;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventCreationPageTest {

    /** During the event, home's popup opens the event page, whose prize picture opens the rules. */
    @Test
    public void thePopupOpensTheEventPageAndItsPrizeOpensTheRules() throws Exception {
        // The field is private, so setAccessible is needed. It is static, so set(null, ...) writes
        // it without an instance.
        Field state = PromotionEvents.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(null, PromotionPhase.VicePromotionDay);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            DialogFragment popup = null;
            // Polls up to 20 times, advancing the main looper one simulated second each round, so
            // the popup has at most 20 seconds to appear. If it never appears, popup stays null
            // and the click below fails.
            for (int i = 0; i < 20 && popup == null; i++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                popup = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("EventCreationPopupDialog");
            }
            popup.getDialog().findViewById(R.id.tvAction).performClick();
            // A simulated second lets the fragment transaction that opens the event page commit
            // before it is looked up.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

            EventCreationFragment page = (EventCreationFragment) home.getSupportFragmentManager().findFragmentByTag("back_creation");
            RecyclerView list = page.getView().findViewById(R.id.rvCreation);
            // The event page's list is expected to hold exactly six items.
            assertEquals(6, list.getAdapter().getItemCount());
            // The first banner is sized from the screen's width; the prize row comes next.
            list.scrollBy(0, list.getChildAt(0).getHeight() / 2);
            ShadowLooper.idleMainLooper();
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivWin).performClick();

            // The rules page is started from home, so its intent is read from home's shadow.
            Intent rules = shadowOf(home).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
            assertNotNull(rules.getStringExtra("extra_web_url"));
        } finally {
            state.set(null, PromotionPhase.None);
        }
    }
}
