/*
 * Keeps one Object value and one boolean busy whose meaning depends on how the instance is used.
 * The roles are a flag set built with add() and build(), a wrapper for one storage metadata field,
 * parsed storage metadata, a release poster, a simple try-lock, a billing logger, and a
 * face-detection event builder. Each role casts value to the type its constructor stored, so
 * calling a method of another role fails with ClassCastException. In the wrappers from wrapValue
 * and wrapSerializable, busy records whether the field holds a supplied value, and the JSON
 * constructor reads that flag for the custom metadata map.
 */
package app.common;

import ad.TimelineUtils;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import app.cache.Releasable;
import app.cache.ReleaseCallback;
import app.event.Event;
import app.event.EventPriority;
import app.media.Defaults;
import app.media.RequestResult;
import app.transport.EventTransport;
import app.ui.listener.MenuCallback;
import app.ui.listener.MenuModel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_face.zzjz;
import com.google.android.gms.internal.mlkit_vision_face.zzka;
import com.google.android.gms.internal.mlkit_vision_face.zzkc;
import com.google.android.gms.internal.mlkit_vision_face.zzkr;
import com.google.android.gms.internal.mlkit_vision_face.zzmx;
import com.google.android.gms.internal.mlkit_vision_face.zznc;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzlk;
import com.google.firebase.storage.e_2;
import com.google.firebase.storage.f_2;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StorageMetadata implements MenuCallback, zzmx {
    public Object value;
    public boolean busy;

    public StorageMetadata(Object value) {
        this.value = value;
    }

    public StorageMetadata(Object value, boolean busy) {
        this.value = value;
        this.busy = busy;
    }

    public StorageMetadata(boolean busy, Object value) {
        this.busy = busy;
        this.value = value;
    }

    // Kind 4 holds the default instance, kind 5 a flag set being built, any other kind a main-thread handler.
    public StorageMetadata(int kind) {
        if (kind != 4) {
            if (kind != 5) {
                // runOrPost() sends messages with what 1 and the resource as obj to this handler,
                // which passes them to ReleaseCallback(0) on the main looper.
                this.value = new Handler(Looper.getMainLooper(), new ReleaseCallback(0));
                return;
            }
            this.value = new SparseBooleanArray();
            return;
        }
        this.value = Defaults.INSTANCE;
    }

    public StorageMetadata(JSONObject json, f_2 storageReference) throws JSONException {
        // Starts from defaults: five empty-string wrappers and an empty-map wrapper, all with busy
        // false, so fields missing from the JSON stay marked unset.
        e_2 obj = new e_2();
        obj.a = wrapValue("");
        obj.b = wrapValue("");
        obj.c = wrapValue("");
        obj.d = wrapValue("");
        obj.e = wrapValue("");
        obj.f = wrapValue(Collections.emptyMap());
        this.value = obj;
        json.optString("generation");
        ((e_2) this.value).getClass();
        json.optString("name");
        ((e_2) this.value).getClass();
        json.optString("bucket");
        ((e_2) this.value).getClass();
        json.optString("metageneration");
        ((e_2) this.value).getClass();
        json.optString("timeCreated");
        ((e_2) this.value).getClass();
        json.optString("updated");
        ((e_2) this.value).getClass();
        json.optLong("size");
        ((e_2) this.value).getClass();
        json.optString("md5Hash");
        ((e_2) this.value).getClass();
        // Collections.emptyMap() rejects put, so the first key swaps f for a HashMap wrapper with
        // busy true, and later keys go into that same map. For keys a and b, key a creates the map
        // and both entries end up in it.
        if (json.has("metadata") && !json.isNull("metadata")) {
            JSONObject metadataJson = json.getJSONObject("metadata");
            Iterator keys = metadataJson.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String string = metadataJson.getString(key);
                e_2 metadata = (e_2) this.value;
                if (metadata.f.busy) {
                    ((Map) metadata.f.value).put(key, string);
                } else {
                    metadata.f = wrapSerializable(new HashMap());
                    ((Map) ((e_2) this.value).f.value).put(key, string);
                }
            }
        }
        // Each optional field replaces its default only when present and non-null. For JSON
        // holding just contentType image/png, a becomes a set wrapper holding image/png, while b
        // to e keep their unset empty-string wrappers.
        String contentType = optionalString("contentType", json);
        if (contentType != null) {
            ((e_2) this.value).a = wrapSerializable(contentType);
        }
        String cacheControl = optionalString("cacheControl", json);
        if (cacheControl != null) {
            ((e_2) this.value).b = wrapSerializable(cacheControl);
        }
        String contentDisposition = optionalString("contentDisposition", json);
        if (contentDisposition != null) {
            ((e_2) this.value).c = wrapSerializable(contentDisposition);
        }
        String contentEncoding = optionalString("contentEncoding", json);
        if (contentEncoding != null) {
            ((e_2) this.value).d = wrapSerializable(contentEncoding);
        }
        String contentLanguage = optionalString("contentLanguage", json);
        if (contentLanguage != null) {
            ((e_2) this.value).e = wrapSerializable(contentLanguage);
        }
        this.busy = true;
    }

    public StorageMetadata() {
    }

    /**
     * Returns null both for a missing key and for an explicit JSON null, so callers cannot tell
     * the two apart.
     */
    public static String optionalString(String key, JSONObject json) throws JSONException {
        if (json.has(key) && !json.isNull(key)) {
            return json.getString(key);
        }
        return null;
    }

    /**
     * busy false marks a default; wrapSerializable below uses true for a value that was supplied.
     */
    public static StorageMetadata wrapValue(Object value) {
        return new StorageMetadata(value, false);
    }

    public static StorageMetadata wrapSerializable(Serializable value) {
        return new StorageMetadata(value, true);
    }

    /**
     * Checks through TimelineUtils that build() has not run yet. append is fastest when flags
     * arrive in increasing order, for example add(3) then add(7).
     */
    public final void add(int flag) {
        TimelineUtils.checkState(!this.busy);
        ((SparseBooleanArray) this.value).append(flag, true);
    }

    /**
     * The returned object receives the source's six wrapper references, not copies, so it shares
     * them with the source, including the custom metadata map. A null source fails in
     * Preconditions.checkNotNull.
     */
    public final e_2 buildMetadata() {
        e_2 source = (e_2) this.value;
        e_2 obj = new e_2();
        obj.a = wrapValue("");
        obj.b = wrapValue("");
        obj.c = wrapValue("");
        obj.d = wrapValue("");
        obj.e = wrapValue("");
        obj.f = wrapValue(Collections.emptyMap());
        Preconditions.checkNotNull(source);
        source.getClass();
        obj.a = source.a;
        obj.b = source.b;
        obj.c = source.c;
        obj.d = source.d;
        obj.e = source.e;
        obj.f = source.f;
        return obj;
    }

    /**
     * Setting busy makes a second build() or a later add() fail the same check. The result wraps
     * the same SparseBooleanArray the adds filled.
     */
    public final RequestResult build() {
        TimelineUtils.checkState(!this.busy);
        this.busy = true;
        return new RequestResult((SparseBooleanArray) this.value);
    }

    /**
     * Only a call made while busy is false reaches the body. busy is set before the cast, so later
     * calls return at once.
     */
    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (!this.busy) {
            this.busy = true;
            ((MenuHostBase) this.value).getClass();
            throw null;
        }
    }

    /**
     * Clears busy without notifyAll, so a thread waiting on this monitor is woken only by
     * tryLock().
     */
    public final synchronized void unlock() {
        this.busy = false;
    }

    /**
     * Returns true only to the caller that changes busy from false to true. A concurrent caller
     * gets false and must not call unlock.
     */
    public final synchronized boolean tryLock() {
        if (this.busy) {
            return false;
        }
        this.busy = true;
        this.notifyAll();
        return true;
    }

    /**
     * busy is true while a release runs inline, so a release requested from inside
     * resource.release() on the same thread is posted as message 1 instead of nesting. forcePost
     * always posts.
     */
    public final synchronized void runOrPost(Releasable resource, boolean forcePost) {
        if (this.busy || forcePost) {
            ((Handler) this.value).obtainMessage(1, resource).sendToTarget();
        } else {
            this.busy = true;
            resource.release();
            this.busy = false;
        }
    }

    /**
     * Here busy means logging is switched off. Any failure while sending is caught and logged,
     * never passed to the caller.
     */
    public final void logBillingEvent(zzlk logEvent) {
        if (this.busy) {
            zze.zzl("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((EventTransport) this.value).send(new Event(logEvent, EventPriority.DEFAULT, null));
        } catch (Throwable error) {
            zze.zzl("BillingLogger", "logging failed.");
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        ((MenuHostBase) this.value).getClass();
        throw null;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_face.zzmx
    public final zznc zza() {
        // busy selects TYPE_THICK when true and TYPE_THIN when false; value supplies the options
        // copied into the event.
        boolean thick = this.busy;
        zzka options = (zzka) this.value;
        zzkc builder = new zzkc();
        builder.zze(thick ? zzjz.TYPE_THICK : zzjz.TYPE_THIN);
        zzkr optionsBuilder = new zzkr();
        optionsBuilder.zzb(options);
        builder.zzh(optionsBuilder.zzc());
        return zznc.zzd(builder);
    }
}
