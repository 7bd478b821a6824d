/*
 * Keeps one object in value and uses the int kind, set by the constructor, to pick the role that
 * object plays. Some kinds wrap a notification-data Bundle, whose string, int, long, JSON, light
 * and vibration parameters are read under two key prefixes. Other kinds hold a recycling queue, a
 * listener list, a storage-path object, an input stream, a content resolver, an ad, a text view or
 * a billing activity. The interface callbacks forward to that held object. Each method casts value
 * to the type its role expects, so a method called on an instance of the wrong kind fails with a
 * ClassCastException.
 */
package app.common;

import ads.AdInfo;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.b1_2;
import androidx.core.view.u1_2;
import androidx.work.impl.WorkDatabase;

import app.color.ColorProvider;
import app.playback.events.PlayerEventListener;
import app.playback.listeners.ListenerEntry;
import app.shared.SharedStateHolder;
import app.ui.AlbumAdapterFactory;

import callbacks.ValueCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import emoji.FontQuery;

import fonts.FontApplier;

import graphics.InsetValues;

import image.ImageHeaderReader;
import image.ImageTypeReader;

import inject.InstanceFactory;

import insets.InsetsBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import loader.ByteConverter;
import loader.ContentUriLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceUriLoader;
import loader.UriFetcherFactory;

import org.json.JSONArray;
import org.json.JSONException;

import pager.CoverPagerAdapter;

import pangle.PangleInterstitialAd;

import paths.PathProvider;

import provider.ValueProvider;

import result.ActivityResult;
import result.ActivityResultCallback;

import scheduling.ConfigFlag;
import scheduling.PriorityConfig;
import scheduling.SchedulerSettings;

import state.StateStore;

import storage.StoragePaths;

import stub.Stubs;

import text.CollapsingText;

import time.TimeSource;

import transport.TransportPriority;

import util.HexUtil;

import widget.WidgetController;

public class TaggedHolder implements OnApplyWindowInsetsListener, AlbumAdapterFactory, androidx.databinding.DataBindingComponent, ActivityResultCallback, ImageTypeReader, ByteConverter, LoaderFactory, UriFetcherFactory, PAGInterstitialAdInteractionListener, InstanceFactory, FontApplier, ValueCallback, SuccessContinuation, PathProvider {
    // Selects which role this holder plays and how value is interpreted.
    public int kind;
    /**
     * Set only by the constructors. Methods that read it cast it to their role's type, so it must
     * match the kind chosen at construction.
     */
    public Object value;

    /**
     * Tags the color provider with kind 3.
     */
    public TaggedHolder(ColorProvider colorProvider) {
        this.kind = 3;
        this.value = colorProvider;
    }

    /**
     * Stores the object and kind as given, with no check that the two agree; the two delegating
     * constructors below use this one with fixed kinds.
     */
    public TaggedHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * The Kotlin null check throws before anything is stored, so a kind-10 holder never has a null
     * database.
     */
    public TaggedHolder(WorkDatabase workDatabase) {
        this.kind = 10;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.value = workDatabase;
    }

    /**
     * Allocates an empty container chosen by kind: 8 gives a HashMap, 17 a zero-capacity
     * ArrayDeque, 18 an ArrayList, 22 a CopyOnWriteArrayList, and any other kind the default
     * ArrayDeque. recycle needs a Queue, so it works only with kinds that get an ArrayDeque;
     * removeListener needs kind 22.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                this.value = new HashMap<>();
                break;
            case 17:
                // Reading the table forces the utility class to initialize before the queue is created.
                char[] hexChars = HexUtil.hexChars;
                this.value = new ArrayDeque<>(0);
                break;
            case 18:
                this.value = new ArrayList<>();
                break;
            case 22:
                this.value = new CopyOnWriteArrayList<>();
                break;
            default:
                this.value = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Kind 9 keeps the view's overlay. Any other kind picks a controller by API level: from 30 up
     * an e0_2 with field g set to the view, below that a c0_2.
     */
    public TaggedHolder(final View view, int i) {
        this.kind = i;
        if (i == 9) {
            this.value = view.getOverlay();
        } else if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.e0_2 controller = new androidx.core.view.e0_2(view);
            controller.g = view;
            this.value = controller;
        } else {
            this.value = new androidx.core.view.c0_2(view);
        }
    }

    /**
     * Rejects null with an exception carrying "data", then keeps a copy of the mappings, so later
     * puts or removes on the caller's bundle don't change what the notification getters read.
     * Every notification-parameter method assumes this kind-29 form.
     */
    public TaggedHolder(final Bundle bundle) {
        this.kind = 29;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.value = new Bundle(bundle);
    }

    /**
     * The e0_2 is built without a view, and the platform controller goes into its field h.
     */
    public TaggedHolder(final WindowInsetsController windowInsetsController) {
        this.kind = 5;
        final androidx.core.view.e0_2 controller = new androidx.core.view.e0_2(null);
        controller.h = windowInsetsController;
        this.value = controller;
    }

    /**
     * Kind 7 starts from a fresh, empty StateStore.
     */
    public TaggedHolder() {
        this.kind = 7;
        this.value = new StateStore();
    }

    /**
     * Kind 4 picks the wrapper class by API level, at 31 or higher or below it, and passes both
     * the clip data and n to either one.
     */
    public TaggedHolder(final ClipData clipData, final int n) {
        this.kind = 4;
        if (Build.VERSION.SDK_INT >= 31) {
            this.value = new androidx.core.view.d_2(clipData, n);
        } else {
            this.value = new androidx.core.view.f_2(clipData, n);
        }
    }

    public TaggedHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this((Object) materialButtonToggleGroup, 23);
    }

    public TaggedHolder(WidgetController widgetController) {
        this((Object) widgetController, 21);
    }

    /**
     * value is left null for kind 25, so the behavior is only configured here, not kept.
     */
    public TaggedHolder(final SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 25;
        // Clamps the start and end alpha distances to [0, 1] and resets the swipe direction.
        swipeDismissBehavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        swipeDismissBehavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        swipeDismissBehavior.d = 0;
    }

    /**
     * True only when the flag holds exactly "1" under the short key or under its long form
     * "gcm.notification.e". A value such as "true" gives false, and a null bundle throws.
     */
    public static boolean isNotificationFlagSet(final Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Drops the six-character short prefix, so "gcm.n.event_time" becomes "event_time"; any other
     * string, including a long-prefix key, comes back unchanged.
     */
    public static String stripNotificationPrefix(final String s) {
        String substring = s;
        if (s.startsWith("gcm.n.")) {
            substring = s.substring(6);
        }
        return substring;
    }

    /**
     * Returns null when the value is missing, empty or not a long. "12345" gives 12345, while
     * "abc" logs a warning and still gives null.
     */
    public final Long getEventTime() {
        final String notificationString = this.getNotificationString("gcm.n.event_time");
        Long eventTime = null;
        if (!TextUtils.isEmpty((CharSequence)notificationString)) {
            try {
                eventTime = Long.parseLong(notificationString);
                return eventTime;
            }
            catch (NumberFormatException ex) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + notificationString + ") into a long");
            }
        }
        return eventTime;
    }

    /**
     * Appends the suffix, so "gcm.n.title" looks up "gcm.n.title_loc_key", with the same
     * long-prefix fallback as any other key.
     */
    public final String getLocalizationKey(final String s) {
        return this.getNotificationString(s.concat("_loc_key"));
    }

    /**
     * A literal value under str2 wins. Otherwise the localization key is looked up as a string
     * resource in package str. getIdentifier returns 0 when no such resource exists, and then the
     * result stays null. With arguments present the resource is formatted; without them it is
     * returned as is.
     */
    public final String getLocalizedString(Resources resources, final String str, final String str2) {
        final String notificationString = this.getNotificationString(str2);
        if (!TextUtils.isEmpty((CharSequence)notificationString)) {
            return notificationString;
        }
        final String localizationKey = this.getLocalizationKey(str2);
        String localized = null;
        if (!TextUtils.isEmpty((CharSequence)localizationKey)) {
            final int identifier = resources.getIdentifier(localizationKey, "string", str);
            if (identifier == 0) {
                com.mbridge.msdk.dycreator.baseview.a_2.y(new StringBuilder().append(stripNotificationPrefix(str2.concat("_loc_key"))).append(" resource not found: ").append(str2), " Default value will be used.", "NotificationParams");
            } else {
                final Object[] localizationArgs = this.getLocalizationArgs(str2);
                if (localizationArgs == null) {
                    localized = resources.getString(identifier);
                } else {
                    try {
                        // Throws MissingFormatArgumentException when the resource has more format
                        // specifiers than arguments; the catch logs it and the result stays null.
                        localized = resources.getString(identifier, localizationArgs);
                    }
                    catch (MissingFormatArgumentException ex) {
                        Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", (Throwable)ex);
                    }
                }
            }
        }
        return localized;
    }

    /**
     * Tries the key as given first. Only when it is absent and has the short prefix does it try
     * the long form, for example "gcm.n.title" to "gcm.notification.title". If neither exists, the
     * original key is read and getString returns null.
     */
    public final String getNotificationString(final String s) {
        final boolean containsKey = ((Bundle)this.value).containsKey(s);
        String replace = s;
        if (!containsKey) {
            replace = s;
            if (s.startsWith("gcm.n.")) {
                String s2;
                if (!s.startsWith("gcm.n.")) {
                    s2 = s;
                }
                else {
                    s2 = s.replace("gcm.n.", "gcm.notification.");
                }
                replace = s;
                // The long form is used only when the bundle really contains it; otherwise the
                // lookup stays on the original key.
                if (((Bundle)this.value).containsKey(s2)) {
                    replace = s2;
                }
            }
        }
        return ((BaseBundle)this.value).getString(replace);
    }

    /**
     * Needs at least two entries: a missing value gives null, and an array of zero or one entries
     * throws into the catch, which logs and gives null. "[0,200,100]" gives {0, 200, 100}. An
     * entry optLong can't read becomes 0 instead of failing.
     */
    public final long[] getVibrateTimings() {
        final JSONArray jsonArrayParam = this.getJsonArrayParam("gcm.n.vibrate_timings");
        if (jsonArrayParam == null) {
            return null;
        }
        try {
            if (jsonArrayParam.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            final int length = jsonArrayParam.length();
            final long[] array = new long[length];
            for (int n = 0; n < length; ++n) {
                array[n] = jsonArrayParam.optLong(n);
            }
            return array;
        }
        catch (JSONException | NumberFormatException ex) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArrayParam + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Keeps "from" and every key starting "google.c.a.", and removes all others. It loops over the
     * original bundle's keys while removing from the copy, so the set being iterated is never
     * changed during the loop.
     */
    public final Bundle getFilteredBundle() {
        final Bundle bundle = new Bundle((Bundle)this.value);
        for (final String s : ((Bundle)this.value).keySet()) {
            if (!s.startsWith("google.c.a.")) {
                if (s.equals("from")) {
                    continue;
                }
                bundle.remove(s);
            }
        }
        return bundle;
    }

    /**
     * Clears data and key before pooling so a recycled adapter holds no references to its old
     * contents. The lock on this holder serializes concurrent offers; value must be a Queue.
     */
    public final synchronized void recycle(final CoverPagerAdapter coverPagerAdapter) {
        coverPagerAdapter.data = null;
        coverPagerAdapter.key = null;
        ((Queue)this.value).offer(coverPagerAdapter);
    }

    /**
     * Matches by identity and removes every entry for that listener. Setting cancelled before
     * removal lets code still holding the entry see it is dead. The copy-on-write list iterates a
     * snapshot, so removing inside the loop does not throw.
     */
    public final void removeListener(final PlayerEventListener listener) {
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) this.value) {
            if (entry.listener == listener) {
                entry.cancelled = true;
                ((CopyOnWriteArrayList) this.value).remove(entry);
            }
        }
    }

    @Override
    public void onStateChanged(int i) {
    }

    /**
     * Matches toInputStream below, which produces a ByteArrayInputStream.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * This and the other file getters read fields straight from the held StoragePaths, so value
     * must be that type.
     */
    @Override
    public final File getFile() {
        return ((StoragePaths)this.value).file;
    }

    @Override
    public final void onAttach(final androidx.lifecycle.LifecycleOwner e0_2) {
    }

    /**
     * The response code is taken from the result intent by zze.zzf. If the activity has a result
     * receiver, the code and the intent's extras are sent to it, with null extras when there is no
     * intent. A log line is written unless resultCode is -1 (RESULT_OK) and the response code is
     * 0. The activity is finished in every case that doesn't throw.
     */
    @Override
    public final void onOfferResult(final Object o) {
        final ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2)this.value;
        final ActivityResult activityResult = (ActivityResult)o;
        final Intent data = activityResult.data;
        final int responseCode = zze.zzf(data, "ProxyBillingActivityV2").a;
        final ResultReceiver z = proxyBillingActivityV2.z;
        if (z != null) {
            Bundle extras;
            if (data == null) {
                extras = null;
            }
            else {
                extras = data.getExtras();
            }
            z.send(responseCode, extras);
        }
        final int resultCode = activityResult.resultCode;
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", Integer.valueOf(resultCode), Integer.valueOf(responseCode)));
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Returns null when the storage paths have no cache object.
     */
    @Override
    public final AdInfo getAd() {
        final StoragePaths storagePaths = (StoragePaths)this.value;
        return storagePaths.cache != null ? (AdInfo)storagePaths.cache.adInfo : null;
    }

    @Override
    public void onStatusChanged(int n) {
    }

    // Builds the scheduler settings with one delay configuration per priority.
    @Override
    public final Object get() {
        // The clock comes from the held provider on each call, so every call builds a fresh
        // settings object.
        final TimeSource clock = (TimeSource)((ValueProvider)this.value).get();
        final SharedStateHolder builder = new SharedStateHolder(12);
        final TransportPriority defaultPriority = TransportPriority.DEFAULT;
        final IncludedLayouts includedLayouts = new IncludedLayouts(15, 0);
        final Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        includedLayouts.flags = emptySet;
        // Worked values: the default priority gets delta 30000 with max 86400000, the highest gets
        // 1000, and the very-low gets 86400000 for both plus the DEVICE_IDLE flag.
        includedLayouts.delta = 30000L;
        includedLayouts.maxAllowedDelay = 86400000L;
        final PriorityConfig config = includedLayouts.build();
        ((Map)builder.secondary).put(defaultPriority, config);
        final TransportPriority highestPriority = TransportPriority.HIGHEST;
        final IncludedLayouts includedLayouts2 = new IncludedLayouts(15, 0);
        final Set emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        includedLayouts2.flags = emptySet2;
        includedLayouts2.delta = 1000L;
        includedLayouts2.maxAllowedDelay = 86400000L;
        final PriorityConfig config2 = includedLayouts2.build();
        ((Map)builder.secondary).put(highestPriority, config2);
        final TransportPriority veryLowPriority = TransportPriority.VERY_LOW;
        final IncludedLayouts includedLayouts3 = new IncludedLayouts(15, 0);
        final Set emptySet3 = Collections.emptySet();
        if (emptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        includedLayouts3.flags = emptySet3;
        includedLayouts3.delta = 86400000L;
        includedLayouts3.maxAllowedDelay = 86400000L;
        final ConfigFlag[] idleFlags = {ConfigFlag.DEVICE_IDLE};
        // The flag set is wrapped as unmodifiable, so the built config can't have its flags
        // changed later.
        final Set set = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        includedLayouts3.flags = set;
        final PriorityConfig config3 = includedLayouts3.build();
        ((Map)builder.secondary).put(veryLowPriority, config3);
        builder.primary = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Each priority needs its own put above; if TransportPriority has more constants than were
        // configured, this throws IllegalStateException.
        if (((Map)builder.secondary).keySet().size() < TransportPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        final Map configs = (Map)builder.secondary;
        // Swapping in a new map hands the configured map to the result, so later puts through the
        // builder can't change the returned settings.
        builder.secondary = new HashMap<>();
        final TimeSource primary = (TimeSource)builder.primary;
        return new SchedulerSettings(primary, configs);
    }

    /**
     * Resets the stream in finally, even when reading the type throws, so the next reader starts
     * from the last mark again; for a ByteArrayInputStream that is the start unless a mark was
     * set.
     */
    @Override
    public final ImageHeaderParser$ImageType getImageType(final ImageHeaderReader imageHeaderReader) throws IOException {
        try {
            return imageHeaderReader.readType((InputStream)this.value);
        }
        finally {
            ((InputStream)this.value).reset();
        }
    }

    @Override
    public final File getDiskCacheDir() {
        return (File)((StoragePaths)this.value).cache.directory;
    }

    /**
     * Each call makes a new fetcher tied to the held ContentResolver and the given uri.
     */
    @Override
    public final com.bumptech.glide.load.data.e_2 createUriFetcher(final Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver)this.value, uri, 0);
    }

    /**
     * Kind 15 builds a resource loader that wraps the registry's Uri-to-InputStream loader. Any
     * other kind gives a ContentUriLoader with this holder as its fetcher factory.
     */
    @Override
    public final Loader buildLoader(final LoaderRegistry loaderRegistry) {
        final Loader loader;
        switch (this.kind) {
            case 15: {
                loader = new ResourceUriLoader((Resources)this.value, loaderRegistry.build(Uri.class, InputStream.class));
                break;
            }
            default: {
                loader = new ContentUriLoader(this);
                break;
            }
        }
        return loader;
    }

    @Override
    public final File getDataFile() {
        return ((StoragePaths)this.value).dataFile;
    }

    @Override
    public final File getTempFile() {
        return ((StoragePaths)this.value).tempFile;
    }

    @Override
    public final File getCoverFile() {
        return ((StoragePaths)this.value).coverFile;
    }

    /**
     * ByteArrayInputStream reads the caller's array directly, so the array must not be changed
     * while the stream is in use.
     */
    @Override
    public final Object toInputStream(final byte[] array) {
        return new ByteArrayInputStream(array);
    }

    /**
     * Each ad callback forwards only when a callback is attached; with none, the event is dropped.
     */
    @Override
    public final void onAdClicked() {
        if (((PangleInterstitialAd)this.value).callback != null) {
            ((PangleInterstitialAd)this.value).callback.reportAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (((PangleInterstitialAd)this.value).callback != null) {
            ((PangleInterstitialAd)this.value).callback.onAdClosed();
        }
    }

    @Override
    public final void onAdShowed() {
        // A show first reports the ad opened, then records an impression, in that order.
        if (((PangleInterstitialAd)this.value).callback != null) {
            ((PangleInterstitialAd)this.value).callback.onAdOpened();
            ((PangleInterstitialAd)this.value).callback.reportAdImpression();
        }
    }

    /**
     * Compares the current value from d() with the adjusted one from the held source. Only when
     * they differ are the insets rebuilt, with n2 in the second position and the other three
     * values kept. The result, changed or not, is then passed on through b1_2.h.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        final int n = windowInsets.d();
        final int n2 = ((AiStyleSource)this.value).adjustTopInset(windowInsets, null);
        WindowInsetsCompat insets = windowInsets;
        if (n != n2) {
            final int b = windowInsets.b();
            final int c = windowInsets.c();
            final int a = windowInsets.a();
            final InsetsBuilder insetsBuilder = new InsetsBuilder(windowInsets);
            final InsetValues systemInsets = InsetValues.of(b, n2, c, a);
            ((u1_2)insetsBuilder.impl).d(systemInsets);
            insets = ((u1_2)insetsBuilder.impl).b();
        }
        return b1_2.h(view, insets);
    }

    @Override
    public final void onLoadFailed(final Object o) {
        Stubs.consume(o);
        throw null;
    }

    @Override
    public final void onRemoved(final Object o) {
        Stubs.consume(o);
        throw null;
    }

    /**
     * Recalculates only when updateTypeface reports a change, so fetching the same typeface again
     * causes no extra work.
     */
    @Override
    public final void onFontRetrieved(final Typeface typeface) {
        final CollapsingText collapsingText = (CollapsingText)this.value;
        if (collapsingText.updateTypeface(typeface)) {
            collapsingText.recalculate(false);
        }
    }

    /**
     * Collects the byte form of every signature into one list and wraps it as a single certificate
     * set. The fixed query string and the provider's authority and package name go into the font
     * query. The signature lookup may throw NameNotFoundException, which is passed on.
     */
    public final FontQuery createFontRequest(final ProviderInfo providerInfo, final PackageManager packageManager) throws PackageManager.NameNotFoundException {
        final String authority = providerInfo.authority;
        final String packageName = providerInfo.packageName;
        final Signature[] l = ((com.google.common.reflect.i_2)this.value).l(packageManager, packageName);
        final ArrayList<byte[]> c = new ArrayList<byte[]>();
        for (int length = l.length, i = 0; i < length; ++i) {
            c.add(l[i].toByteArray());
        }
        final List certificates = Collections.singletonList(c);
        return new FontQuery(authority, certificates, packageName, "emojicompat-emoji-font");
    }

    /**
     * "1" or any casing of "true" gives true; a missing value gives false because both checks
     * reject null.
     */
    public final boolean getBooleanParam(final String s) {
        final String notificationString = this.getNotificationString(s);
        return "1".equals(notificationString) || Boolean.parseBoolean(notificationString);
    }

    /**
     * Ignores its input and returns an already-finished task holding TRUE.
     */
    @Override
    public final Task then(final Object o) {
        return Tasks.forResult(Boolean.TRUE);
    }
    
    /**
     * Null for a missing, empty or unparsable value: "12" gives 12, while "12.5" logs a warning
     * and gives null.
     */
    public final Integer getIntParam(final String p0) {
        final String notificationString = this.getNotificationString(p0);
        Integer value = null;
        if (!TextUtils.isEmpty((CharSequence)notificationString)) {
            try {
                value = Integer.parseInt(notificationString);
            }
            catch (NumberFormatException ex) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(p0) + "(" + notificationString + ") into an int");
            }
        }
        return value;
    }
    
    @Override
    public final File getCacheDir() {
        return ((StoragePaths)this.value).cacheDir;
    }
    
    /**
     * Null when the value is missing, empty or not valid JSON; the last case also logs a warning.
     */
    public final JSONArray getJsonArrayParam(final String p0) {
        final String notificationString = this.getNotificationString(p0);
        JSONArray value = null;
        if (!TextUtils.isEmpty((CharSequence)notificationString)) {
            try {
                value = new JSONArray(notificationString);
            }
            catch (JSONException ex) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(p0) + ": " + notificationString + ", falling back to default");
            }
        }
        return value;
    }
    
    /**
     * Needs exactly three entries: a color string, then two numbers read with optInt, so
     * non-numbers become 0. An unparsable color makes parseColor throw IllegalArgumentException,
     * and the second catch logs its message. A parsed value of -16777216 is also rejected. Every
     * failure path returns null.
     */
    public final int[] getLightSettings() {
        final JSONArray jsonArrayParam = this.getJsonArrayParam("gcm.n.light_settings");
        if (jsonArrayParam == null) {
            return null;
        }
        final int[] settings = new int[3];
        try {
            if (jsonArrayParam.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            final int parseColor = Color.parseColor(jsonArrayParam.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = parseColor;
            settings[1] = jsonArrayParam.optInt(1);
            settings[2] = jsonArrayParam.optInt(2);
            return settings;
        }
        catch (JSONException ex) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". Skipping setting LightSettings");
        }
        catch (IllegalArgumentException ex) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArrayParam + ". " + ex.getMessage() + ". Skipping setting LightSettings");
        }
        return null;
    }
    
    /**
     * Each element is turned into a string, so [1,"a"] gives {"1", "a"}. A missing array gives
     * null, and getLocalizedString then reads the resource without formatting.
     */
    public final Object[] getLocalizationArgs(final String p0) {
        final JSONArray jsonArrayParam = this.getJsonArrayParam(p0.concat("_loc_args"));
        if (jsonArrayParam == null) {
            return null;
        }
        final int length = jsonArrayParam.length();
        final String[] array = new String[length];
        for (int i = 0; i < length; ++i) {
            array[i] = jsonArrayParam.optString(i);
        }
        return array;
    }
}
