package com.synerix.android.mvmaker.mveditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.home.HomeActivity;
import com.synerix.android.mvmaker.mveditor.home.ai.IapAIActivity;
import com.synerix.android.mvmaker.mveditor.ui.vip.IntroduceFragmentV2;
import com.vidma.editor.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Walks by touch from the first screen on a 360x740 dp phone: the introduction, the purchase page,
 * its close button, home, each bottom tab and the first touch into what it shows. Each control used
 * on the way must have a size, lie on the screen and be the one a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Before
    public void freshStart() {
        System.setProperty("versioncontrol.server", "http://127.0.0.1:9");
        AppPrefs.getPrefs().edit().clear().commit();
    }

    @After
    public void clear() {
        System.clearProperty("versioncontrol.server");
    }

    @Test
    public void fromTheStartEveryControlOnTheWayIsOnTheScreenAndTakesItsTouch() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        IntroduceFragmentV2 intro =
                (IntroduceFragmentV2) launch.getSupportFragmentManager().findFragmentByTag("IntroduceFragment");
        // The AI-lab flag, which picks the purchase page, is read on a worker thread.
        for (int i = 0; i < 100 && intro.getAiLab() != AppSettings.isAiLabEnabled(); i++) {
            Thread.sleep(20);
        }
        // Each touch on the continue button turns a page; the last one opens the purchase page.
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            tap(launch, R.id.tvContinue);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the introduction never left", next);
        assertEquals(IapAIActivity.class.getName(), next.getComponent().getClassName());

        Activity iap = start(next);
        check(iap, R.id.tvRestore, R.id.tvIapAction, R.id.tvTermUse, R.id.tvTermPolicy);
        tap(iap, R.id.ivIapClose);
        Intent homeIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("closing the purchase page opened nothing", homeIntent);
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());

        // Word, icon (a tab shows its word when chosen, its icon otherwise) and the first touch inside.
        int[][] tabs = {{R.id.tvTabCreate, R.id.ivTabCreate, R.id.clNewProject},
                {R.id.tvTabCreateT1, R.id.ivTabCreateT1, R.id.clNewProject},
                {R.id.tvTabTemplate, R.id.ivTabTemplate, R.id.ivSearch},
                {R.id.tvTabProject, R.id.ivTabProject, R.id.ivSetting},
                {R.id.tvTabAi, R.id.ivTabAi, R.id.btnTtI}};
        int offered = 0;
        for (int[] tab : tabs) {
            // A fresh home for each tab: the first touch before may have covered the tabs.
            Activity home = start(homeIntent);
            int shown = find(home, tab[0]) != null ? tab[0] : find(home, tab[1]) != null ? tab[1] : 0;
            if (shown == 0) {
                continue; // this tab is not offered
            }
            offered++;
            tap(home, shown);
            assertTrue(name(home, tab[0]) + " is not chosen", find(home, tab[0]) != null && find(home, tab[0]).isSelected());
            List<Object> before = state(home);
            tap(home, tab[2]);
            assertTrue("a touch on " + name(home, tab[2]) + " led nowhere", !state(home).equals(before));
        }
        assertTrue("home offers " + offered + " bottom tabs", offered >= 3);
    }

    /** What a touch may open: a screen, pages, a dialog, a popup or a permission request. */
    private static List<Object> state(Activity a) {
        List<Object> s = new ArrayList<>();
        s.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        s.add(ShadowDialog.getShownDialogs().size());
        s.add(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        s.add(shadowOf(a).getLastRequestedPermission() == null ? null
                : Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        fragments(((FragmentActivity) a).getSupportFragmentManager(), s);
        return s;
    }

    private static void fragments(FragmentManager fm, List<Object> out) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                out.add(f);
                fragments(f.getChildFragmentManager(), out);
            }
        }
    }

    /** Starts the activity that the screen before started, as the system would. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    /** Checks the control, then touches its centre through the activity's window. */
    private static void tap(Activity a, int id) {
        View v = check(a, id);
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            a.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Each control must be shown, non-zero, inside the screen and what a touch at its centre reaches. */
    private static View check(Activity a, int... ids) {
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView(), v = null;
        int sw = root.getResources().getDisplayMetrics().widthPixels, sh = root.getResources().getDisplayMetrics().heightPixels;
        for (int id : ids) {
            v = find(a, id);
            assertNotNull(name(a, id) + " is missing or hidden", v);
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            String place = name(a, id) + " at " + xy[0] + "," + xy[1] + " size " + v.getWidth() + "x" + v.getHeight();
            assertTrue(place + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(place + " is off the screen", xy[0] >= 0 && xy[1] >= 0 && xy[0] + v.getWidth() <= sw && xy[1] + v.getHeight() <= sh);
            View top = target(root, xy[0] + v.getWidth() / 2, xy[1] + v.getHeight() / 2), p = top;
            while (p != null && p != v) {
                p = p.getParent() instanceof View ? (View) p.getParent() : null;
            }
            assertTrue(place + " is covered by " + (top == null ? "nothing that takes a touch" : top.getClass().getSimpleName()
                    + (top.getId() == View.NO_ID ? "" : "#" + name(a, top.getId()))), p == v);
        }
        return v;
    }

    /** The deepest visible view at (x, y) that would take a touch, children searched from the topmost drawn. */
    private static View target(View v, int x, int y) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        if (v.getVisibility() != View.VISIBLE || x < xy[0] || y < xy[1] || x >= xy[0] + v.getWidth() || y >= xy[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            List<View> order = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                order.add(((ViewGroup) v).getChildAt(i));
            }
            order.sort((p, q) -> Float.compare(p.getZ(), q.getZ()));
            for (int i = order.size() - 1; i >= 0; i--) {
                View t = target(order.get(i), x, y);
                if (t != null) {
                    return t;
                }
            }
        }
        Object info = ReflectionHelpers.getField(v, "mListenerInfo");
        boolean touchListener = info != null && ReflectionHelpers.getField(info, "mOnTouchListener") != null;
        boolean scrolls = v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
        return v.isClickable() || v.isLongClickable() || touchListener || scrolls ? v : null;
    }

    /** The first shown view with this id (a hidden page may hold another). */
    private static View find(Activity a, int id) {
        List<View> queue = new ArrayList<>(List.of(a.getWindow().getDecorView()));
        for (int i = 0; i < queue.size(); i++) {
            View v = queue.get(i);
            if (v.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (v.getId() == id) {
                return v;
            }
            for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) {
                queue.add(((ViewGroup) v).getChildAt(c));
            }
        }
        return null;
    }

    private static String name(Activity a, int id) {
        return a.getResources().getResourceEntryName(id);
    }
}
