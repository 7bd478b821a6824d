// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * Converts a span of a media file, forwards or backwards, into a new file. Nothing is decoded:
 * the new file names its source, span and direction (same header as a compiled timeline), and
 * the engine reads its length and frames through the source. Progress and the end are reported
 * to the callback on the main thread.
 */
public class NvsMediaFileConvertor {
    private MeidaFileConvertorCallback callback;
    private long nextTaskId = 1;
    private final Set<Long> running = new HashSet<>();
    private boolean released;

    public void setMeidaFileConvertorCallback(MeidaFileConvertorCallback callback, boolean callbackInUiThread) {
        this.callback = callback;
    }

    /** Starts a conversion of [fromPosition, toPosition) (toPosition <= 0: to the end); gives its task id. */
    public long convertMeidaFile(String srcFilePath, String dstFilePath, boolean isReverseConvert, long fromPosition,
                                 long toPosition, Hashtable<String, Object> options) {
        if (released) return 0;
        final long id = nextTaskId++;
        running.add(id);
        step(id, srcFilePath, dstFilePath, isReverseConvert, fromPosition, toPosition, 0f);
        return id;
    }

    private void step(long id, String src, String dst, boolean reverse, long from, long to, float progress) {
        NvsMediaFiles.MAIN.post(() -> {
            if (!running.contains(id)) return;
            MeidaFileConvertorCallback cb = callback;
            if (progress < 1f) {
                if (cb != null) cb.onProgress(id, progress);
                step(id, src, dst, reverse, from, to, Math.min(1f, progress + 0.25f));
                return;
            }
            running.remove(id);
            int error = write(src, dst, reverse, from, to);
            if (cb != null) {
                cb.onProgress(id, 1f);
                cb.onFinish(id, src, dst, error);
            }
        });
    }

    /** 0 done, 1 the source can't be read, 2 the span is empty, 3 the output can't be written. */
    private static int write(String src, String dst, boolean reverse, long from, long to) {
        NvsMediaFiles.Info info = NvsMediaFiles.probe(src);
        if (info == null) return 1;
        long start = Math.max(0, from);
        long end = to <= 0 || to > info.durationUs ? info.durationUs : to;
        if (end <= start) return 2;
        File out = new File(dst);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
            w.write(NvsMediaFiles.COMPILED_HEADER + "\n");
            w.write("duration=" + (end - start) + "\n");
            w.write("source=" + src + "\n");
            w.write("from=" + start + "\n");
            w.write("reverse=" + reverse + "\n");
            return 0;
        } catch (Exception e) {
            out.delete();
            return 3;
        }
    }

    public void cancelTask(long taskId) {
        running.remove(taskId);
    }

    public void release() {
        released = true;
        running.clear();
        callback = null;
    }

    public interface MeidaFileConvertorCallback {
        void onProgress(long taskId, float progress);

        void onFinish(long taskId, String srcFilePath, String dstFilePath, int errorCode);

        void notifyAudioMuteRage(long taskId, long startTime, long endTime);
    }
}
