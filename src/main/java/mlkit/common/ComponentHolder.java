/*
 * Packs many unrelated adapters into one class. Each constructor stores a role number in kind and
 * a prepared object in value, and each interface method casts value to the type its role expects,
 * so a method called on a holder built for another role fails at the cast. The protobuf write
 * methods all delegate to a CodedOutputStream, transforming signed and floating values first, and
 * the ad listener methods forward to a PangleRewardedAd's callback. Only build, onMenuChanged,
 * toString and the int constructor branch on kind; every other method ignores it.
 */
package mlkit.common;

import accessibility.NodeInfo;
import accessibility.NodeProviderBridge;

import ad.TimelineUtils;

import adsession.AdSession;
import adsession.DeviceCategory;
import adsession.OutputDeviceStatus;

import analytics.EventLoggerImpl;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.fragment.app.s0_2;

import audio.AudioApi29;
import audio.AudioApi32;
import audio.AudioConfig;

import binding.SelfBinding;

import com.bumptech.glide.load.data.DataFetcher;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.common.collect.f0_2;

import config.ConfigData;

import creation.Factory;

import drawing.DrawCallback;
import drawing.DrawableHolder;

import extractor.ExtractorInput;

import factory.PooledFactory;

import id3.TagDecoder;

import inject.Provider;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.FileLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriFetcherFactory;
import loader.UriLoader;

import media.ByteArrayBuffer;
import media.CompileStatus;

import menu.MenuCallback;
import menu.MenuModel;

import app.metadata.Metadata;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import pangle.PangleRewardedAd;

import app.pool.ObjectPool;
import pool.ObjectUtils;

import popup.AlbumSelectPopupWindow;
import popup.PopupElement;

import processor.NodeProcessor;
import processor.TreeWalkerCallback;

import proxy.ClipEffectHelper;

import receiver.AnalyticsEventReceiver;

import resource.SharedResource;

import reward.RewardItemAdapter;

import session.AdSessionRegistry;

import state.OutputDeviceMonitor;
import state.StateUtils;

import app.color.GradientColor;
import style.StyleEntry;

import styling.StyleReader;

import support.LoaderOptions;

import walker.TreeWalker;

import app.ui.MenuPresenter;
import widget.ToolbarCallback;

/**
 * Shared implementation of several callbacks and wrappers; {@code kind} selects the role
 * and {@code value} holds the object it works on.
 */
public class ComponentHolder implements ToolbarCallback, MenuCallback, StyleReader,
        androidx.core.view.k_2, Factory, LoaderFactory,
        AssetFetcherFactory, UriFetcherFactory, PAGRewardedAdInteractionListener,
        OnApplyWindowInsetsListener, DrawCallback,
        AnalyticsEventReceiver, Provider, NodeProcessor {
    /**
     * Role number set by the constructors, for example 8 for a protobuf writer and 16 for a byte
     * buffer reader; build, onMenuChanged and toString branch on it.
     */
    public int kind;
    /**
     * Object the current role works on; its runtime type must match the casts in whichever methods
     * are later called.
     */
    public Object value;

    /**
     * Stores the object and role as given with no checks, so the pair must agree with the methods
     * later called.
     */
    public ComponentHolder(Object obj, int kind) {
        this.kind  = kind ;
        this.value = obj ;
    }

    /**
     * Builds a state JSON from four zeros and sets noOutputDevice to true only when the UI mode is
     * television and the monitored audio output status is NOT_DETECTED. For any other device type
     * the status counts as UNKNOWN, so the flag stays false.
     */
    @Override
    public final JSONObject getState(View view) {
        boolean outputDeviceStatus;
        JSONObject deviceInfo = StateUtils.createState(0, 0, 0, 0);
        OutputDeviceStatus audioOutputDeviceStatus = OutputDeviceMonitor.status;
        DeviceCategory hardwareDeviceType = DeviceCategory.OTHER;
        UiModeManager uiModeManager = com.google.common.base.m_2.b;

        // With a null UiModeManager or any other mode, the device type stays OTHER.
        if (uiModeManager != null) {
            // 1 is the normal UI mode, 4 the television mode.
            switch (uiModeManager.getCurrentModeType()) {
                case 1:
                    hardwareDeviceType = DeviceCategory.MOBILE;
                    break;
                case 4:
                    hardwareDeviceType = DeviceCategory.CTV;
                    break;
            }
        }
        if (((hardwareDeviceType == DeviceCategory.CTV ? audioOutputDeviceStatus : OutputDeviceStatus.UNKNOWN) == OutputDeviceStatus.NOT_DETECTED)) {
            outputDeviceStatus = true;
        } else {
            outputDeviceStatus = false;
        }
        try {
            deviceInfo.put("noOutputDevice", outputDeviceStatus);
        } catch (JSONException e) {
            f0_2.b("Error with setting output device status", e);
        }
        return deviceInfo;
    }

    /**
     * Role 9: value is the object that ClipEffectHelper.createProxy returns for
     * WebMessagePortBoundaryInterface and the given handler.
     */
    public ComponentHolder(InvocationHandler invocationHandler) {
        this.kind  = 9;
        this.value = (WebMessagePortBoundaryInterface) ClipEffectHelper.createProxy(WebMessagePortBoundaryInterface.class, invocationHandler);
    }

    /**
     * Role 14: value is a SelfBinding constructed with this holder.
     */
    public ComponentHolder() {
        this.kind  = 14;
        this.value = new SelfBinding(this);
    }

    /**
     * Builds a PooledFactory from the GradientColor in value, reading its resource as a
     * SharedResource and its extra as an ObjectPool; either cast fails if those fields hold other
     * types.
     */
    @Override
    public final Object create() {
        GradientColor gradientColor = (GradientColor) this.value;
        return new PooledFactory((SharedResource) gradientColor.resource, (ObjectPool) gradientColor.extra);
    }

    /**
     * Role 23: value is the view's overlay.
     */
    public ComponentHolder(View view) {
        this.kind  = 23;
        this.value = view.getOverlay();
    }

    /**
     * The int argument is ignored; construction is the same as with the config alone.
     */
    public ComponentHolder(AudioConfig config, int i) {
        this(config);
    }

    /**
     * Role 19: value is an AudioAttributes built from the config's content type, flags and usage.
     * The capture policy is applied only when CompileStatus.sdkInt is at least 29, and the spatial
     * behavior only when it is at least 32.
     */
    public ComponentHolder(AudioConfig config) {
        this.kind  = 19;
        AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags).setUsage(config.usage);
        if (CompileStatus.sdkInt >= 29) {
            AudioApi29.apply(usage, config.capturePolicy);
        }
        if (CompileStatus.sdkInt >= 32) {
            AudioApi32.apply(usage, config.spatialBehavior);
        }
        this.value = usage.build();
    }

    /**
     * Role 8: wraps a CodedOutputStream as a field writer and rejects null with a
     * NullPointerException.
     */
    public ComponentHolder(CodedOutputStream output) {
        this.kind  = 8;
        Charset charset = Internal.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.value = output;
        // Storing this holder in the stream's c field lets writeGroup pass it to schema.b as the
        // writer for the nested message.
        output.c = this;
    }

    /**
     * The argument becomes kind. 13 gets LoaderOptions built with this holder, which build later
     * uses. 20 gets a 10-byte buffer, and 28 an explicit null. 17 leaves value null, so toString
     * gives an empty string. Every other number gets a NodeProviderBridge built with this holder.
     */
    public ComponentHolder(int i) {
        this.kind = i;
        switch (this.kind) {
            case 13:
                this.value = new LoaderOptions(this, 15);
                return;
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 29:
            case 30:
            case 31:
            default:
                this.value = new NodeProviderBridge(this);
                return;
            case 17:
                return;
            case 20:
                // Ten bytes is exactly one tag header, the amount readId3Tag peeks per step.
                this.value = new ByteArrayBuffer(10);
                return;
            case 28:
                this.value = null;
                return;
        }
    }

    /**
     * The int argument is ignored; construction is the same as with the field alone.
     */
    public ComponentHolder(Field field, int i) {
        this(field);
    }

    /**
     * Role 25: the field is made accessible here so later reflective reads and writes bypass its
     * access modifiers.
     */
    public ComponentHolder(Field field) {
        this.kind  = 25;
        this.value = field;
        field.setAccessible(true);
    }

    /**
     * Role 16: value is a big-endian ByteBuffer over the array with its limit set to i, so
     * readShort sees only the first i bytes; limit throws IllegalArgumentException if i is
     * negative or larger than the array.
     */
    public ComponentHolder(byte[] bArr, int i) {
        this.kind  = 16;
        this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
    }

    public ComponentHolder(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener) {
        this.kind  = 6;
        this.value = new GestureDetector(context, simpleOnGestureListener, null);
    }

    /**
     * Delegates to the stream's X with the field number, the message and its schema; obj must be a
     * MessageLite.
     */
    public final void writeGroupMessage(int fieldNumber, Schema schema, Object obj) throws IOException {
        ((CodedOutputStream) this.value).X(fieldNumber, (MessageLite) obj, schema);
    }

    /**
     * Also the path writeFloat uses after converting the float to its raw bits.
     */
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).R(fieldNumber, value);
    }

    /**
     * Also the path writeDouble and writeSFixed64 use.
     */
    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).T(fieldNumber, value);
    }

    /**
     * ZigZag-encodes before writing: (v >> 31) ^ (v << 1) maps 0, -1, 1, -2 to 0, 1, 2, 3, so
     * small negatives become small unsigned numbers; for example -3 becomes 5.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).c0(fieldNumber, (value >> 31) ^ (value << 1));
    }

    /**
     * Same ZigZag encoding on 64 bits with a shift of 63; for example -1 becomes 1 and 2 becomes
     * 4.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).e0(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Passes the value unchanged to c0, the call writeSInt32 uses only after ZigZag, so negatives
     * go out as their raw two's-complement bits.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).c0(fieldNumber, value);
    }

    /**
     * Uses e0, as writeUInt64 does and writeSInt64 does after ZigZag.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).e0(fieldNumber, value);
    }

    /**
     * Returns null for every index, as getEmptyCue does.
     */
    public NodeInfo getEmptyTrack(int i) {
        return null;
    }

    public NodeInfo getEmptyCue(int i) {
        return null;
    }


    /**
     * Draws the drawable of the DrawableHolder in value onto the canvas.
     */
    @Override
    public final void draw(Canvas canvas) {
        ((DrawableHolder) this.value).drawable.draw(canvas);
    }

    /**
     * Reads a big-endian short at absolute index i if two bytes remain from there, else returns
     * -1. With limit 10, i = 8 reads bytes 8 and 9, while i = 9 gives -1. A stored -1 looks the
     * same as an out-of-range read.
     */
    public final short readShort(int i) {
        return ((ByteBuffer) this.value).remaining() - i >= 2 ? ((ByteBuffer) this.value).getShort(i) : (short) -1;
    }

    /**
     * Reports every callback as unhandled.
     */
    public boolean handleCallback(int eventType, int resultType, Bundle handle) {
        return false;
    }

    /**
     * Forwards the bundle to the EventLoggerImpl in value with the strings clx and _ae.
     */
    @Override
    public final void onEvent(Bundle bundle) {
        ((EventLoggerImpl) this.value).logEvent("clx", "_ae", bundle);
    }

    /**
     * Peeks the consecutive ID3 tags at the current input position, decodes the first one
     * and leaves the peek position behind all of them.
     */
    public final Metadata readId3Tag(ExtractorInput extractorInput, androidx.core.splashscreen.MultiTypeCallback frameFilter) throws IOException {
        // metadata stays null until the first tag is decoded; i totals the full length of every
        // tag found.
        Metadata metadata = null;
        int i = 0;
        while (true) {
            // An EOFException while peeking a 10-byte header ends the scan.
            try {
                extractorInput.peekFully(((ByteArrayBuffer) this.value).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ByteArrayBuffer) this.value).setPosition(0);
            // A header whose first three bytes do not match the expected identifier ends the scan,
            // so a stream with no tag returns null and moves the peek position by 0.
            if (((ByteArrayBuffer) this.value).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteArrayBuffer) this.value).skipBytes(3);
            // The 10 header bytes are added to the size field to get the whole tag length; a size
            // field of 100 gives t = 110.
            int t = ((ByteArrayBuffer) this.value).readSynchSafeInt() + 10;
            // Only the first tag is read in full and decoded; later tags are skipped by advancing
            // the peek position past their bodies.
            if (metadata == null) {
                byte[] bArr = new byte[t];
                // The already peeked header is copied in front so the decoder sees the complete
                // tag.
                System.arraycopy(((ByteArrayBuffer) this.value).data, 0, bArr, 0, 10);
                extractorInput.peekFully(bArr, 10, t - 10);
                metadata = new TagDecoder(frameFilter).decode(t, bArr);
            } else {
                extractorInput.advancePeekPosition(t - 10);
            }
            i += t;
        }
        // Resetting and advancing by the total leaves the peek position just after the last tag
        // found; tags of 110 and 50 bytes give an advance of 160.
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(i);
        return metadata;
    }

    @Override
    public final Object get() {
        // Reads the identifier from the ConfigData supplied by the provider in value, and throws
        // NullPointerException rather than return null.
        String identifier = ((ConfigData) ((Provider) this.value).get()).identifier;
        if (identifier == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return identifier;
    }

    /**
     * Kind 2 throws a NullPointerException. Any other kind treats value as a Toolbar and passes
     * the menu to each registered provider, unless the toolbar's menu presenter exists and is
     * showing.
     */
    @Override
    public final void onMenuChanged(MenuModel menu) {
        switch (this.kind) {
            case 2:
                throw null;
            default:
                Toolbar toolbar = (Toolbar) this.value;
                MenuPresenter menuPresenter = toolbar.b.v;
                if (menuPresenter == null || !menuPresenter.isShowing()) {
                    // Iterating the copy-on-write list walks a snapshot, so providers added or
                    // removed during dispatch do not disturb the loop.
                    for (s0_2 provider : (CopyOnWriteArrayList<s0_2>) toolbar.I.d) {
                        provider.a.s(menu);
                    }
                }
                return;
        }
    }

    /**
     * Kind 12 builds an AssetLoader over the AssetManager in value, and kind 13 a FileLoader over
     * the LoaderOptions that the int constructor created. Any other kind builds a UriLoader with
     * this holder.
     */
    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 12:
                return new AssetLoader((AssetManager) this.value, this);
            case 13:
                return new FileLoader((LoaderOptions) this.value, 1);
            default:
                return new UriLoader(this);
        }
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.value).N(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString byteString) throws IOException {
        ((CodedOutputStream) this.value).P(fieldNumber, byteString);
    }

    /**
     * Creates a Glide data fetcher that reads the uri through the ContentResolver held in value.
     */
    @Override
    public final DataFetcher buildUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.o_2((ContentResolver) this.value, uri, 1);
    }

    /**
     * obj must be a StyleEntry for this and isFlagged; any other type fails the cast.
     */
    @Override
    public final int getStyle(Object obj) {
        return ((StyleEntry) obj).style;
    }

    @Override
    public final boolean isFlagged(Object obj) {
        return ((StyleEntry) obj).flagged;
    }

    /**
     * Each ad event is forwarded only when the rewarded ad has a callback set; otherwise it is
     * dropped.
     */
    @Override
    public final void onAdClicked() {
        if (((PangleRewardedAd) this.value).rewardedAdCallback != null) {
            ((PangleRewardedAd) this.value).rewardedAdCallback.reportAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (((PangleRewardedAd) this.value).rewardedAdCallback != null) {
            ((PangleRewardedAd) this.value).rewardedAdCallback.onAdClosed();
        }
    }

    /**
     * A show event reports opening and then an impression.
     */
    @Override
    public final void onAdShowed() {
        if (((PangleRewardedAd) this.value).rewardedAdCallback != null) {
            ((PangleRewardedAd) this.value).rewardedAdCallback.onAdOpened();
            ((PangleRewardedAd) this.value).rewardedAdCallback.reportAdImpression();
        }
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
        // Wraps the Pangle reward item in a RewardItemAdapter before handing it to the callback.
        RewardItemAdapter rewardItem = new RewardItemAdapter(this, pAGRewardItem, 0);
        if (((PangleRewardedAd) this.value).rewardedAdCallback != null) {
            ((PangleRewardedAd) this.value).rewardedAdCallback.onUserEarnedReward(rewardItem);
        }
    }

    /**
     * A failed reward is only logged as an SDK error under the adapter's tag; no callback hears of
     * it.
     */
    @Override
    public final void onUserEarnedRewardFail(int code, String message) {
        AdError createSdkError = TimelineUtils.createSdkError(code, String.format("Failed to reward user: %s", message));
        Log.d(PangleMediationAdapter.TAG, createSdkError.toString());
    }

    /**
     * Stores the insets on the CollapsingToolbarLayout in value when k0_2.b holds for it, and null
     * otherwise. Layout is requested only when the stored value changes, so repeated equal insets
     * cause no layout pass. Returns the result of windowInsetsCompat.a.c().
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.value;
        WindowInsetsCompat windowInsetsCompat2 = null;
        if (androidx.core.view.k0_2.b(collapsingToolbarLayout)) {
            windowInsetsCompat2 = windowInsetsCompat;
        }
        if (!ObjectUtils.equal(collapsingToolbarLayout.C, windowInsetsCompat2)) {
            collapsingToolbarLayout.C = windowInsetsCompat2;
            collapsingToolbarLayout.requestLayout();
        }
        return windowInsetsCompat.a.c();
    }

    /**
     * Never consumes a menu item selection.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    @Override
    public final void processChildren(View view, JSONObject jSONObject, TreeWalkerCallback walkerCallback, boolean z) {
        // Root views of the tracked sessions, ordered by ascending elevation.
        ArrayList arrayList = new ArrayList();
        AdSessionRegistry registry = AdSessionRegistry.instance;

        // Without a registry the list stays empty and nothing is visited.
        if (registry != null) {
            Collection unmodifiableCollection = Collections.unmodifiableCollection(registry.sessions);
            // Twice the session count plus 3 sizes the map for more root views than there can be
            // sessions; 4 sessions give 11.
            int size = (unmodifiableCollection.size() * 2) + 3;
            // IdentityHashMap compares by reference, so each root view is added once even if a
            // view overrides equals.
            IdentityHashMap rootViews = new IdentityHashMap(size);

            sessions:
            for (AdSession session : (Collection<AdSession>) unmodifiableCollection) {
                View view2 = (View) session.viewRef.get();
                // Only sessions whose view is still referenced, attached and shown are considered.
                if (view2 != null && view2.isAttachedToWindow() && view2.isShown()) {
                    View view4 = view2;
                    while (view4 != null) {
                        // Views that are, or sit inside, a fully transparent view are skipped.
                        if (view4.getAlpha() == 0.0F) {
                            continue sessions;
                        }
                        // Climbing ends at the first parent that is not a View, so only the view
                        // and its View ancestors are checked for zero alpha.
                        ViewParent parent = view4.getParent();
                        if (parent instanceof View) {
                            view4 = (View) parent;
                            continue;
                        }
                        view4 = null;
                    }
                    View view3 = view2.getRootView();
                    if (view3 != null && !rootViews.containsKey(view3)) {
                        rootViews.put(view3, view3);
                        float z2 = view3.getZ();
                        int size2 = arrayList.size();
                        // Insertion sort that steps back only past views with greater Z, so equal
                        // Z keeps session order. With Z values 0 and 4 listed, a new Z of 2 is
                        // inserted at index 1.
                        while (size2 > 0 && ((View) arrayList.get(size2 - 1)).getZ() > z2) {
                            size2--;
                        }
                        arrayList.add(size2, view3);
                    }
                }
            }
        }
        // Each root view is walked with the NodeProcessor in value, lowest Z first; walkerCallback
        // must be a TreeWalker.
        for (View view22 : (ArrayList<View>) arrayList) {
            NodeProcessor processor = (NodeProcessor) this.value;
            ((TreeWalker) walkerCallback).visit(view22, processor, jSONObject);
        }
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        // Writes the double's raw IEEE 754 bits through the fixed 64-bit path, so NaN bit patterns
        // are kept as is.
        output.T(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        // Writes the float's raw IEEE 754 bits through the fixed 32-bit path.
        output.R(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, Schema schema, Object obj) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        MessageLite message = (MessageLite) obj;
        // Wire types 3 and 4 open and close the group.
        output.b0(fieldNumber, 3);
        // The nested message is serialized by its schema through output.c, the holder the
        // constructor stored, between the start and end markers.
        schema.b(message, output.c);
        output.b0(fieldNumber, 4);
    }

    /**
     * writeEnum and writeUInt32Field use the same V call, so all three give identical output for
     * the same arguments.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).V(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).e0(fieldNumber, value);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).V(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).T(fieldNumber, value);
    }

    public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).V(fieldNumber, value);
    }

    @Override
    public final String toString() {
        // Only kind 17 is formatted. A non-null AlbumSelectPopupWindow renders as <name id="id">
        // and null gives an empty string; every other kind uses Object.toString.
        if (this.kind != 17) {
            return super.toString();
        }
        PopupElement popupElement = (AlbumSelectPopupWindow) this.value;
        return popupElement != null ? String.format("<%s id=\"%s\">", new Object[]{popupElement.getName(), ((AlbumSelectPopupWindow) this.value).id}) : "";
    }
}
