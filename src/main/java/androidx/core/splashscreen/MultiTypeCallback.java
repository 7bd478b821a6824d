package androidx.core.splashscreen;

import activityresult.ActivityOutcome;
import activityresult.ActivityOutcomeCallback;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.Log;

import callbacks.CompletionCallback;

import captions.CueBuilder;
import captions.CueConstants;

import tools.TimelineUtils;

import codecs.CodecEntry;
import codecs.CodecPatterns;
import codecs.OnDataChangeListener;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.vb_2;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.meishe.util.HardwareErrorMessage;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.music.db.ContextBuilder;
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.p0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.h2_2;
import com.google.common.collect.o0_2;
import com.google.common.collect.r0_2;
import com.google.common.collect.v0_2;
import com.google.firebase.FirebaseException;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.meicam.sdk.NvsStreamingContext;

import components.ComponentKey;
import components.InstanceFactory;
import lazy.LazyValue;

import di.DependencyProvider;

import encoding.CursorHandler;
import encoding.StoreLogger;

import eventstore.DatabaseHelper;
import eventstore.EventCallback;

import executors.SharedExecutor;

import extractors.ContainerExtractor;
import extractors.ExtractorFlags;
import extractors.ExtractorProvider;

import handlers.ResultHandler;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import listeners.StateListener;

import app.util.CommonUtils;

import media.ChunkOutput;
import media.ClipGroup;
import media.ClipGroupList;

import pickers.FolderPickerViewModel;

import playback.PlaybackSession;
import playback.PlayerListener;

import responses.TokenResponse;

import runtime.CompileStatus;
import runtime.ItemConsumer;
import runtime.ProgressListener;

import scheduling.PriorityMapping;

import selection.ClipInfo;
import selection.ClipList;

import tabs.AnimationTabClickListener;

import timeline.TimelineEntry;
import timeline.TimelineGroup;

import tokens.ErrorResult;
import tokens.ResultMapper;
import tokens.TokenResult;

import transportctx.TransportContexts;

import useragent.EventSink;
import useragent.VersionEntry;
import useragent.VersionPublisher;
import useragent.VersionRegistry;

import video.AnimationListObserver;
import video.SegmentInfo;

/**
 * Each interface method switches on kind, and one kind means different things in different
 * methods: kind 5 is a transport factory in create, a codec ranker in compare and an ad accessor
 * in apply. A kind that a switch does not list falls into its default branch instead of failing.
 */
public final class MultiTypeCallback implements CompletionCallback, vb_2.b_2, NvsStreamingContext.HardwareErrorCallback, ActivityOutcomeCallback, CursorHandler, EventCallback, ProgressListener, InstanceFactory, ItemConsumer, AnimationTabClickListener, ExtractorProvider, StateListener, OnDataChangeListener, com.google.android.exoplayer2.g_2, ResultHandler, FolderPickerViewModel, EventSink, SuccessContinuation, Continuation {
    /**
     * Fixed at construction and the only state, so one instance always takes the same branch in a
     * given method.
     */
    public final int kind;

    public MultiTypeCallback(int i) {
        this.kind = i;
    }

    /**
     * Only kind is kept; the session and the middle int are not stored.
     */
    public MultiTypeCallback(PlaybackSession session, int i, int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object obj) {
        tr.b((com.applovin.impl.adview.b_2) obj);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Every kind takes the same path: the mapped TokenResult is wrapped in an already
        // completed Task.
        switch (this.kind) {
            case 27:
                return Tasks.forResult(ResultMapper.map((TokenResult) obj));
            default:
                return Tasks.forResult(ResultMapper.map((TokenResult) obj));
        }
    }

    @Override // com.meicam.sdk.NvsStreamingContext.HardwareErrorCallback
    public void onHardwareError(int i, String str) {
        // Both the error code and the message go to the error log under the "NvsExt" tag.
        CommonUtils.logError("NvsExt", new HardwareErrorMessage(i, str));
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 18:
                ActivityOutcome activityResult = (ActivityOutcome) obj;
                int i = HomeFragmentBase.state;
                return;
            default:
                Boolean bool = (Boolean) obj;
                // The message is built only when level 2 is enabled, and goes to LogHelper only
                // when debugEnabled is also set. Here obj must be a Boolean, or the cast throws
                // ClassCastException.
                if (CommonUtils.isLevelEnabled(2)) {
                    String str = "grant notification: " + bool;
                    Log.v("home::HomeActivity", str);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.verbose("home::HomeActivity", str);
                    }
                }
                return;
        }
    }

    @Override
    public Object create(DependencyProvider container) {
        // Kinds 0 to 13 pick a registrar factory; any other kind builds through
        // FirebaseSessionsRegistrar.a.
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                // Kinds 1, 2 and 3 read the lazy fields a, c and b, in that order; keep this
                // pairing when editing.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                LazyValue lazyValue = ExecutorsRegistrar.a;
                return SharedExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                // Collects every registered VersionEntry; an empty set still yields a publisher.
                Set set = container.allOf(ComponentKey.of(VersionEntry.class));
                // Lazily creates the shared registry once, guarded by the class lock.
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        // Read again under the lock so that a thread which waited here reuses the
                        // instance another thread just stored, rather than replacing it.
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionPublisher(set, registry);
            case 9:
                return FirebaseSessionsRegistrar.e(container);
            case 10:
                return FirebaseSessionsRegistrar.b(container);
            case 11:
                return FirebaseSessionsRegistrar.d(container);
            case 12:
                return FirebaseSessionsRegistrar.f(container);
            case 13:
                return FirebaseSessionsRegistrar.c(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Task forResult;
        // A failed task still produces a completed Task holding an ErrorResult, so a failure
        // reaches callers as a result value rather than as a failed Task.
        if (task.isSuccessful()) {
            forResult = Tasks.forResult(ErrorResult.fromResponse((TokenResponse) task.getResult()));
        } else {
            FirebaseException firebaseException = new FirebaseException(task.getException().getMessage(), task.getException());
            // The encoded token is passed unchanged, and the FirebaseException that wraps the
            // task's cause travels with it.
            forResult = Tasks.forResult(new ErrorResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", Preconditions.checkNotNull(firebaseException)));
        }
        return forResult;
    }

    // Ranks software codecs first; the raw MTK decoder ranks last on older platforms.
    @Override
    public int compare(Object obj) {
        // A return of 1 moves a codec up, 0 leaves it in place and -1 moves it down. For kind 5,
        // "c2.android.aac.decoder" scores 1. "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when sdkInt is
        // 25 and 0 from 26 on. Any other name scores 0. The default kind favours only names
        // starting with "OMX.google".
        switch (this.kind) {
            case 5:
                CodecEntry codecEntry = (CodecEntry) obj;
                Pattern pattern = CodecPatterns.PATTERN;
                String name = codecEntry.name;
                return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                        ? CompileStatus.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
            default:
                CodecEntry codecEntry2 = (CodecEntry) obj;
                Pattern pattern2 = CodecPatterns.PATTERN;
                return codecEntry2.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 4 to 14 forward a tl to ad accessors, and kinds 22 to 28 are event-store helpers.
        // Every other kind treats obj as a Cursor.
        switch (this.kind) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.I((tl) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b_2.M((tl) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b_2.P((tl) obj);
            case 7:
                return com.applovin.impl.sdk.ad.b_2.x((tl) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b_2.B((tl) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b_2.H((tl) obj);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.O((tl) obj);
            case 11:
                return com.applovin.impl.sdk.ad.b_2.W((tl) obj);
            case 12:
                return com.applovin.impl.sdk.ad.b_2.T((tl) obj);
            case 13:
                return com.applovin.impl.sdk.ad.b_2.E((tl) obj);
            case 14:
                return AppLovinNativeAdImpl.x((tl) obj);
            case 22:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                StoreLogger logger = DatabaseHelper.LOGGER;
                // The join returns only contexts that have at least one event, and distinct
                // collapses a context with many events into one row. The column order here must
                // match indices 1 to 3 read by kind 26, which turns the rows into contexts.
                return (List) DatabaseHelper.useCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new MultiTypeCallback(26));
            case 23:
                Throwable throwable = (Throwable) obj;
                StoreLogger logger2 = DatabaseHelper.LOGGER;
                // Never returns; the cause is kept inside the SynchronizationException.
                throw new SynchronizationException("Timed out while trying to open db.", throwable);
            case 24:
                Cursor cursor = (Cursor) obj;
                StoreLogger logger3 = DatabaseHelper.LOGGER;
                // No row yields 0, unlike kind 27, which returns null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            case 25:
                Throwable throwable2 = (Throwable) obj;
                StoreLogger logger4 = DatabaseHelper.LOGGER;
                // Never returns; the cause of the lock wait is kept inside the exception.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable2);
            case 26:
                Cursor cursor2 = (Cursor) obj;
                StoreLogger logger5 = DatabaseHelper.LOGGER;
                ArrayList arrayList = new ArrayList();
                while (cursor2.moveToNext()) {
                    ContextBuilder builder = TransportContexts.builder();
                    builder.setBackendName(cursor2.getString(1));
                    builder.setPriority(PriorityMapping.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // Extras are stored as Base64 text and decoded with default flags. A null
                    // column stays null rather than becoming an empty array, and malformed text
                    // makes Base64.decode throw IllegalArgumentException.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            case 27:
                Cursor cursor3 = (Cursor) obj;
                StoreLogger logger6 = DatabaseHelper.LOGGER;
                if (cursor3.moveToNext()) {
                    return Long.valueOf(cursor3.getLong(0));
                }
                return null;
            case 28:
                Cursor cursor4 = (Cursor) obj;
                StoreLogger logger7 = DatabaseHelper.LOGGER;
                // Only tests whether any row exists; the cursor does not move.
                if (cursor4.getCount() > 0) {
                    return true;
                }
                return false;
            default:
                // Advances the cursor once and reports whether a row was there.
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override
    public com.google.android.exoplayer2.h_2 d(Bundle bundle) {
        // Rebuilds stored objects from a Bundle. Missing keys fall back to defaults, except in
        // kinds 16 and 17, which fail instead.
        switch (this.kind) {
            case 9:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(ClipGroup.KEY_ITEMS);
                o0_2 items;
                // A missing item list gives a group with no items.
                if (parcelableArrayList == null) {
                    r0_2 emptyMarker = v0_2.c;
                    items = h2_2.g;
                } else {
                    items = MediaEditUtils.retainMatching(p0_2.r0, parcelableArrayList);
                }
                return new ClipGroup(bundle.getString(ClipGroup.KEY_NAME, ""), (p0_2[]) items.toArray(new p0_2[0]));
            case 10:
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(ClipGroupList.KEY_GROUPS);
                // A missing list gives an empty ClipGroupList through the no-argument constructor.
                if (parcelableArrayList2 == null) {
                    return new ClipGroupList();
                }
                return new ClipGroupList((ClipGroup[]) MediaEditUtils.retainMatching(ClipGroup.CREATOR, parcelableArrayList2).toArray(new ClipGroup[0]));
            case 11:
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(TimelineGroup.KEY_ENTRIES);
                TimelineEntry[] timelineEntryArr;
                if (parcelableArrayList3 == null) {
                    timelineEntryArr = new TimelineEntry[0];
                } else {
                    timelineEntryArr = new TimelineEntry[parcelableArrayList3.size()];
                    for (int index = 0; index < parcelableArrayList3.size(); index++) {
                        // Every element must be a Bundle; any other type throws
                        // ClassCastException.
                        timelineEntryArr[index] = (TimelineEntry) TimelineEntry.CREATOR.d((Bundle) parcelableArrayList3.get(index));
                    }
                }
                long j = bundle.getLong(TimelineGroup.KEY_START, 0L);
                // A missing duration reads as Long.MIN_VALUE + 1, not 0, while start and index
                // default to 0.
                long j2 = bundle.getLong(TimelineGroup.KEY_DURATION, -9223372036854775807L);
                int i = bundle.getInt(TimelineGroup.KEY_INDEX, 0);
                return new TimelineGroup(null, timelineEntryArr, j, j2, i);
            case 12:
                // Absent numbers read as 0 and the flag as false. Absent arrays become empty
                // arrays below, so the constructor never receives null.
                long time = bundle.getLong(TimelineEntry.KEY_TIME);
                int count = bundle.getInt(TimelineEntry.KEY_COUNT);
                int originalCount = bundle.getInt(TimelineEntry.KEY_ORIGINAL_COUNT);
                ArrayList uriList = bundle.getParcelableArrayList(TimelineEntry.KEY_URIS);
                int[] states = bundle.getIntArray(TimelineEntry.KEY_STATES);
                long[] durations = bundle.getLongArray(TimelineEntry.KEY_DURATIONS);
                long resumeOffset = bundle.getLong(TimelineEntry.KEY_RESUME_OFFSET);
                boolean serverInserted = bundle.getBoolean(TimelineEntry.KEY_SERVER_INSERTED);
                return new TimelineEntry(time, count, originalCount, states == null ? new int[0] : states,
                        uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                        durations == null ? new long[0] : durations, resumeOffset, serverInserted);
            case 13:
                // Each field is written only when its key is present, so absent keys keep the
                // CueBuilder defaults.
                CueBuilder cueBuilder = new CueBuilder();
                CharSequence charSequence = bundle.getCharSequence(CueConstants.KEY_TEXT);
                if (charSequence != null) {
                    cueBuilder.text = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(CueConstants.KEY_TEXT_ALIGNMENT);
                if (alignment != null) {
                    cueBuilder.textAlignment = alignment;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(CueConstants.KEY_MULTI_ROW_ALIGNMENT);
                if (alignment2 != null) {
                    cueBuilder.multiRowAlignment = alignment2;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CueConstants.KEY_BITMAP);
                if (bitmap != null) {
                    cueBuilder.bitmap = bitmap;
                }
                String str = CueConstants.KEY_LINE;
                // The line and its type are applied together only when both keys exist; either one
                // alone is ignored. Text size and its type below follow the same rule.
                if (bundle.containsKey(str)) {
                    String str2 = CueConstants.KEY_LINE_TYPE;
                    if (bundle.containsKey(str2)) {
                        float f = bundle.getFloat(str);
                        int i2 = bundle.getInt(str2);
                        cueBuilder.line = f;
                        cueBuilder.lineType = i2;
                    }
                }
                String str3 = CueConstants.KEY_LINE_ANCHOR;
                if (bundle.containsKey(str3)) {
                    cueBuilder.lineAnchor = bundle.getInt(str3);
                }
                String str4 = CueConstants.KEY_POSITION;
                if (bundle.containsKey(str4)) {
                    cueBuilder.position = bundle.getFloat(str4);
                }
                String str5 = CueConstants.KEY_POSITION_ANCHOR;
                if (bundle.containsKey(str5)) {
                    cueBuilder.positionAnchor = bundle.getInt(str5);
                }
                String str6 = CueConstants.KEY_TEXT_SIZE;
                if (bundle.containsKey(str6)) {
                    String str7 = CueConstants.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(str7)) {
                        float f2 = bundle.getFloat(str6);
                        int i3 = bundle.getInt(str7);
                        cueBuilder.textSize = f2;
                        cueBuilder.textSizeType = i3;
                    }
                }
                String str8 = CueConstants.KEY_SIZE;
                if (bundle.containsKey(str8)) {
                    cueBuilder.size = bundle.getFloat(str8);
                }
                String str9 = CueConstants.KEY_BITMAP_HEIGHT;
                if (bundle.containsKey(str9)) {
                    cueBuilder.bitmapHeight = bundle.getFloat(str9);
                }
                String str10 = CueConstants.KEY_WINDOW_COLOR;
                if (bundle.containsKey(str10)) {
                    cueBuilder.windowColor = bundle.getInt(str10);
                    cueBuilder.windowColorSet = true;
                }
                // Order matters here. A stored color first sets the flag, and then the flag is
                // cleared unless KEY_WINDOW_COLOR_SET is stored as true. So a color saved without
                // that flag ends with windowColorSet false.
                if (!bundle.getBoolean(CueConstants.KEY_WINDOW_COLOR_SET, false)) {
                    cueBuilder.windowColorSet = false;
                }
                String str11 = CueConstants.KEY_VERTICAL_TYPE;
                if (bundle.containsKey(str11)) {
                    cueBuilder.verticalType = bundle.getInt(str11);
                }
                String str12 = CueConstants.KEY_SHEAR_DEGREES;
                if (bundle.containsKey(str12)) {
                    cueBuilder.shearDegrees = bundle.getFloat(str12);
                }
                return cueBuilder.build();
            case 14:
            case 15:
            case 18:
            case 19:
            case 21:
            default:
                // Every kind not listed, including 14, 15, 18, 19 and 21, builds an
                // AnimationListObserver. Width, height and rotation default to 0, and the pixel
                // ratio defaults to 1.0.
                return new AnimationListObserver(bundle.getInt(AnimationListObserver.KEY_WIDTH, 0), bundle.getInt(AnimationListObserver.KEY_HEIGHT, 0), bundle.getInt(AnimationListObserver.KEY_ROTATION, 0), bundle.getFloat(AnimationListObserver.KEY_PIXEL_RATIO, 1.0f));
            case 16:
                int i4 = bundle.getInt(ClipInfo.KEY_GROUP_INDEX, -1);
                int[] intArray = bundle.getIntArray(ClipInfo.KEY_TRACKS);
                int i5 = bundle.getInt(ClipInfo.KEY_TYPE, -1);
                // Index and type default to -1, so a missing key fails this check.
                TimelineUtils.checkArgument(i4 >= 0 && i5 >= 0);
                // A missing track array throws NullPointerException here rather than later.
                intArray.getClass();
                return new ClipInfo(i4, intArray, i5);
            case 17:
                Bundle bundle2 = bundle.getBundle(ClipList.KEY_GROUP);
                // A missing group bundle throws NullPointerException here.
                bundle2.getClass();
                ClipGroup clipGroup = (ClipGroup) ClipGroup.CREATOR.d(bundle2);
                int[] intArray2 = bundle.getIntArray(ClipList.KEY_TRACKS);
                intArray2.getClass();
                return new ClipList(clipGroup,
                        intArray2.length == 0 ? Collections.emptyList()
                        : new com.google.common.primitives.a_2(intArray2, 0, intArray2.length));
            case 20:
                // Missing ints read as -1, and a missing static info array stays null.
                return new SegmentInfo(bundle.getInt(SegmentInfo.KEY_SPACE, -1), bundle.getInt(SegmentInfo.KEY_RANGE, -1), bundle.getInt(SegmentInfo.KEY_TRANSFER, -1), bundle.getByteArray(SegmentInfo.KEY_STATIC_INFO));
        }
    }

    // Loads optional extension extractors by reflection.
    public Constructor findExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Returns null when the FLAC library reports itself unavailable. If an extension class is
        // absent, ClassNotFoundException propagates. The FLAC constructor takes one int and the
        // MIDI constructor takes none, so callers must pass matching arguments.
        switch (this.kind) {
            case 2:
                int[] order = ExtractorFlags.ORDER;
                Class<?> cls = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
                // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable.
                if (Boolean.TRUE.equals(cls.getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(ContainerExtractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                int[] order2 = ExtractorFlags.ORDER;
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).getClass();
                return;
            case 1:
                ((PlayerListener) obj).getClass();
                return;
            case 2:
                ((PlayerListener) obj).getClass();
                return;
            case 3:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((PlayerListener) obj).getClass();
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public void accept(Object obj) {
        ((ChunkOutput) obj).target.signal();
    }

    @Override
    public void onComplete() {
    }
}
