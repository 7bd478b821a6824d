/*
 * Serves views for a layout id from the static cachedViews pool, and builds a plain inflate when
 * that pool has nothing. preInflate skips layouts in excludedLayouts, and on some devices below
 * API 30 it also skips a fixed set of layouts. For the rest it launches ViewPrefetchCoroutine on
 * the IO dispatcher with a MutableContextWrapper around a configuration-specific application
 * context. getCachedViewOrInflate takes the first pooled view and points its MutableContextWrapper
 * at the caller's context. The collections are static and concurrent because preInflate's work
 * runs off the calling thread.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.App;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import app.util.CommonUtils;
import reporting.ErrorReporter;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AsyncInflateManager {
    public static final ConcurrentHashMap inflatingViews = new ConcurrentHashMap();
    public static final ConcurrentHashMap preloadedViews = new ConcurrentHashMap();
    /**
     * Keyed by layout resource id, and each Vector is drained from the front by
     * getCachedViewOrInflate.
     */
    public static final ConcurrentHashMap<Integer, java.util.Vector<android.view.View>> cachedViews = new ConcurrentHashMap<>();
    public static final CopyOnWriteArraySet excludedLayouts = new CopyOnWriteArraySet();
    /**
     * Layouts that preInflate skips only when the device manufacturer matches one of three names
     * and the API level is below 30.
     */
    public static final Set oppoSkipLayouts;

    static {
        oppoSkipLayouts = SetsKt.setOf(new Integer[]{Integer.valueOf(R.layout.item_template_preview), Integer.valueOf(R.layout.fragment_create_project), Integer.valueOf(R.layout.activity_iap_item_v1)});
    }

    public static View getCachedViewOrInflate(Context context, int layoutId, LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        // Bit 4 of i replaces the passed inflater with one from the caller's context, and bit 8
        // forces a null parent, so a caller can omit either argument.
        if ((i & 4) != 0) {
            layoutInflater = LayoutInflater.from(context);
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(...)");
        }
        if ((i & 8) != 0) {
            viewGroup = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConcurrentHashMap concurrentHashMap = cachedViews;
        Integer num = layoutId;
        List list = (List) concurrentHashMap.get(num);
        // A missing or empty list falls through to a normal inflate.
        if (list != null && !list.isEmpty()) {
            // removeFirstOrNull hands out each pooled view once, so two callers never get the same
            // instance.
            View cachedView = (View) kotlin.collections.CollectionsKt.removeFirstOrNull(list);
            Context viewContext = cachedView != null ? cachedView.getContext() : null;
            // Rebind the cached view's context to the caller's context
            if (viewContext instanceof ContextThemeWrapper) {
                Context baseContext = ((ContextThemeWrapper) viewContext).getBaseContext();
                if (baseContext instanceof MutableContextWrapper) {
                    ((MutableContextWrapper) baseContext).setBaseContext(context);
                }
            } else if (viewContext instanceof MutableContextWrapper) {
                ((MutableContextWrapper) viewContext).setBaseContext(context);
            }
            if (CommonUtils.isLevelEnabled(3)) {
                String message = "getCachedViewOrInflate view=" + cachedView;
                Log.d("AsyncInflateManager", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.debug("AsyncInflateManager", message);
                }
            }
            return cachedView;
        }
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the view itself.
        View inflated = layoutInflater.inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return inflated;
    }

    /** Pre-inflates one view of layoutId, with no parent. */
    public static void preInflate(Configuration configuration, int layoutId) {
        preInflate(configuration, layoutId, null, 1, 0);
    }

    public static void preInflate(Configuration configuration, int layoutId, ViewGroup viewGroup, int i, int i2) {
        // Bit 4 of i2 drops the parent, and bit 16 forces i to 1; for example, i = 3 with i2 = 16
        // passes 1 to the coroutine.
        ViewGroup viewGroup2 = (i2 & 4) != 0 ? null : viewGroup;
        int i3 = (i2 & 16) != 0 ? 1 : i;
        if (oppoSkipLayouts.contains(layoutId)) {
            String str = Build.MANUFACTURER;
            if ((kotlin.text.StringsKt.equals("oppo", str, true) || kotlin.text.StringsKt.equals("realme", str, true) || kotlin.text.StringsKt.equals("oneplus", str, true)) && Build.VERSION.SDK_INT < 30) {
                return;
            }
        }
        if (excludedLayouts.contains(layoutId)) {
            return;
        }
        App app = App.instance;
        // createConfigurationContext yields a context whose resources follow the given
        // configuration rather than the current one.
        Context configContext = coil.request.p_2.c().getApplicationContext().createConfigurationContext(configuration);
        // The work is launched in GlobalScope on the IO dispatcher, so this method returns before
        // any view exists and no lifecycle cancels it.
        ErrorReporter.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), new ViewPrefetchCoroutine(i3, new MutableContextWrapper(configContext), layoutId, viewGroup2, false, null), 2);
    }
}
