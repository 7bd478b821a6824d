package com.synerix.android.mvmaker.mveditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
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
 * Walks from the first screen by touch on a 360x740 dp phone: the introduction pages, the purchase
 * page they lead to, its close button, the home screen and each of its bottom tabs. Each control
 * touched or used there must have a size, lie on the screen and take a touch at its centre.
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
        assertNotNull(intro);
        // The AI-lab flag, which picks the purchase page, is read on a worker thread.
        for (int i = 0; i < 100 && intro.getAiLab() != AppSettings.isAiLabEnabled(); i++) {
            Thread.sleep(20);
        }
        // Each tap on the continue button turns one page; the last one leaves for the purchase page.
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
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("closing the purchase page opened nothing", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Home, then each bottom tab and the first touch into what it shows; a fresh home after each
        // first touch, since that may cover the tabs.
        Intent homeIntent = next;
        Activity home = start(homeIntent);
        int[][] tabs = { // word, icon, first touch into the tab
                {R.id.tvTabCreate, R.id.ivTabCreate, R.id.clNewProject},
                {R.id.tvTabCreateT1, R.id.ivTabCreateT1, R.id.clNewProject},
                {R.id.tvTabTemplate, R.id.ivTabTemplate, R.id.ivSearch},
                {R.id.tvTabProject, R.id.ivTabProject, R.id.ivSetting},
                {R.id.tvTabAi, R.id.ivTabAi, R.id.btnTtI}};
        int offered = 0;
        for (int[] tab : tabs) {
            // A tab shows its word when chosen and its icon otherwise; a tab not offered shows neither.
            int shown = find(home, tab[0]) != null ? tab[0] : find(home, tab[1]) != null ? tab[1] : 0;
            if (shown == 0) {
                continue;
            }
            offered++;
            tap(home, shown);
            assertTrue(name(home, tab[0]) + " is not chosen after its touch",
                    find(home, tab[0]) != null && find(home, tab[0]).isSelected());
            reacts(home, tab[2]);
            home = start(homeIntent);
        }
        assertTrue("the home screen offers " + offered + " bottom tabs", offered >= 3);
    }

    /** Touches the control and asserts that a screen, page, dialog, popup or permission request followed. */
    private static void reacts(Activity a, int id) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        List<Fragment> fragments = fragments(a);
        int dialogs = ShadowDialog.getShownDialogs().size();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String permission = shadowOf(a).getLastRequestedPermission() == null ? null
                : java.util.Arrays.toString(shadowOf(a).getLastRequestedPermission().requestedPermissions);
        tap(a, id);
        boolean reacted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null
                || !fragments(a).equals(fragments)
                || ShadowDialog.getShownDialogs().size() != dialogs
                || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != popup
                || (shadowOf(a).getLastRequestedPermission() != null && !java.util.Arrays.toString(
                        shadowOf(a).getLastRequestedPermission().requestedPermissions).equals(permission));
        assertTrue("a touch on " + name(a, id) + " led nowhere", reacted);
    }

    /** Starts the activity that the previous screen started, as the system would. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return a;
    }

    /** Checks the control, then touches its centre through the activity's window. */
    private static void tap(Activity a, int id) {
        View v = check(a, id)[0];
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        a.getWindow().getDecorView().dispatchTouchEvent(down);
        a.getWindow().getDecorView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Each control must be shown, non-zero, inside the screen and the one a touch at its centre reaches. */
    private static View[] check(Activity a, int... ids) {
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        int sw = root.getResources().getDisplayMetrics().widthPixels;
        int sh = root.getResources().getDisplayMetrics().heightPixels;
        View[] out = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View v = find(a, ids[i]);
            String n = name(a, ids[i]);
            assertNotNull(n + " is missing or not shown", v);
            int[] xy = new int[2];
            v.getLocationOnScreen(xy);
            String place = n + " at " + xy[0] + "," + xy[1] + " size " + v.getWidth() + "x" + v.getHeight();
            assertTrue(place + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(place + " is off the " + sw + "x" + sh + " screen",
                    xy[0] >= 0 && xy[1] >= 0 && xy[0] + v.getWidth() <= sw && xy[1] + v.getHeight() <= sh);
            View top = target(root, xy[0] + v.getWidth() / 2, xy[1] + v.getHeight() / 2);
            for (View p = top; p != v; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p == null) {
                    fail(place + " is covered by " + (top == null ? "nothing that takes a touch" : describe(top)));
                }
            }
            out[i] = v;
        }
        return out;
    }

    /** The deepest visible view at (x, y) that would take a touch, children searched from the topmost drawn. */
    private static View target(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        if (x < xy[0] || y < xy[1] || x >= xy[0] + v.getWidth() || y >= xy[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> order = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) {
                order.add(g.getChildAt(i));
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
        boolean scrolls = v.canScrollVertically(1) || v.canScrollVertically(-1)
                || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
        return v.isClickable() || v.isLongClickable() || touchListener || scrolls ? v : null;
    }

    /** The first shown view with this id (a hidden page may hold another one). */
    private static View find(Activity a, int id) {
        return find(a.getWindow().getDecorView(), id);
    }

    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The fragments shown, pages inside pages included. */
    private static List<Fragment> fragments(Activity a) {
        List<Fragment> out = new ArrayList<>();
        if (a instanceof FragmentActivity) {
            fragments(((FragmentActivity) a).getSupportFragmentManager(), out);
        }
        return out;
    }

    private static void fragments(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                out.add(f);
                fragments(f.getChildFragmentManager(), out);
            }
        }
    }

    private static String describe(View v) {
        return v.getClass().getSimpleName() + (v.getId() == View.NO_ID ? "" : "#" + name(v.getContext(), v.getId()));
    }

    private static String name(android.content.Context c, int id) {
        try {
            return c.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
