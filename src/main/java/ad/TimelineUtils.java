package ad;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.AdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;

import app.kit.Kit;
import kotlin.enums.EnumEntries;

/**
 * Small helpers that the ads, purchase and editor screens share under this name: sizes on the
 * display, spans, dialog transactions, the engine timeline's tracks and preview, remote
 * config, enum entries and checks.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    // ---- display ---------------------------------------------------------------------------

    public static int dpToPx(float dp) {
        return Kit.dpToPx(dp);
    }

    public static float dpToPxFloat(float dp) {
        return Kit.dpToPxF(dp);
    }

    public static int screenWidth() {
        return Kit.screenWidth();
    }

    public static int getScreenWidth() {
        return Kit.screenWidth();
    }

    public static int screenHeight() {
        return Kit.screenHeight();
    }

    // ---- numbers ---------------------------------------------------------------------------

    public static float coerceAtLeast(float value, float min) {
        return Math.max(value, min);
    }

    public static long coerceAtLeast(long value, long min) {
        return Math.max(value, min);
    }

    public static int coerceAtLeast(int value, int min) {
        return Math.max(value, min);
    }

    public static float clampMin(float value, float min) {
        return Math.max(value, min);
    }

    public static long clampMin(long value, long min) {
        return Math.max(value, min);
    }

    /** What is left of a clip of [durationMs] after its in and out animations ([usedMs]); 0 at least. */
    public static long limitDuration(long durationMs, long usedMs) {
        return Math.max(durationMs - usedMs, 0L);
    }

    // ---- text ------------------------------------------------------------------------------

    /** Sets [span] over the first place [part] occurs in [text]. */
    public static void setSpanOnText(Spannable text, Object span, String part) {
        Kit.applySpan(text, span, part);
    }

    public static void applySpan(Spannable text, Object span, String part) {
        Kit.applySpan(text, span, part);
    }

    /** [path]'s file name inside [dir]; [path] itself when no directory is given. */
    public static String replacePath(String path, String dir) {
        if (path == null || dir == null) {
            return path;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return dir.endsWith("/") ? dir + name : dir + "/" + name;
    }

    /** A billing result for the logs: its response code and debug message. */
    public static String describe(BillingResult result) {
        if (result == null) {
            return "null";
        }
        return "code: " + result.getResponseCode() + ", message: " + result.getDebugMessage();
    }

    public static String describe(NvsTimeline timeline) {
        return Kit.describe(timeline);
    }

    // ---- views and dialogs -----------------------------------------------------------------

    /** Shows [tip] briefly over the screen of [view]. */
    public static void showTag(View view, String tip) {
        if (view == null || tip == null || tip.trim().isEmpty()) {
            return;
        }
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    /** Marks [view] with the name of the panel it shows (its tag). */
    public static void reportViewShown(View view, String name) {
        if (view != null) {
            view.setTag(name);
        }
    }

    public static FragmentTransaction beginDialogTransaction(FragmentActivity activity, String tag) {
        return Kit.beginTransaction(activity, tag);
    }

    public static FragmentTransaction beginTransaction(FragmentActivity activity, String tag) {
        return Kit.beginTransaction(activity, tag);
    }

    // ---- engine timeline -------------------------------------------------------------------

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline, int index) {
        return Kit.videoTrack(timeline, index);
    }

    public static NvsVideoTrack getVideoTrack(NvsTimeline timeline) {
        return Kit.videoTrack(timeline, 0);
    }

    public static NvsVideoTrack videoTrack(NvsTimeline timeline) {
        return Kit.videoTrack(timeline, 0);
    }

    /** The main (first) video track. */
    public static NvsVideoTrack getMainTrack(NvsTimeline timeline) {
        return Kit.videoTrack(timeline, 0);
    }

    /** Seeks to [positionUs] (negative: where the playhead is), which redraws the preview. */
    public static boolean seekTimeline(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    public static boolean seekTimeline(NvsTimeline timeline, long positionUs) {
        return Kit.seek(positionUs, timeline, 0);
    }

    public static boolean seekTo(long positionUs, NvsTimeline timeline, int flags) {
        return Kit.seek(positionUs, timeline, flags);
    }

    // ---- remote config ---------------------------------------------------------------------

    public static FirebaseRemoteConfig remoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    /** The remote config as the ads code reads it: one string per key. */
    public static Config getInstance() {
        return Config.INSTANCE;
    }

    /** Reads remote config values as strings ("" when a key has none). */
    public static final class Config {
        static final Config INSTANCE = new Config();

        private Config() {
        }

        public String getConfig(String key) {
            String value = FirebaseRemoteConfig.getInstance().getString(key);
            return value == null ? "" : value;
        }
    }

    // ---- ads -------------------------------------------------------------------------------

    /** An ads error of the SDK's own domain. */
    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.pangle");
    }

    // ---- enums and checks ------------------------------------------------------------------

    public static <E extends Enum<E>> entries.EnumEntryList<E> entriesOf(E[] values) {
        return Kit.entries(values);
    }

    public static <E extends Enum<E>> entries.EnumEntryList<E> enumEntries(E[] values) {
        return Kit.entries(values);
    }

    public static <E extends Enum<E>> entries.EnumEntryList<E> toEntries(E[] values) {
        return Kit.entries(values);
    }

    public static void checkState(boolean expression) {
        Kit.checkState(expression);
    }
}
