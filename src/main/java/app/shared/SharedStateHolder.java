package app.shared;

import ad.m1_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.t2_2;
import androidx.work.e0_2;
import androidx.work.f0_2;

import c9.l_2;

import app.reflect.d0_2;

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.gson.JsonIOException;
import com.vidma.editor.R;

import d3.c_2;

import d7.f_2;
import d7.h_2;

import g7.g_2;

import h9.e_2;
import h9.n_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

import app.future.j_2;

import kotlin.collections.u_2;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import m7.p_2;
import m7.z_2;

import net.lingala.zip4j.exception.ZipException;

import nh.t_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r9.y_2;

import ra.b0_2;
import ra.c0_2;
import ra.v_2;

import si.b_2;

import app.sticker2.CachedTaskCallable;

import yb.d_2;
import yb.m_2;

/**
 * Each method casts primary and secondary to the types it expects. An instance must only be used
 * through methods that match how it was built, or a ClassCastException follows.
 */
public final class SharedStateHolder implements f0_2, h_2, p_2, BiddingTokenCallback, e_2, d_2, SuccessContinuation,
        com.google.gson.internal.p_2, qi.d_2 {
    public Object primary;
    public Object secondary;

    public SharedStateHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The argument order is reversed: the first argument goes to secondary. kind is ignored.
     */
    public SharedStateHolder(Object second, Object first, int kind) {
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Kind 11 leaves both slots null. Any kind not listed falls to default, which must set primary
     * before markState reads it.
     */
    public SharedStateHolder(int kind) {
        switch (kind) {
            case 6:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                break;
            case 7:
                this.primary = new HashMap<>();
                this.secondary = new c_2(15);
                break;
            case 9:
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                break;
            case 11:
                break;
            case 12:
                this.secondary = new HashMap<>();
                break;
            case 16:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
            default:
                this.primary = new MutableLiveData();
                this.secondary = new j_2();
                markState(f0_2.Y7);
                break;
        }
    }

    public SharedStateHolder() {}

    @Override
    public final Object a() {
        Object context = ((yb.e_2) this.primary).a();
        m_2 dependency = (m_2) ((yb.e_2) this.secondary).a();
        return new wb.d_2((Context) context, dependency);
    }

    @Override
    public final int a(byte[] buffer, int offset, int length) throws ZipException {
        if (length < 0) {
            throw new ZipException("invalid length specified to decrpyt data");
        }
        for (int index = offset; index < offset + length; index++) {
            byte encrypted = buffer[index];
            byte decrypted = (byte) (((b_2) this.primary).a() & 0xff ^ encrypted);
            ((b_2) this.primary).c(encrypted);
            buffer[index] = decrypted;
        }
        return length;
    }

    /**
     * The view must be a ConstraintLayout. A missing tvEventBanner throws with the resource name.
     */
    public static SharedStateHolder bindEventBanner(View view) {
        AppCompatTextView bannerText = (AppCompatTextView) kotlin.jvm.internal.j_2.i(R.id.tvEventBanner, view);
        if (bannerText == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvEventBanner);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SharedStateHolder((ConstraintLayout) view, bannerText);
    }

    /**
     * Annotations are keyed by type, so a second one of the same type replaces the first.
     */
    public final void addAnnotation(Annotation annotation) {
        if (this.secondary == null) {
            this.secondary = new HashMap<>();
        }
        ((Map) this.secondary).put(annotation.annotationType(), annotation);
    }

    @Override
    public final void b(Bitmap bitmap, g7.c_2 pool) {
        // A stored IOException returns the bitmap to the pool before rethrowing, so the bitmap is
        // not left dangling. It is rethrown unchecked.
        IOException exception = ((w7.d_2) this.secondary).c;
        if (exception != null) {
            if (bitmap != null) {
                pool.c(bitmap);
            }
            // sneakyThrow always throws; the throw keyword only satisfies the compiler.
            throw sneakyThrow(exception);
        }
    }

    // Scans the peeked bytes pack by pack for the timestamp closest to the target.
    @Override
    public final h9.d_2 c(n_2 input, long targetTimestamp) throws IOException {
        // Peeks up to 20000 bytes without moving the input, capped by what remains so a short tail
        // never reads past the end. The -9223372036854775807 sentinel means no timestamp. If the
        // first timestamp found is already past the target, the result is -1 with that timestamp.
        // A later overshoot points back at the start of the previous pack. With no overshoot, the
        // result is -2 with the last timestamp and the end of the last pack. With no timestamp at
        // all, it is h9.d_2.d.
        long startPosition = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ((v_2) this.secondary).C(bytesToSearch);
        input.peekFully(((v_2) this.secondary).a, 0, bytesToSearch);
        v_2 packetBuffer = (v_2) this.secondary;
        int lastPackEndPosition = -1;
        int lastPackStartPosition = -1;
        long lastTimestamp = -9223372036854775807L;
        while (packetBuffer.a() >= 4) {
            byte[] data = packetBuffer.a;
            if (k9.a_2.d(packetBuffer.b, data) != 442) {
                packetBuffer.G(1);
                continue;
            }
            packetBuffer.G(4);
            long scrValue = y_2.c(packetBuffer);
            if (scrValue != -9223372036854775807L) {
                long timestamp = ((b0_2) this.primary).b(scrValue);
                if (timestamp > targetTimestamp) {
                    return lastTimestamp == -9223372036854775807L ? new h9.d_2(-1, timestamp, startPosition)
                            : new h9.d_2(0, -9223372036854775807L, startPosition + lastPackStartPosition);
                }
                // A pack less than 100000 before the target is close enough to stop. For example,
                // a target of 5,000,000 and a timestamp of 4,950,000 returns the current read
                // offset instead of scanning on.
                if (100000L + timestamp > targetTimestamp) {
                    long offset = startPosition + packetBuffer.b;
                    return new h9.d_2(0, -9223372036854775807L, offset);
                }
                lastPackStartPosition = packetBuffer.b;
                lastTimestamp = timestamp;
            }
            int limit = packetBuffer.c;
            // Skips the rest of the pack. That is 9 fixed bytes, then 0 to 7 stuffing bytes from
            // the low 3 bits, then an optional 443 header with a 2-byte length, then packets until
            // a code that ends the pack. Any truncation jumps to the limit, which ends the scan.
            skipPack: {
                if (packetBuffer.a() < 10) {
                    packetBuffer.F(limit);
                } else {
                    packetBuffer.G(9);
                    int stuffingLength = packetBuffer.u() & 7;
                    if (packetBuffer.a() < stuffingLength) {
                        packetBuffer.F(limit);
                    } else {
                        packetBuffer.G(stuffingLength);
                        if (packetBuffer.a() >= 4) {
                            byte[] headerData = packetBuffer.a;
                            if (k9.a_2.d(packetBuffer.b, headerData) == 443) {
                                packetBuffer.G(4);
                                int headerLength = packetBuffer.z();
                                if (packetBuffer.a() < headerLength) {
                                    packetBuffer.F(limit);
                                    break skipPack;
                                }
                                packetBuffer.G(headerLength);
                            }
                            while (packetBuffer.a() >= 4) {
                                byte[] packetData = packetBuffer.a;
                                int startCode = k9.a_2.d(packetBuffer.b, packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                packetBuffer.G(4);
                                if (packetBuffer.a() < 2) {
                                    packetBuffer.F(limit);
                                    break;
                                }
                                int packetLength = packetBuffer.z();
                                // A corrupt length is clamped to the buffer limit, so it can never
                                // move the read position past the peeked data.
                                packetBuffer.F(Math.min(packetBuffer.c, packetBuffer.b + packetLength));
                            }
                        } else {
                            packetBuffer.F(limit);
                        }
                    }
                }
            }
            lastPackEndPosition = packetBuffer.b;
        }
        return lastTimestamp != -9223372036854775807L
                ? new h9.d_2(-2, lastTimestamp, startPosition + lastPackEndPosition) : h9.d_2.d;
    }

    @Override
    public final void d() {
        z_2 stream = (z_2) this.primary;
        synchronized (stream) {
            stream.d = stream.b.length;
        }
    }

    /**
     * Keeps the list ascending by b, which findEntry relies on. An entry with the same b is
     * replaced, and an item larger than all others is appended.
     */
    public final void insertSorted(t2_2 item) {
        if (this.secondary == null) {
            this.secondary = new ArrayList<>();
        }
        List list = (List) this.secondary;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            t2_2 existing = (t2_2) list.get(index);
            if (existing.b == item.b) {
                list.remove(index);
            }
            if (existing.b >= item.b) {
                list.add(index, item);
                return;
            }
        }
        list.add(item);
    }

    @Override
    public final void f() {
        v_2 packetBuffer = (v_2) this.secondary;
        byte[] empty = c0_2.f;
        packetBuffer.D(empty, empty.length);
    }

    @Override
    public final int g(f_2 reader) throws IOException {
        try {
            return reader.a((ByteBuffer) this.primary, (g_2) this.secondary);
        } finally {
            w7.a_2.c((ByteBuffer) this.primary);
        }
    }

    /**
     * The map is copied, so later addAnnotation calls never change a built descriptor. With no
     * annotations, the map is empty.
     */
    public final jd.b_2 buildDescriptor() {
        return new jd.b_2((String) this.primary,
                this.secondary == null ? Collections.emptyMap()
                        : Collections.unmodifiableMap(new HashMap<>((Map) this.secondary)));
    }

    @Override
    public final Object j() {
        throw new JsonIOException((String) this.primary);
    }

    public final void clearIndices() {
        int[] indices = (int[]) this.primary;
        if (indices != null) {
            Arrays.fill(indices, -1);
        }
        this.secondary = null;
    }

    public final void notifyListener(e9.e_2 counters) {
        synchronized (counters) {
        }
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new l_2(this, counters, 0));
        }
    }

    /**
     * The first allocation is max(position, 10) + 1 slots, so position 3 gives 11 and position 25
     * gives 26. Later growth doubles until the length exceeds position: 11 with position 30
     * becomes 22, then 44. New slots are -1, the empty marker used throughout this class.
     */
    public final void ensureCapacity(int position) {
        int[] indices = (int[]) this.primary;
        if (indices == null) {
            int size = Math.max(position, 10) + 1;
            indices = new int[size];
            this.primary = indices;
            Arrays.fill(indices, -1);
            return;
        }
        if (position >= indices.length) {
            int length = indices.length;
            while (length <= position) {
                length *= 2;
            }
            int[] grown = Arrays.copyOf(indices, length);
            this.primary = grown;
            Arrays.fill(grown, indices.length, grown.length, -1);
        }
    }

    /**
     * Entries at or after position are dropped first, so removeAt finds none and clears every slot
     * from position to the end.
     */
    public final void truncate(int position) {
        List list = (List) this.secondary;
        if (list != null) {
            for (int index = list.size() - 1; index >= 0; index--) {
                if (((t2_2) list.get(index)).b >= position) {
                    list.remove(index);
                }
            }
        }
        removeAt(position);
    }

    /**
     * Any JSON error, such as a missing rolloutId, variantId or key array, aborts the whole parse.
     * Only the first affected key is used; an empty array gives the key "". The value comes from
     * the active configs, then the defaults, then "".
     */
    public final he.e_2 parseRolloutsState(ee.g_2 configContainer) throws FirebaseRemoteConfigClientException {
        JSONArray rolloutMetadata = configContainer.g;
        long templateVersion = configContainer.f;
        HashSet assignments = new HashSet<>();
        int index = 0;
        while (index < rolloutMetadata.length()) {
            try {
                JSONObject rollout = rolloutMetadata.getJSONObject(index);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys));
                }
                String parameterKey = affectedKeys.optString(0, "");
                ee.g_2 activeConfigs = ((ee.e_2) this.primary).c();
                String defaultValue = null;
                String parameterValue;
                if (activeConfigs != null) {
                    try {
                        parameterValue = activeConfigs.b.getString(parameterKey);
                    } catch (JSONException e) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                if (parameterValue == null) {
                    ee.g_2 defaultConfigs = ((ee.e_2) this.secondary).c();
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.b.getString(parameterKey);
                        } catch (JSONException e) {}
                    }
                    if (defaultValue != null) {
                        parameterValue = defaultValue;
                    } else {
                        parameterValue = "";
                    }
                }
                int unused = he.f_2.a;
                he.c_2 builder = new he.c_2();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.a = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.b = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.c = parameterKey;
                builder.d = parameterValue;
                builder.e = templateVersion;
                builder.f |= 1;
                assignments.add(builder.a());
                index++;
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.",
                        e);
            }
        }
        return new he.e_2(assignments);
    }

    @Override
    public final void onBiddingTokenCollected(String token) {
        ((SignalCallbacks) this.primary).onSuccess(token);
    }

    /**
     * Because the list is ascending by b, the scan stops at the first entry at or past
     * maxPosition. Returns the first entry in [minPosition, maxPosition) that matches on c, or has
     * f set. A gapDirection of 0 accepts any entry.
     */
    public final t2_2 findEntry(int minPosition, int maxPosition, int gapDirection) {
        List list = (List) this.secondary;
        if (list == null) {
            return null;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            t2_2 item = (t2_2) list.get(index);
            int position = item.b;
            if (position >= maxPosition) {
                return null;
            }
            if (position >= minPosition && (gapDirection == 0 || item.c == gapDirection || item.f)) {
                return item;
            }
        }
        return null;
    }

    public final t2_2 getEntryAt(int position) {
        List list = (List) this.secondary;
        if (list == null) {
            return null;
        }
        for (int index = list.size() - 1; index >= 0; index--) {
            t2_2 item = (t2_2) list.get(index);
            if (item.b == position) {
                return item;
            }
        }
        return null;
    }

    /**
     * The first request for a key records it in order and creates its empty list.
     */
    public final synchronized List getListForKey(String key) {
        if (!((List) this.primary).contains(key)) {
            ((List) this.primary).add(key);
        }
        List entries = (List) ((Map) this.secondary).get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            ((Map) this.secondary).put(key, entries);
        }
        return entries;
    }

    /**
     * Keys are visited in first-registration order. Collects each entry.b where entry.a is a
     * supertype of dataClass and entry.b is a subtype of resourceClass, keeping only the first
     * occurrence.
     */
    public final synchronized ArrayList findRegisteredTypes(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        Iterator keys = ((List) this.primary).iterator();
        while (keys.hasNext()) {
            List list = (List) ((Map) this.secondary).get((String) keys.next());
            if (list != null) {
                Iterator entries = list.iterator();
                while (entries.hasNext()) {
                    r7.d_2 entry = (r7.d_2) entries.next();
                    if (entry.a.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.b)
                            && !result.contains(entry.b)) {
                        result.add(entry.b);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns -1 when there is no array or position is past it. Drops the entry exactly at
     * position, then removes the first entry at or after position and clears slots up to and
     * including its b. For example, with entries at 5 and 8, removeAt(5) clears 5 to 8 and returns
     * 9. With no such entry, it clears to the end and returns the array length.
     */
    public final int removeAt(int position) {
        int[] indices = (int[]) this.primary;
        if (indices == null || position >= indices.length) {
            return -1;
        }
        int lastPosition = -1;
        List list = (List) this.secondary;
        if (list != null) {
            t2_2 entryAt = getEntryAt(position);
            if (entryAt != null) {
                list.remove(entryAt);
            }
            int size = list.size();
            int found = 0;
            while (true) {
                if (found >= size) {
                    found = -1;
                    break;
                }
                if (((t2_2) list.get(found)).b >= position) {
                    break;
                }
                found++;
            }
            if (found != -1) {
                t2_2 item = (t2_2) list.get(found);
                list.remove(found);
                lastPosition = item.b;
            }
        }
        if (lastPosition == -1) {
            int[] current = (int[]) this.primary;
            Arrays.fill(current, position, current.length, -1);
            return indices.length;
        }
        int end = Math.min(lastPosition + 1, indices.length);
        Arrays.fill((int[]) this.primary, position, end, -1);
        return end;
    }

    @Override
    public final Task then(Object result) {
        Boolean flag = (Boolean) result;
        return ((yc.p_2) this.secondary).e.g(new CachedTaskCallable(2, this, flag));
    }

    /**
     * Every state reaches the LiveData. Only e0_2 states and c0_2 failures are also forwarded to
     * secondary.
     */
    public final void markState(d0_2 state) {
        ((MutableLiveData) this.primary).i(state);
        if (state instanceof e0_2) {
            ((j_2) this.secondary).i((e0_2) state);
        } else if (state instanceof androidx.work.c0_2) {
            androidx.work.c0_2 failure = (androidx.work.c0_2) state;
            ((j_2) this.secondary).j(failure.b);
        }
    }

    /**
     * Shifts slots right by count, so the last count slots fall off after growth, and the gap
     * becomes -1. For example, position 2 with count 3 moves slot 2 to 5 and clears 2 to 4. Entry
     * positions at or after position move up by count too.
     */
    public final void insertGap(int position, int count) {
        int[] indices = (int[]) this.primary;
        if (indices == null || position >= indices.length) {
            return;
        }
        ensureCapacity(position + count);
        int[] current = (int[]) this.primary;
        System.arraycopy(current, position, current, position + count, (current.length - position) - count);
        Arrays.fill((int[]) this.primary, position, count + position, -1);
        List list = (List) this.secondary;
        if (list != null) {
            for (int index = list.size() - 1; index >= 0; index--) {
                t2_2 item = (t2_2) list.get(index);
                if (item.b >= position) {
                    item.b = item.b + count;
                }
            }
        }
    }

    /**
     * Moves slots after end left by count and clears the last count slots. Entries inside
     * [position, end) are dropped and later ones move down. For example, position 4 with count 2
     * drops entries at 4 and 5 and moves 9 to 7.
     */
    public final void removeRange(int position, int count) {
        int[] indices = (int[]) this.primary;
        if (indices == null || position >= indices.length) {
            return;
        }
        int end = position + count;
        ensureCapacity(end);
        int[] current = (int[]) this.primary;
        System.arraycopy(current, end, current, position, (current.length - position) - count);
        int[] shifted = (int[]) this.primary;
        Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
        List list = (List) this.secondary;
        if (list != null) {
            for (int index = list.size() - 1; index >= 0; index--) {
                t2_2 item = (t2_2) list.get(index);
                if (item.b >= position) {
                    if (item.b < end) {
                        list.remove(index);
                    } else {
                        item.b = item.b - count;
                    }
                }
            }
        }
    }

    /**
     * A message with no name is ignored. A params value of "clx" under _o routes to primary,
     * anything else to secondary, and a null listener drops the event.
     */
    public final void onAnalyticsMessage(int id, Bundle bundle) {
        vc.d_2.a.g(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle));
        String name = bundle.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        wc.b_2 listener = "clx".equals(params.getString("_o")) ? (wc.b_2) this.primary : (wc.b_2) this.secondary;
        if (listener != null) {
            listener.onEvent(name, params);
        }
    }

    /**
     * The lock is reference counted, and releasing more times than it was taken throws. At zero it
     * leaves the map. unlock runs after the synchronized block, so this object's monitor is not
     * held while unlocking.
     */
    public final void releaseLock(String safeKey) {
        h7.c_2 lock;
        synchronized (this) {
            Object entry = ((Map) this.primary).get(safeKey);
            m1_2.D(entry);
            lock = (h7.c_2) entry;
            int interestedThreads = lock.b;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.b);
            }
            if ((lock.b = interestedThreads - 1) == 0) {
                h7.c_2 removed = (h7.c_2) ((Map) this.primary).remove(safeKey);
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                // Keep a few released locks around for reuse.
                c_2 lockPool = (c_2) this.secondary;
                synchronized ((Queue) lockPool.c) {
                    if (((Queue) lockPool.c).size() < 10) {
                        ((Queue) lockPool.c).offer(removed);
                    }
                }
            }
        }
        lock.a.unlock();
    }

    /**
     * A nested class is found by resolving its outer class and looking up its name in that class's
     * inner scope. A top-level class goes through the package fragment of its parent name. Returns
     * null when nothing matches.
     */
    public final ClassDescriptor resolveClassDescriptor(nh.g_2 javaClass) {
        ReflectJavaClass reflectJavaClass = (ReflectJavaClass) javaClass;
        uh.c_2 fqName = reflectJavaClass.d();
        t_2 originKind = t_2.SOURCE;
        ClassDescriptor result = null;
        if (originKind == null) {
            return null;
        }
        Class<?> declaringClass = reflectJavaClass.a.getDeclaringClass();
        ReflectJavaClass outerClass = declaringClass != null ? new ReflectJavaClass(declaringClass) : null;
        if (outerClass != null) {
            ClassDescriptor outerDescriptor = resolveClassDescriptor(outerClass);
            MemberScope innerClassesScope = outerDescriptor != null ? outerDescriptor.U() : null;
            ClassifierDescriptor classifier = innerClassesScope != null
                    ? innerClassesScope.b(reflectJavaClass.f(), kh.e_2.FROM_JAVA_LOADER) : null;
            return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : result;
        }
        LazyJavaPackageFragmentProvider fragmentProvider = (LazyJavaPackageFragmentProvider) this.primary;
        uh.c_2 parentName = fqName.e();
        LazyJavaPackageFragment packageFragment = (LazyJavaPackageFragment) u_2.H0(fragmentProvider.a(parentName));
        if (packageFragment != null) {
            LazyJavaPackageScope packageScope = packageFragment.l.d;
            result = packageScope.w(reflectJavaClass.f(), javaClass);
        }
        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
