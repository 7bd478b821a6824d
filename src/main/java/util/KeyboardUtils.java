package util;

import android.content.Context;
import android.view.View;
import app.kit.Kit;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Set by the screens that follow this state; false at start. */
    public static boolean crossEditEntered;

    /** Set by the screens that follow this state; false at start. */
    public static boolean crossEditUseLogged;

    /** Hides the soft keyboard [view] has open. */
    public static void hideKeyboard(Context context, View view) {
        Kit.hideKeyboard(context, view);
    }

    public static void hideKeyboard(View view) {
        Kit.hideKeyboard(null, view);
    }

    public static void hideSoftInput(Context context, View view) {
        Kit.hideKeyboard(context, view);
    }

    /** When the last toast of this kind was shown (System.currentTimeMillis), 0 when never. */
    public static long lastToastTime;

    /** Set by the screens that follow this state; false at start. */
    public static boolean templateUsed;

    /** How many times [event] has been sent, this time included (stats.EventCounts). */
    public static String eventNum(String event) {
        return stats.EventCounts.eventCount(event);
    }

    /** The name a path or address is kept under: the MD5 of it in hex. */
    public static String toFileName(String text) {
        return Kit.md5(text);
    }

    /**
     * Keeps the template-use flags above (templateUsed, crossEditUseLogged) in the app's
     * preferences, so they outlast this run.
     */
    public static void commit() {
        com.synerix.android.mvmaker.base.AppPrefs.putBoolean("template_used", templateUsed);
        com.synerix.android.mvmaker.base.AppPrefs.putBoolean("cross_edit_use_logged", crossEditUseLogged);
    }

    /** Keeps the frame rate and resolution chosen for a GIF export in the shared GIF config (we.KeyboardUtils.update). */
    public static void applyResolution(int frameRate, int resolution) {
        we.KeyboardUtils.update(frameRate, resolution);
    }

    /**
     * The root of the file drafts (FileDraftRepository's config.json and projects) that
     * ProjectMigration moves to MMKV and then deletes: common.KeyboardUtils.getConfigDir().
     */
    public static String getRootDir() {
        return common.KeyboardUtils.getConfigDir();
    }
}
