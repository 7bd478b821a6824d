// Stand-in for the commercial video engine com.meicam.sdk: keeps the timeline, draws nothing.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The engine: makes timelines, plays, seeks and compiles them, and answers questions about media
 * files. Nothing is decoded, drawn or encoded. Playback moves the position with the clock;
 * compiling writes a text file that describes the compiled timeline (header
 * "NvsStandInCompiledTimeline", then key=value lines: duration, size, frame rate, sound format,
 * and one "clip=track,in,out,trimIn,trimOut,speed,file" line per clip, a "curve=" line after a
 * clip with a speed curve, captions, stickers), which getAVFileInfo reads back. State changes, playback and compile progress reach the registered
 * callbacks on the main thread, as the engine's do. Times are in microseconds.
 */
public class NvsStreamingContext {
    static final int STATE_STOPPED = 0;
    static final int STATE_PLAYBACK = 3;
    static final int STATE_SEEKING = 4;
    static final int STATE_COMPILE = 5;
    /** Playback reports its position this often (ms). */
    static final long PLAYBACK_TICK_MS = 40;

    private static NvsStreamingContext instance;
    private static final Map<String, String> registeredFonts = new HashMap<>();

    final Context appContext;
    private final NvsAssetPackageManager assetPackageManager;
    private final List<NvsTimeline> timelines = new ArrayList<>();
    private final List<NvsAudioFx> captureAudioFxs = new ArrayList<>();
    private final Map<NvsTimeline, List<NvsLiveWindowState>> windows = new HashMap<>();

    private StreamingEngineCallback engineCallback;
    private HardwareErrorCallback hardwareErrorCallback;
    private PlaybackCallback playbackCallback;
    private PlaybackCallback2 playbackCallback2;
    private CompileCallback compileCallback;
    private CompileCallback3 compileCallback3;
    private ImageGrabberCallback imageGrabberCallback;

    private int state = STATE_STOPPED;
    private NvsTimeline activeTimeline;
    // playback
    private long playStart;
    private long playEnd;
    private long playClockStart;
    private boolean paused;
    private int playGeneration;
    // compile
    private Hashtable<String, Object> compileConfigurations;
    private int customCompileVideoHeight;
    private int compileGeneration;
    private boolean defaultCaptionFade = true;

    private NvsStreamingContext(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.assetPackageManager = new NvsAssetPackageManager(this);
    }

    // --- life ---

    /** Makes the one engine (the licence file is not checked, flags are not used); later calls give the same one. */
    public static synchronized NvsStreamingContext init(Context context, String licenseFilePath, int flags) {
        if (instance == null && context != null) {
            instance = new NvsStreamingContext(context);
        }
        return instance;
    }

    public static synchronized NvsStreamingContext getInstance() {
        return instance;
    }

    public static synchronized void close() {
        if (instance != null) {
            instance.stopInternal();
            instance = null;
        }
    }

    /** Where the native libraries would be loaded from; nothing native is loaded here. */
    public static void setNativeLibraryDirPath(String path) {
    }

    public static void openMainThreadChecker(boolean open) {
    }

    // Reader and cache limits of the native engine; nothing here reads media in the background.
    public static void setMaxReaderCount(int count) {
    }

    public static void setMaxAudioReaderCount(int count) {
    }

    public static void setMaxImageReaderCount(int count) {
    }

    public static void setMaxIconReader(int count) {
    }

    public static void setMaxEditCaptionCachedContextCount(int count) {
    }

    /** Drops the cached icons. */
    public void clearCachedResources(boolean asynchronous) {
        // The icon cache is cleared at once whatever asynchronous says, whereas the engine can do
        // the clearing in the background when asked to.
        NvsIconGenerator.clearCache();
    }

    public void clearCachedResources(boolean asynchronous, int flags) {
        NvsIconGenerator.clearCache();
    }

    public void preloadEffectResources() {
    }

    /**
     * The flag is only stored, and nothing in this stub reads it, whereas the engine uses it as
     * the default fade for captions.
     */
    public void setDefaultCaptionFade(boolean fade) {
        defaultCaptionFade = fade;
    }

    /** Adds a built-in sound effect for capturing; an empty name adds none. Nothing is captured here. */
    public NvsAudioFx appendBuiltinCaptureAudioFx(String fxName) {
        if (fxName == null || fxName.isEmpty()) return null;
        NvsAudioFx fx = new NvsAudioFx(null, fxName);
        captureAudioFxs.add(fx);
        return fx;
    }

    public NvsAssetPackageManager getAssetPackageManager() {
        return assetPackageManager;
    }

    /** Registers a font file and gives its family name (the file's name without extension); empty when missing. */
    public String registerFontByFilePath(String path) {
        if (path == null || !NvsMediaFiles.exists(path)) return "";
        String family = fontFamilyOf(path);
        synchronized (registeredFonts) {
            registeredFonts.put(path, family);
        }
        return family;
    }

    static String fontFamilyOf(String path) {
        synchronized (registeredFonts) {
            String f = registeredFonts.get(path);
            if (f != null) return f;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    // --- callbacks ---

    public void setStreamingEngineCallback(StreamingEngineCallback cb) {
        engineCallback = cb;
    }

    /**
     * The callback is only stored, and nothing in this stub ever calls it, whereas the engine
     * reports hardware errors through it.
     */
    public void setHardwareErrorCallback(HardwareErrorCallback cb) {
        hardwareErrorCallback = cb;
    }

    public void setPlaybackCallback(PlaybackCallback cb) {
        playbackCallback = cb;
    }

    public void setPlaybackCallback2(PlaybackCallback2 cb) {
        playbackCallback2 = cb;
    }

    public void setCompileCallback(CompileCallback cb) {
        compileCallback = cb;
    }

    public void setCompileCallback3(CompileCallback3 cb) {
        compileCallback3 = cb;
    }

    public void setImageGrabberCallback(ImageGrabberCallback cb) {
        imageGrabberCallback = cb;
    }

    private void post(Runnable r) {
        NvsMediaFiles.MAIN.post(r);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        post(() -> {
            StreamingEngineCallback cb = engineCallback;
            if (cb != null) cb.onStreamingEngineStateChanged(newState);
        });
    }

    // --- timelines ---

    public NvsTimeline createTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        if (videoRes == null || fps == null || videoRes.imageWidth <= 0 || videoRes.imageHeight <= 0 || fps.num <= 0 || fps.den <= 0) {
            return null;
        }
        NvsTimeline t = new NvsTimeline(videoRes, fps, audioRes);
        // A new timeline has its main video track (the callers look up track 0 at once and only
        // ever append the tracks after it); audio tracks are all appended by the callers.
        t.appendVideoTrack();
        timelines.add(t);
        return t;
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        if (timeline == null || !timelines.remove(timeline)) return false;
        if (timeline == activeTimeline) stopInternal();
        List<NvsLiveWindowState> ws = windows.remove(timeline);
        if (ws != null) for (NvsLiveWindowState w : ws) w.timeline = null;
        return true;
    }

    private boolean connect(NvsTimeline timeline, NvsLiveWindowState w) {
        if (timeline == null || w == null) return false;
        for (List<NvsLiveWindowState> l : windows.values()) l.remove(w);
        windows.computeIfAbsent(timeline, k -> new ArrayList<>()).add(w);
        w.timeline = timeline;
        return true;
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow window) {
        return window != null && connect(timeline, window.state);
    }

    public boolean connectTimelineWithLiveWindowExt(NvsTimeline timeline, NvsLiveWindowExt window) {
        return window != null && connect(timeline, window.state);
    }

    // --- playback and seeking ---

    /** Plays [start, end) of a timeline (end <= 0: to its end); the position follows the clock. */
    public boolean playbackTimeline(NvsTimeline timeline, long startTime, long endTime, int videoSizeMode, boolean preload, int flags) {
        // videoSizeMode and flags are ignored in this stub, whereas the engine uses videoSizeMode
        // to choose the size at which it renders the preview.
        if (timeline == null) return false;
        long duration = timeline.getDuration();
        long end = endTime <= 0 || endTime > duration ? duration : endTime;
        long start = Math.max(0, startTime);
        if (start >= end) return false;
        endCurrent();
        activeTimeline = timeline;
        playStart = start;
        playEnd = end;
        playClockStart = SystemClock.uptimeMillis();
        paused = false;
        timeline.currentPosition = start;
        setState(STATE_PLAYBACK);
        final int gen = ++playGeneration;
        post(() -> {
            if (gen != playGeneration) return;
            if (preload && playbackCallback != null) playbackCallback.onPlaybackPreloadingCompletion(timeline);
            if (engineCallback != null) engineCallback.onFirstVideoFramePresented(timeline);
        });
        NvsMediaFiles.MAIN.postDelayed(() -> tick(gen), PLAYBACK_TICK_MS);
        return true;
    }

    private long playbackPosition() {
        if (paused) return activeTimeline.currentPosition;
        long elapsedUs = (SystemClock.uptimeMillis() - playClockStart) * 1000L;
        return Math.min(playEnd, playStart + elapsedUs);
    }

    private void tick(int gen) {
        if (gen != playGeneration || state != STATE_PLAYBACK || activeTimeline == null) return;
        if (paused) {
            NvsMediaFiles.MAIN.postDelayed(() -> tick(gen), PLAYBACK_TICK_MS);
            return;
        }
        NvsTimeline t = activeTimeline;
        long pos = playbackPosition();
        t.currentPosition = pos;
        if (playbackCallback2 != null) playbackCallback2.onPlaybackTimelinePosition(t, pos);
        if (pos >= playEnd) {
            playGeneration++;
            setState(STATE_STOPPED);
            if (playbackCallback != null) playbackCallback.onPlaybackEOF(t);
            return;
        }
        NvsMediaFiles.MAIN.postDelayed(() -> tick(gen), PLAYBACK_TICK_MS);
    }

    public boolean isPlaybackPaused() {
        return state == STATE_PLAYBACK && paused;
    }

    public boolean pausePlayback() {
        if (state != STATE_PLAYBACK || paused) return false;
        activeTimeline.currentPosition = playbackPosition();
        paused = true;
        return true;
    }

    public boolean resumePlayback() {
        if (state != STATE_PLAYBACK || !paused) return false;
        playStart = activeTimeline.currentPosition;
        playClockStart = SystemClock.uptimeMillis();
        paused = false;
        return true;
    }

    /** Shows a timeline at a position; the engine then stays in the seeking state. */
    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        if (timeline == null) return false;
        endCurrent();
        activeTimeline = timeline;
        timeline.currentPosition = Math.max(0, Math.min(timestamp, timeline.getDuration()));
        setState(STATE_SEEKING);
        return true;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        if (timeline == null) return 0;
        if (timeline == activeTimeline && state == STATE_PLAYBACK) return playbackPosition();
        return timeline.currentPosition;
    }

    /** Stops playback, seeking or compiling; flags are kept for the caller's sake only. */
    public void stop(int flags) {
        stopInternal();
    }

    /** Ends what runs (playback: onPlaybackStopped; compile: completed with error 1), leaving the state as it is. */
    private void endCurrent() {
        if (state == STATE_PLAYBACK && activeTimeline != null) {
            NvsTimeline t = activeTimeline;
            t.currentPosition = playbackPosition();
            playGeneration++;
            post(() -> {
                if (playbackCallback != null) playbackCallback.onPlaybackStopped(t);
            });
        } else if (state == STATE_COMPILE) {
            compileGeneration++;
            NvsTimeline t = activeTimeline;
            int f = compileFlags;
            post(() -> {
                if (compileCallback3 != null) compileCallback3.onCompileCompleted(t, false, 1, "canceled", f);
            });
        }
    }

    private void stopInternal() {
        endCurrent();
        setState(STATE_STOPPED);
    }

    // --- grabbing pictures ---

    /**
     * The picture at a position: the frame of the top video clip there as read from its file
     * (effects, captions and stickers are not drawn), or a black picture of the timeline's size.
     */
    public Bitmap grabImageFromTimeline(NvsTimeline timeline, long timestamp, NvsRational proxyScale) {
        if (timeline == null) return null;
        float scale = proxyScale == null || proxyScale.den == 0 ? 1f : proxyScale.num / (float) proxyScale.den;
        int h = Math.max(1, Math.round(timeline.videoRes.imageHeight * scale));
        int w = Math.max(1, Math.round(timeline.videoRes.imageWidth * scale));
        for (int i = timeline.videoTracks.size() - 1; i >= 0; i--) {
            NvsClip c = timeline.videoTracks.get(i).clipAtTime(timestamp);
            if (c != null) {
                Bitmap b = NvsMediaFiles.frameAt(c.filePath, c.GetClipPosByTimelinePosCurvesVariableSpeed(timestamp), h);
                if (b != null) return b;
            }
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF000000);
        return b;
    }

    /** As grabImageFromTimeline; the picture reaches the image grabber callback on the main thread. */
    public boolean grabImageFromTimelineAsync(NvsTimeline timeline, long timestamp, NvsRational proxyScale, int flags) {
        if (timeline == null) return false;
        post(() -> {
            Bitmap b = grabImageFromTimeline(timeline, timestamp, proxyScale);
            if (imageGrabberCallback != null) imageGrabberCallback.onImageGrabbedArrived(b, timestamp);
        });
        return true;
    }

    // --- media files ---

    public NvsAVFileInfo getAVFileInfo(String path) {
        NvsMediaFiles.Info info = NvsMediaFiles.probe(path);
        return info == null ? null : new NvsAVFileInfo(info);
    }

    /** As getAVFileInfo; on failure the reason is appended to errorString. */
    public NvsAVFileInfo getAVFileInfoWithError(String path, int flags, StringBuilder errorString) {
        NvsAVFileInfo info = getAVFileInfo(path);
        if (info == null && errorString != null) {
            errorString.append(NvsMediaFiles.exists(path) ? "unsupported media file: " : "file not found: ").append(path);
        }
        return info;
    }

    public NvsVideoFrameRetriever createVideoFrameRetriever(String path) {
        NvsMediaFiles.Info info = NvsMediaFiles.probe(path);
        return info == null || !info.hasVideo ? null : new NvsVideoFrameRetriever(path);
    }

    // --- compiling ---

    public void setCompileConfigurations(Hashtable<String, Object> config) {
        compileConfigurations = config == null ? null : new Hashtable<>(config);
    }

    public Hashtable<String, Object> getCompileConfigurations() {
        return compileConfigurations == null ? null : new Hashtable<>(compileConfigurations);
    }

    public void setCustomCompileVideoHeight(int height) {
        customCompileVideoHeight = height;
    }

    public int getCustomCompileVideoHeight() {
        return customCompileVideoHeight;
    }

    private int compileFlags;

    /** Output height for a resolution grade: 0 360, 1 480, 2 720, 3 1080, 4 2160, 256 custom. */
    private int compileHeight(NvsTimeline t, int grade) {
        switch (grade) {
            case 0: return 360;
            case 1: return 480;
            case 2: return 720;
            case 3: return 1080;
            case 4: return 2160;
            case 256: return customCompileVideoHeight > 0 ? customCompileVideoHeight : t.videoRes.imageHeight;
            default: return t.videoRes.imageHeight;
        }
    }

    /**
     * Compiles [start, end) of a timeline into a file: progress in steps of 10, then the file is
     * written and onCompileFinished and onCompileCompleted (error 0) follow; if the file can't
     * be written, onCompileFailed and onCompileCompleted with error 3. stop(flags) cancels (error 1).
     */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResolutionGrade, int videoBitrateGrade, int flags) {
        if (timeline == null || outputFilePath == null || outputFilePath.isEmpty()) return false;
        long duration = timeline.getDuration();
        long end = endTime <= 0 || endTime > duration ? duration : endTime;
        long start = Math.max(0, startTime);
        if (start >= end) return false;
        endCurrent();
        activeTimeline = timeline;
        compileFlags = flags;
        setState(STATE_COMPILE);
        final int gen = ++compileGeneration;
        // Only the resolution grade shapes the output here; videoBitrateGrade is ignored in this
        // stub, whereas the engine uses it to set the bitrate of the encoded file.
        final int height = compileHeight(timeline, videoResolutionGrade);
        post(() -> compileStep(gen, timeline, start, end, outputFilePath, height, 0, flags));
        return true;
    }

    private void compileStep(int gen, NvsTimeline t, long start, long end, String path, int height, int progress, int flags) {
        if (gen != compileGeneration) return;
        if (compileCallback != null) compileCallback.onCompileProgress(t, progress);
        if (progress < 100) {
            post(() -> compileStep(gen, t, start, end, path, height, progress + 10, flags));
            return;
        }
        compileGeneration++;
        boolean ok = writeCompiled(t, start, end, path, height);
        setState(STATE_STOPPED);
        if (ok) {
            if (compileCallback != null) compileCallback.onCompileFinished(t);
        } else if (compileCallback != null) {
            compileCallback.onCompileFailed(t);
        }
        if (compileCallback3 != null) {
            compileCallback3.onCompileCompleted(t, false, ok ? 0 : 3, ok ? "" : "can't write " + path, flags);
        }
    }

    private boolean writeCompiled(NvsTimeline t, long start, long end, String path, int height) {
        int th = t.videoRes.imageHeight;
        int tw = t.videoRes.imageWidth;
        int width = th <= 0 ? tw : Math.round(tw * (height / (float) th));
        width -= width % 2;
        NvsRational fps = t.videoFps;
        Object cfgFps = compileConfigurations == null ? null : compileConfigurations.get("fps");
        if (cfgFps instanceof NvsRational) fps = (NvsRational) cfgFps;
        File out = new File(path);
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
            w.write(NvsMediaFiles.COMPILED_HEADER + "\n");
            w.write("duration=" + (end - start) + "\n");
            w.write("width=" + width + "\n");
            w.write("height=" + height + "\n");
            w.write("fps=" + fps.num + "/" + fps.den + "\n");
            if (t.audioRes != null) {
                w.write("sampleRate=" + t.audioRes.sampleRate + "\n");
                w.write("channelCount=" + t.audioRes.channelCount + "\n");
            }
            if (compileConfigurations != null) {
                for (Map.Entry<String, Object> e : compileConfigurations.entrySet()) {
                    Object v = e.getValue();
                    String s = v instanceof NvsRational ? ((NvsRational) v).num + "/" + ((NvsRational) v).den : String.valueOf(v);
                    w.write("config." + e.getKey() + "=" + s + "\n");
                }
            }
            for (int i = 0; i < t.videoTracks.size(); i++) writeTrack(w, "video", i, t.videoTracks.get(i), start, end);
            for (int i = 0; i < t.audioTracks.size(); i++) writeTrack(w, "audio", i, t.audioTracks.get(i), start, end);
            for (NvsTimelineCaption c : t.captions) {
                if (c.inPoint < end && c.outPoint > start) {
                    w.write("caption=" + c.inPoint + "," + c.outPoint + "," + c.getText().replace('\n', ' ') + "\n");
                }
            }
            for (NvsTimelineAnimatedSticker s : t.stickers) {
                if (s.inPoint < end && s.outPoint > start) {
                    w.write("sticker=" + s.inPoint + "," + s.outPoint + "," + s.packageId + "\n");
                }
            }
            if (t.watermarkPath != null) w.write("watermark=" + t.watermarkPath + "\n");
            return true;
        } catch (Exception e) {
            out.delete();
            return false;
        }
    }

    private static void writeTrack(Writer w, String kind, int index, NvsTrack track, long start, long end) throws java.io.IOException {
        for (NvsClip c : track.clips) {
            if (c.getInPoint() >= end || c.getOutPoint() <= start) continue;
            w.write("clip=" + kind + index + "," + c.getInPoint() + "," + c.getOutPoint() + "," + c.trimIn + "," + c.trimOut
                    + "," + c.speed + "," + c.filePath + "\n");
            if (c.curveString != null) w.write("curve=" + c.curveString + "\n");
        }
    }

    // --- callback interfaces ---

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }

    public interface HardwareErrorCallback {
        void onHardwareError(int errorType, String stringInfo);
    }

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CompileCallback3 {
        void onCompileCompleted(NvsTimeline timeline, boolean isHardwareEncoder, int errorType, String stringInfo, int flags);
    }

    public interface ImageGrabberCallback {
        void onImageGrabbedArrived(Bitmap bitmap, long time);
    }
}
