// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Makes small pictures (icons) of media files at given times, read from the files. Requests are
 * answered on the main thread through the icon callback; icons are kept for getIconFromCache.
 */
public class NvsIconGenerator {
    /** Height of the icons made. */
    static final int ICON_HEIGHT = 180;
    private static final Map<String, Bitmap> cache = new HashMap<>();

    private IconCallback callback;
    private long nextTaskId = 1;
    private final Set<Long> pending = new HashSet<>();
    private boolean released;

    public NvsIconGenerator() {
    }

    private static String key(String path, long time) {
        return path + "@" + time;
    }

    static void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public void setIconCallback(IconCallback callback) {
        this.callback = callback;
    }

    public Bitmap getIconFromCache(String mediaFilePath, long timestamp, int flags) {
        if (mediaFilePath == null) return null;
        synchronized (cache) {
            return cache.get(key(mediaFilePath, timestamp));
        }
    }

    /** Asks for the icon of a file at a time; gives the task id that onIconReady reports with it. */
    public long getIcon(String mediaFilePath, long timestamp, int flags) {
        if (released || mediaFilePath == null) return 0;
        final long id = nextTaskId++;
        pending.add(id);
        NvsMediaFiles.MAIN.post(() -> {
            if (!pending.remove(id) || released) return;
            Bitmap icon = getIconFromCache(mediaFilePath, timestamp, flags);
            if (icon == null) {
                icon = NvsMediaFiles.frameAt(mediaFilePath, timestamp, ICON_HEIGHT);
                if (icon != null) {
                    synchronized (cache) {
                        cache.put(key(mediaFilePath, timestamp), icon);
                    }
                }
            }
            IconCallback cb = callback;
            if (cb != null) cb.onIconReady(icon, timestamp, id);
        });
        return id;
    }

    /** Cancels a request; 0 cancels all of them. */
    public void cancelTask(long taskId) {
        if (taskId == 0) {
            pending.clear();
        } else {
            pending.remove(taskId);
        }
    }

    public void release() {
        released = true;
        pending.clear();
        callback = null;
    }

    public interface IconCallback {
        void onIconReady(Bitmap icon, long timestamp, long taskId);
    }
}
