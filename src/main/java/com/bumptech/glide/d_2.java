package com.bumptech.glide;

import timeline.TimelineUtils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.Image;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.ImageView;

import androidx.core.view.f1_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.z1_2;
import androidx.room.a0_2;
import androidx.room.d0_2;
import androidx.work.i0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.k0_2;
import androidx.work.y_2;

import core.Lazy;

import config.RenderConfig;

import continuation.WorkChain;

import dao.WorkSpecQueries;

import db.DbQueries;

import edgeeffect.EdgeEffectApi21;
import edgeeffect.EdgeEffectApi31;

import helpers.CompleterFuture;
import helpers.FutureCompleter;
import helpers.PendingResult;
import helpers.TextJoin;

import logging.LogConfig;

import text.StringFormatter;

import threads.ThreadPools;

import viewmodel.EmptyCreationExtras;
import viewmodel.ViewModelCreationExtras;

import vision.FrameImage;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.template.preview.RecordTemplates;
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper;
import com.synerix.android.vfx.effect.util.FloatComparator;
import com.google.android.gms.common.internal.Preconditions;
import com.google.common.collect.f0_2;
import com.google.mlkit.common.MlKitException;
import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsCompoundCaption;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.vidma.editor.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.r_2;
import kotlin.collections.w_2;
import kotlin.text.p_2;

import kotlinx.coroutines.j0_2;

import org.libpag.PAGImage;

public abstract class d_2 {
    // Cached Trace.TRACE_TAG_APP and Trace.isTagEnabled, looked up by reflection.
    public static long a;
    public static Method b;

    /**
     * Decodes the file into a new texture and returns its id, or 0 without decoding when no
     * texture could be created. size receives the uploaded width and height.
     */
    public static int A(String path, int[] size) {
        f0_2.m(path, "path");
        int textureId = m();
        if (textureId == 0) {
            return textureId;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps the file's pixel size instead of scaling it by screen density.
        options.inScaled = false;
        options.inPreferredConfig = RenderConfig.highQualityBitmap ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        boolean even = true;
        if (decoded.getWidth() % 2 != 0) {
            width -= 1;
            even = false;
        }
        if (decoded.getHeight() % 2 != 0) {
            height--;
            even = false;
        }
        // The uploaded bitmap is cropped to even dimensions.
        Bitmap uploaded = even ? decoded : Bitmap.createBitmap(decoded, 0, 0, width, height);

        // Odd dimensions lose one pixel, so 1081x721 is uploaded as 1080x720.
        if (uploaded != null) {
            size[0] = uploaded.getWidth();
            size[1] = uploaded.getHeight();
            GLUtils.texImage2D(3553, 0, uploaded, 0);
            uploaded.recycle();
        }
        // The decoded bitmap is recycled separately only when a cropped copy was uploaded;
        // otherwise it was already recycled as uploaded.
        if (!f0_2.f(uploaded, decoded)) {
            decoded.recycle();
        }
        return textureId;
    }

    /**
     * Maps a timeline position in microseconds to the source clip position in microseconds.
     * Example: speed 2, in-point 1000 ms, trim-in 500 ms and timeline position 3,000,000 give 2 *
     * 2,000,000 + 500,000 = 4,500,000.
     */
    public static long B(long timelinePos, MediaInfo mediaInfo, NvsVideoClip videoClip) {
        f0_2.m(mediaInfo, "mediaInfo");
        f0_2.m(videoClip, "videoClip");

        long clipPos = mediaInfo.getSpeedInfo().getCurveSpeed() != null ?
                videoClip.GetClipPosByTimelinePosCurvesVariableSpeed(timelinePos) :
                ((long) (mediaInfo.getSpeedInfo().getSpeed() * (timelinePos - (mediaInfo.getInPointMs() * 1000))) + (mediaInfo.getTrimInMs() * 1000));

        // The result is clamped to [0, durationMs * 1000].
        long clampedPos = Math.max(0L, clipPos);
        long limitedPos = Math.min(clampedPos, mediaInfo.getDurationMs() * 1000);
        // Reversed clips mirror the position: with a 10 s duration, 4,500,000 becomes 5,500,000.
        return mediaInfo.isReverse() ? Math.abs(limitedPos - (mediaInfo.getDurationMs() * 1000)) : limitedPos;
    }

    /**
     * Inverse of w. The two mappings must stay in step because the int is what gets stored.
     */
    public static final int C(y_2 networkType) {
        f0_2.m(networkType, "networkType");
        int ordinal = networkType.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal != 4) {
            // Code 5 exists only on API 30 and above. w maps it back under the same condition.
            if (Build.VERSION.SDK_INT >= 30 && networkType == y_2.TEMPORARILY_UNMETERED) {
                return 5;
            }
            throw new IllegalArgumentException("Could not convert " + networkType + " to int");
        }
        return 4;
    }

    public static void D(EditViewModel editViewModel, DrawRectHandler2 drawRectController, RatioInfo ratioInfo, boolean rescaleContent) {
        MediaEditProject scaledProject;
        f0_2.m(editViewModel, "editViewModel");
        f0_2.m(drawRectController, "drawRectController");
        f0_2.m(ratioInfo, "info");

        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project == null) {
            return;
        }
        if (f0_2.f(project.ratioInfo, ratioInfo)) {
            return;
        }

        // The old resolution is read before setVideoRatio so the scale factors describe the
        // old-to-new change.
        int oldWidth = project.getTimeline().getVideoRes().imageWidth;
        int oldHeight = project.getTimeline().getVideoRes().imageHeight;

        if (ratioInfo.isOriginal()) {
            project.setVideoRatio(project.aspectRatio, project.pixelHeight, ratioInfo);
        } else {
            project.setVideoRatio(ratioInfo.getWidth(), ratioInfo.getHeight(), ratioInfo);
        }

        // Rescales clip backgrounds and caption positions to the new resolution.
        if (rescaleContent && (scaledProject = StreamingProjectManager.currentProject) != null) {
            // Skips rescaling when the old size is zero, which would divide by zero. Going from
            // 1080x1920 to 1080x1080 gives scaleX 1 and scaleY 0.5625.
            if (oldWidth != 0 && oldHeight != 0) {
                float scaleX = scaledProject.getTimeline().getVideoRes().imageWidth * 1.0f / oldWidth;
                float scaleY = scaledProject.getTimeline().getVideoRes().imageHeight * 1.0f / oldHeight;
                for (MediaInfo mediaInfo : (ArrayList<MediaInfo>) scaledProject.pipClips) {
                    BackgroundInfo backgroundInfo = mediaInfo.getBackgroundInfo();
                    backgroundInfo.setTransX(backgroundInfo.getTransX() * scaleX);
                    backgroundInfo.setTransY(backgroundInfo.getTransY() * scaleY);
                    scaledProject.refreshClipBackground(mediaInfo);
                }
                int index = 0;
                for (Object obj : scaledProject.mediaInfos) {
                    int nextIndex = index + 1;
                    // Guards the index counter against int overflow.
                    if (index < 0) {
                        f0_2.f0();
                        throw null;
                    }
                    MediaInfo clipInfo = (MediaInfo) obj;
                    BackgroundInfo clipBackground = clipInfo.getBackgroundInfo();
                    clipBackground.setTransX(clipBackground.getTransX() * scaleX);
                    clipBackground.setTransY(clipBackground.getTransY() * scaleY);
                    scaledProject.refreshClipAt(index);
                    index = nextIndex;
                }
                ArrayList<BaseCaptionInfo> captions = (ArrayList<BaseCaptionInfo>) scaledProject.captionList;
                for (BaseCaptionInfo captionInfo : captions) {
                    PointF captionTranslation = captionInfo.getCaptionTranslation();
                    if (captionTranslation != null) {
                        captionTranslation.x *= scaleX;
                        captionTranslation.y *= scaleY;
                        NvsFx captionFx = scaledProject.getCaptionFx(captionInfo);
                        if (captionFx != null) {
                            NvsCaption caption = captionFx instanceof NvsTimelineCaption ? (NvsTimelineCaption) captionFx : null;
                            if (caption != null) {
                                caption.setCaptionTranslation(new PointF(captionTranslation.x, captionTranslation.y));
                            }
                            NvsCompoundCaption compoundCaption = captionFx instanceof NvsTimelineCompoundCaption ? (NvsTimelineCompoundCaption) captionFx : null;
                            if (compoundCaption != null) {
                                compoundCaption.setCaptionTranslation(new PointF(captionTranslation.x, captionTranslation.y));
                            }
                        }
                    }
                }
                // Listeners are notified once after all captions are moved, and only if there are
                // any.
                if (!captions.isEmpty()) {
                    scaledProject.notifyCaptionChanged();
                }
            }
        }

        AppSettings appSettings = AppSettings.instance;
        // Non-VIP projects get addDeleteWatermark applied to the resized timeline.
        if (!AppSettings.isVipActive(true)) {
            int watermarkWidth = WatermarkHelper.watermarkWidth;
            WatermarkHelper.addDeleteWatermark(project.getTimeline());
        }
        TimelineUtils.seekTimeline(-1L, project.getTimeline(), 0);

        editViewModel.ratioInfo = ratioInfo;
        // The original ratio shows an empty name; other ratios show their ratio string.
        if (ratioInfo.isOriginal()) {
            editViewModel.projectName.i("");
        } else {
            editViewModel.projectName.i(ratioInfo.getRatioString());
        }
        drawRectController.refreshForObject(null);
    }

    /**
     * Before API 31 the pull is applied in full and the whole delta is reported as consumed. On
     * API 31 and above the distance actually consumed is returned.
     */
    public static float E(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT < 31) {
            EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }

        return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
    }

    /**
     * Buckets are half-open: 999 gives "[0,1s)" and 1000 gives "[1,2)". These strings are returned
     * verbatim as labels.
     */
    public static String F(long durationMs) {
        if (durationMs < 1000) {
            return "[0,1s)";
        }
        if (durationMs < 2000) {
            return "[1,2)";
        }
        if (durationMs < 3000) {
            return "[2,3)";
        }
        if (durationMs < 5000) {
            return "[3,5)";
        }
        return durationMs < 8000 ? "[5,8)" : "[8,INFINITY)";
    }

    public static final byte[] G(Set triggers) {
        try {
            f0_2.m(triggers, "triggers");
            // An empty set becomes a zero-length array with no count header, and e maps a
            // zero-length array back to an empty set.
            if (triggers.isEmpty()) {
                return new byte[0];
            }
            // Format: an int count, then for each trigger its URI as UTF and its boolean flag. e
            // reads the fields in exactly this order, so the two must change together.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
                try {
                    objectOutputStream.writeInt(triggers.size());
                    for (androidx.work.g_2 trigger : (Set<androidx.work.g_2>) triggers) {
                        objectOutputStream.writeUTF(trigger.a.toString());
                        objectOutputStream.writeBoolean(trigger.b);
                    }
                } catch (Throwable e) {
                    f0_2.o(objectOutputStream, e);
                    throw e;
                }
                // The object stream is closed before toByteArray so its buffered bytes reach
                // outputStream.
                f0_2.o(objectOutputStream, null);
            } catch (Throwable e) {
                f0_2.o(outputStream, e);
                throw e;
            }
            f0_2.o(outputStream, null);
            byte[] bytes = outputStream.toByteArray();
            f0_2.l(bytes, "outputStream.toByteArray()");
            return bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The shown drawable id is kept in a view tag so the image is set only when the playing state
     * changes. A null LiveData leaves the view untouched.
     */
    public static final void H(ImageView imageView, p0_2 playing) {
        f0_2.m(imageView, "view");
        if (playing == null) {
            return;
        }
        if (f0_2.f(playing.d(), Boolean.TRUE)) {
            Object tag = imageView.getTag(R.id.tag_playback_state);
            Integer shownIcon = tag instanceof Integer ? (Integer) tag : null;
            if (shownIcon == null || shownIcon.intValue() != R.drawable.edit_player_pause) {
                imageView.setImageResource(R.drawable.edit_player_pause);
                imageView.setTag(R.id.tag_playback_state, Integer.valueOf(R.drawable.edit_player_pause));
            }
        } else {
            Object pausedTag = imageView.getTag(R.id.tag_playback_state);
            Integer pausedIcon = pausedTag instanceof Integer ? (Integer) pausedTag : null;
            if (pausedIcon == null || pausedIcon.intValue() != R.drawable.edit_player_play) {
                imageView.setImageResource(R.drawable.edit_player_play);
                imageView.setTag(R.id.tag_playback_state, Integer.valueOf(R.drawable.edit_player_play));
            }
        }
    }

    /**
     * Inverse of y; values 0..5 round-trip between the two.
     */
    public static final int I(i0_2 state) {
        f0_2.m(state, "state");
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            return 0;
        }
        if (ordinal == 1) {
            return 1;
        }
        if (ordinal == 2) {
            return 2;
        }
        if (ordinal == 3) {
            return 3;
        }
        if (ordinal == 4) {
            return 4;
        }
        if (ordinal == 5) {
            return 5;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static String J(String url) {
        f0_2.m(url, "url");
        int start = p_2.I1(url, "gif", false, 6);
        // A url with no match is returned unchanged. Otherwise the three characters at the found
        // index are replaced by "webp".
        if (start == -1) {
            return url;
        }
        int end = start + 3;
        if (end >= start) {
            return new StringBuilder().append(url, 0, start).append((CharSequence) "webp").append(url, end, url.length()).toString();
        }
        throw new IndexOutOfBoundsException(StringFormatter.joinTwoInts("End index (", end, ") is less than start index (", start, ")."));
    }

    /**
     * Uses t only when the source is larger than the destination in both dimensions; every other
     * case goes through u with FloatComparator.
     */
    public static void K(PAGImage image, float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
        Matrix matrix;
        if (srcWidth > dstWidth && srcHeight > dstHeight) {
            matrix = t(srcWidth, srcHeight, dstWidth, dstHeight);
        } else {
            matrix = u(srcWidth, srcHeight, dstWidth, dstHeight, FloatComparator.instance);
        }
        image.setMatrix(matrix);
    }

    public static final void L(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int limit = buffer.limit();
        // Row count is the ceiling of limit / rowStride: a limit of 1000 with stride 320 gives 4.
        int rowCount = ((plane.getRowStride() + limit) - 1) / plane.getRowStride();
        if (rowCount == 0) {
            return;
        }
        int columns = width / (height / rowCount);
        int rowStart = 0;
        for (int row = 0; row < rowCount; row++) {
            int position = rowStart;
            for (int column = 0; column < columns; column++) {
                out[offset] = buffer.get(position);
                offset += step;
                position += plane.getPixelStride();
            }
            rowStart += plane.getRowStride();
        }
    }

    public static final ExecutorService a(boolean isTaskExecutor) {
        androidx.work.e_2 threadFactory = new androidx.work.e_2(isTaskExecutor);
        // Pool size is availableProcessors - 1 clamped to [2, 4]. 8 cores give 4, and 2 cores give
        // 2.
        ExecutorService executorService = ThreadPools.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), threadFactory, "\u200bandroidx.work.ConfigurationKt");
        f0_2.l(executorService, "newFixedThreadPool(\n    …)),\n        factory\n    )");
        return executorService;
    }

    public static CompleterFuture b(j0_2 deferred) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingResult();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = androidx.fragment.app.f_2.class;
        try {
            deferred.S(false, true, new androidx.privacysandbox.ads.adservices.java.internal.a_2(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            // If registering the completion handler throws, the returned future fails with that
            // exception instead of the exception propagating.
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * A null or empty directory yields "". Otherwise the name gets a ".jpg" suffix under the
     * directory.
     */
    public static String d(String directory, String fileName) {
        f0_2.m(fileName, "fileName");
        if (directory == null || directory.length() == 0) {
            return "";
        }
        String separator = File.separator;
        if (separator.equals(String.valueOf(kotlin.text.q_2.n2(directory)))) {
            return TextJoin.concat(directory, fileName, ".jpg");
        }
        return coil.fetch.d_2.l(directory, separator, fileName, ".jpg");
    }

    public static final LinkedHashSet e(byte[] bytes) {
        try {
            f0_2.m(bytes, "bytes");
            LinkedHashSet triggers = new LinkedHashSet<>();
            if (bytes.length == 0) {
                return triggers;
            }
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            try {
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                    try {
                        // Fields are read in the order G writes them: count, then URI string and
                        // flag per trigger.
                        int count = objectInputStream.readInt();
                        for (int i = 0; i < count; i++) {
                            Uri uri = Uri.parse(objectInputStream.readUTF());
                            boolean forDescendants = objectInputStream.readBoolean();
                            f0_2.l(uri, "uri");
                            triggers.add(new androidx.work.g_2(forDescendants, uri));
                        }
                    } catch (Throwable e) {
                        f0_2.o(objectInputStream, e);
                        throw e;
                    }
                    f0_2.o(objectInputStream, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Throwable e) {
                f0_2.o(inputStream, e);
                throw e;
            }
            f0_2.o(inputStream, null);
            return triggers;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void f(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Zero is accepted; only negative values throw.
     */
    public static void g(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static final void h(WorkDatabase database, androidx.work.d_2 configuration, WorkChain continuation) {
        f0_2.m(configuration, "configuration");
        f0_2.m(continuation, "continuation");
        ArrayList pending = f0_2.Q(new WorkChain[]{continuation});
        int enqueuedCount = 0;
        int newCount = 0;
        while (!pending.isEmpty()) {
            List work = ((WorkChain) r_2.w0(pending)).work;
            f0_2.l(work, "current.work");
            Iterable iterable = (Iterable) work;
            int triggerCount;
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                triggerCount = 0;
            } else {
                triggerCount = 0;
                for (k0_2 request : (Iterable<k0_2>) iterable) {
                    // Counts requests whose trigger collection is non-empty. The < 0 test catches
                    // int overflow of the counter.
                    if (!((Collection) request.b.j.h).isEmpty() && ++triggerCount < 0) {
                        f0_2.e0();
                        throw null;
                    }
                }
            }
            newCount += triggerCount;
        }
        // No database query is made when the new work adds no content URI triggers.
        if (newCount == 0) {
            return;
        }
        WorkSpecQueries workSpecQueries = database.u();
        workSpecQueries.getClass();
        // Counts only stored specs that have content URI triggers and whose state is not 2, 3 or
        // 5. Per y those are SUCCEEDED, FAILED and CANCELLED.
        d0_2 query = d0_2.c(0, "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
        a0_2 roomDatabase = workSpecQueries.database;
        roomDatabase.b();
        Cursor cursor = DbQueries.query(roomDatabase, query);
        try {
            if (cursor.moveToFirst()) {
                enqueuedCount = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            query.release();
        }
        int limit = configuration.j;
        // Reaching the limit exactly is allowed. With limit 8, 6 already enqueued and 3 new, 9 > 8
        // throws.
        if (enqueuedCount + newCount > limit) {
            throw new IllegalArgumentException(StringFormatter.appendIntAndBuild(com.mbridge.msdk.dycreator.baseview.a_2.r("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ",
                    limit, ";\nalready enqueued count: ", enqueuedCount, ";\ncurrent enqueue operation count: "), newCount,
                    ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."));
        }
    }

    public static void i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static ByteBuffer j(FrameImage image) throws MlKitException {
        int format = image.format;
        int index = 0;
        if (format != -1) {
            if (format != 17) {
                if (format != 35) {
                    if (format != 842094169) {
                        throw new MlKitException("Unsupported image format", 13);
                    }
                    // YV12: copies the Y plane, then interleaves the two chroma planes.
                    ByteBuffer source = Preconditions.checkNotNull(image.byteBuffer);
                    // The buffer holds 4 parts of luma to 1 part of each chroma plane. A limit of
                    // 460800 gives chromaSize 76800 and a luma size of 307200.
                    source.rewind();
                    int limit = source.limit();
                    int chromaSize = limit / 6;
                    ByteBuffer converted = ByteBuffer.allocateDirect(limit);
                    int position = 0;
                    int lumaSize;
                    while (true) {
                        lumaSize = chromaSize * 4;
                        if (position >= lumaSize) {
                            break;
                        }
                        converted.put(position, source.get(position));
                        position++;
                    }
                    // Even indexes read the first chroma plane and odd ones the second, so the two
                    // planes end up alternating byte by byte after the luma.
                    for (; index < chromaSize + chromaSize; index++) {
                        int planeStart = index % 2 * chromaSize + lumaSize;
                        converted.put(lumaSize + index, source.get(index / 2 + planeStart));
                    }
                    return converted;
                }
                Image.Plane[] planes = Preconditions.checkNotNull(null);
                int width = image.width;
                int height = image.height;
                int lumaSize = width * height;
                byte[] nv21 = new byte[lumaSize + (lumaSize / 4) + (lumaSize / 4)];
                ByteBuffer uBuffer = planes[1].getBuffer();
                ByteBuffer vBuffer = planes[2].getBuffer();
                int vPosition = vBuffer.position();
                int uLimit = uBuffer.limit();
                vBuffer.position(vPosition + 1);
                uBuffer.limit(uLimit - 1);
                int chromaSize = (lumaSize + lumaSize) / 4;
                // The chroma planes may already overlap as interleaved NV21 data.
                boolean interleaved = vBuffer.remaining() == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0;
                vBuffer.position(vPosition);
                uBuffer.limit(uLimit);
                if (interleaved) {
                    planes[0].getBuffer().get(nv21, 0, lumaSize);
                    ByteBuffer uPlane = planes[1].getBuffer();
                    planes[2].getBuffer().get(nv21, lumaSize, 1);
                    uPlane.get(nv21, lumaSize + 1, chromaSize - 1);
                } else {
                    L(planes[0], width, height, nv21, 0, 1);
                    L(planes[1], width, height, nv21, lumaSize + 1, 2);
                    L(planes[2], width, height, nv21, lumaSize, 2);
                }
                return ByteBuffer.wrap(nv21);
            }
            // Format 17 buffers are returned as is, without conversion or copying.
            return Preconditions.checkNotNull(image.byteBuffer);
        }
        Bitmap source = Preconditions.checkNotNull(image.bitmap);
        // getPixels cannot read a HARDWARE bitmap, so that config is copied to ARGB_8888 first.
        Bitmap bitmap = source.getConfig() == Bitmap.Config.HARDWARE
                ? source.copy(Bitmap.Config.ARGB_8888, source.isMutable()) : source;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The Y plane fills the first width*height bytes and the V/U pairs follow it. For 5x3 the
        // buffer is 15 + 2*2*3 = 27 bytes.
        int chromaPosition = width * height;
        int[] pixels = new int[chromaPosition];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int halfHeight = (int) Math.ceil(height / 2.0d);
        ByteBuffer nv21Buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * (int) Math.ceil(width / 2.0d) + chromaPosition);
        // Converts ARGB pixels to NV21: full-size Y plane followed by interleaved V/U samples.
        int pixelIndex = 0;
        int lumaPosition = 0;
        for (int row = 0; row < height; row++) {
            int column = 0;
            while (column < width) {
                int pixel = pixels[pixelIndex];
                int red = (pixel >> 16) & 0xff;
                int green = (pixel >> 8) & 0xff;
                int blue = pixel & 0xff;
                int u = ((blue * 112 + (red * -38 - green * 74) + 128) >> 8) + 128;
                int v = ((red * 112 - green * 94 - blue * 18 + 128) >> 8) + 128;
                int nextLumaPosition = lumaPosition + 1;
                // Integer BT.601-style conversion. White (255,255,255) gives Y = 235 and U = V =
                // 128.
                nv21Buffer.put(lumaPosition, (byte) Math.min(255, ((blue * 25 + (green * 129 + red * 66) + 128) >> 8) + 16));
                if (row % 2 == 0 && pixelIndex % 2 == 0) {
                    int uPosition = chromaPosition + 1;
                    nv21Buffer.put(chromaPosition, (byte) Math.min(255, v));
                    chromaPosition += 2;
                    nv21Buffer.put(uPosition, (byte) Math.min(255, u));
                }
                pixelIndex++;
                column++;
                lumaPosition = nextLumaPosition;
            }
        }
        return nv21Buffer;
    }

    /**
     * Owners that do not supply default extras get the empty instance.
     */
    public static final ViewModelCreationExtras k(z1_2 owner) {
        f0_2.m(owner, "owner");
        return owner instanceof androidx.lifecycle.m_2
                ? ((androidx.lifecycle.m_2) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.instance;
    }

    /**
     * Returns the list value nearest to target; the list must be sorted ascending. Ties go to the
     * lower value: in [10, 20, 30] a target of 25 gives 20. A single-element list returns that
     * element.
     */
    public static long l(long target, List sortedList) {
        f0_2.m(sortedList, "sortedList");
        int high = sortedList.size() - 1;
        int low = 0;
        // Binary search for the pair of neighbours around the target.
        while (low + 1 < high) {
            int mid = (low + high) / 2;
            if (((Number) sortedList.get(mid)).longValue() >= target) {
                high = mid;
                continue;
            }
            low = mid;
        }
        if (low == high) {
            return ((Number) sortedList.get(low)).longValue();
        }
        return Math.abs(((Number) sortedList.get(low)).longValue() - target) <= Math.abs(((Number) sortedList.get(high)).longValue() - target) ? ((Number) sortedList.get(low)).longValue() : ((Number) sortedList.get(high)).longValue();
    }

    /**
     * The new texture is left bound, so a following texImage2D call uploads into it.
     */
    public static int m() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameteri(3553, 10242, 10497);
        GLES20.glTexParameteri(3553, 10243, 10497);
        return textures[0];
    }

    /**
     * getChildAt returns null for an out-of-range index. This turns that into an
     * IndexOutOfBoundsException that reports the child count.
     */
    public static final View n(ViewGroup viewGroup, int index) {
        View childAt = viewGroup.getChildAt(index);
        if (childAt != null) {
            return childAt;
        }
        StringBuilder message = StringFormatter.startWithInt("Index: ", index, ", Size: ");
        message.append(viewGroup.getChildCount());
        throw new IndexOutOfBoundsException(message.toString());
    }

    public static final f1_2 o(ViewGroup viewGroup) {
        return new f1_2(viewGroup, 0);
    }

    /**
     * Before API 31 there is no stretch distance, so 0 is returned.
     */
    public static float p(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public static ArrayList q() {
        ArrayList templateIds = new ArrayList();
        Lazy prefs = AppPrefs.prefs;
        String json = "";
        String saved = AppPrefs.getString("filter_templates", "");
        if (saved != null) {
            json = saved;
        }
        // A missing, blank or unparsable saved value yields an empty list, and parse errors are
        // handed to f0_2.u instead of thrown.
        if (!p_2.G1(json)) {
            try {
                templateIds.addAll((Collection) ((RecordTemplates) new com.google.gson.n_2().b(RecordTemplates.class, json)).getTemplateIds());
            } catch (Throwable th) {
                f0_2.u(th);
            }
        }
        return templateIds;
    }

    public static int r(NvsRational rational) {
        int interval = 33333;
        if (rational != null) {
            int den = rational.den;
            if (den > 0) {
                int num = rational.num;
                if (num > 0) {
                    // Frame interval in microseconds is den / num * 1,000,000. 30/1 gives 33333
                    // and 24/1 gives 41666, which is still accepted.
                    int frameInterval = (int) (den * 1.0F / num * 1000000);
                    // Intervals longer than 24 fps are treated as variable frame rate.
                    if (frameInterval > 41666) {
                        // Longer intervals, such as 24000/1001 giving 41708, keep the 33333
                        // default. The default is also used for a null rational or a non-positive
                        // num or den.
                        if (LogConfig.isLoggable(5)) {
                            Log.w("VFXMattingUtil",
                                    "getKeyFrameIntervalTime rate may be vfr mode, use 33333 us frame interval");
                            if (LogConfig.fileLogging) {
                                LogHelper.warn("VFXMattingUtil",
                                        "getKeyFrameIntervalTime rate may be vfr mode, use 33333 us frame interval");
                            }
                        }
                    } else {
                        interval = frameInterval;
                    }
                }
            }
        }
        return interval;
    }

    /**
     * A null or empty directory returns w_2.b, and a missing directory returns an empty list. Each
     * entry name, after the p_2 call, must parse as a long, or Long.parseLong throws.
     */
    public static List s(String directory) {
        if (directory != null && directory.length() != 0) {
            ArrayList timestamps = new ArrayList<>();
            File file = new File(directory);
            if (file.exists()) {
                String[] names = file.list();
                ArrayList parsed;
                if (names != null) {
                    parsed = new ArrayList<>(names.length);
                    for (String name : names) {
                        f0_2.k(name);
                        parsed.add(Long.valueOf(Long.parseLong(p_2.S1(name, ".jpg", "", false))));
                    }
                } else {
                    parsed = new ArrayList<>();
                }
                timestamps.addAll(parsed);
                kotlin.collections.q_2.n0(timestamps);
            }
            return timestamps;
        }
        return w_2.b;
    }

    public static Matrix t(float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
        Matrix matrix = new Matrix();
        float scaleX = dstWidth / srcWidth;
        float scaleY = dstHeight / srcHeight;
        float offsetX = 0.0F;
        float scaledWidth;
        float scaledHeight;
        float offsetY;
        // Uses the smaller scale factor so the whole source fits inside the destination, centred
        // on the other axis.
        if (scaleX < scaleY) {
            scaledWidth = srcWidth * scaleX;
            scaledHeight = srcHeight * scaleX;
            offsetY = (dstHeight - scaledHeight) / 2.0F;
        } else {
            scaledWidth = srcWidth * scaleY;
            scaledHeight = srcHeight * scaleY;
            scaleX = scaleY;
            offsetY = 0.0F;
            offsetX = (dstWidth - scaledWidth) / 2.0F;
        }
        matrix.postScale(scaleX, scaleX);
        matrix.postTranslate(offsetX, -offsetY);
        // The final flip mirrors about the scaled centre, which is why the Y offset above is
        // applied negated. With src 2000x1000 and dst 1000x1000 the content is scaled to 1000x500,
        // moved by -250 and flipped, so it spans y 250..750.
        matrix.postScale(1.0F, -1.0F, scaledWidth / 2.0F, scaledHeight / 2.0F);
        return matrix;
    }

    /**
     * Same layout as t, but the comparator chooses which scale factor to use. The offsets are
     * (scaled - dst) / 2, so when the scaled size exceeds the destination the overflow is split
     * evenly on both sides.
     */
    public static Matrix u(float srcWidth, float srcHeight, float dstWidth, float dstHeight, FloatComparator comparator) {
        Matrix matrix = new Matrix();
        float scaleX = dstWidth / srcWidth;
        float scaleY = dstHeight / srcHeight;
        boolean useScaleX = (Boolean) comparator.invoke(scaleX, scaleY);
        float offsetX = 0.0F;
        float scaledWidth;
        float scaledHeight;
        float offsetY;
        if (useScaleX) {
            scaledWidth = srcWidth * scaleX;
            scaledHeight = srcHeight * scaleX;
            offsetY = (scaledHeight - dstHeight) / 2;
        } else {
            scaledWidth = srcWidth * scaleY;
            scaledHeight = srcHeight * scaleY;
            scaleX = scaleY;
            offsetX = (scaledWidth - dstWidth) / 2;
            offsetY = 0.0F;
        }
        matrix.postScale(scaleX, scaleX);
        matrix.postTranslate(-offsetX, offsetY);
        matrix.postScale(1.0F, -1.0F, scaledWidth / 2.0F, scaledHeight / 2.0F);
        return matrix;
    }

    /**
     * 0 maps to EXPONENTIAL and 1 to LINEAR; anything else throws.
     */
    public static final androidx.work.a_2 v(int value) {
        androidx.work.a_2 policy;
        if (value != 0) {
            if (value != 1) {
                throw new IllegalArgumentException(StringFormatter.joinInt("Could not convert ", value, " to BackoffPolicy"));
            }
            policy = androidx.work.a_2.LINEAR;
        } else {
            policy = androidx.work.a_2.EXPONENTIAL;
        }
        return policy;
    }

    public static final y_2 w(int value) {
        y_2 networkType;
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            // Values outside 0..5, and 5 below API 30, throw.
                            if (Build.VERSION.SDK_INT < 30 || value != 5) {
                                throw new IllegalArgumentException(StringFormatter.joinInt("Could not convert ", value, " to NetworkType"));
                            }
                            return y_2.TEMPORARILY_UNMETERED;
                        }
                        networkType = y_2.METERED;
                    } else {
                        networkType = y_2.NOT_ROAMING;
                    }
                } else {
                    networkType = y_2.UNMETERED;
                }
            } else {
                networkType = y_2.CONNECTED;
            }
        } else {
            networkType = y_2.NOT_REQUIRED;
        }
        return networkType;
    }

    /**
     * 0 maps to RUN_AS_NON_EXPEDITED_WORK_REQUEST and 1 to DROP_WORK_REQUEST; anything else
     * throws.
     */
    public static final androidx.work.g0_2 x(int value) {
        androidx.work.g0_2 policy;
        if (value != 0) {
            if (value != 1) {
                throw new IllegalArgumentException(StringFormatter.joinInt("Could not convert ", value, " to OutOfQuotaPolicy"));
            }
            policy = androidx.work.g0_2.DROP_WORK_REQUEST;
        } else {
            policy = androidx.work.g0_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        }
        return policy;
    }

    public static final i0_2 y(int value) {
        i0_2 state;
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (value != 5) {
                                throw new IllegalArgumentException(StringFormatter.joinInt("Could not convert ", value, " to State"));
                            }
                            state = i0_2.CANCELLED;
                        } else {
                            state = i0_2.BLOCKED;
                        }
                    } else {
                        state = i0_2.FAILED;
                    }
                } else {
                    state = i0_2.SUCCEEDED;
                }
            } else {
                state = i0_2.RUNNING;
            }
        } else {
            state = i0_2.ENQUEUED;
        }
        return state;
    }

    /**
     * Reports whether app tracing is on. Trace.isEnabled is tried first, and the reflective
     * isTagEnabled path is used when it is missing.
     */
    public static boolean z() {
        try {
            // A non-null b means the reflective path was already set up, so the direct call is
            // skipped.
            if (b == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // Trace.isEnabled is unavailable; fall back to reflection below.
        }
        boolean enabled = false;
        try {
            if (b == null) {
                a = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                b = Trace.class.getMethod("isTagEnabled", long.class);
            }
            enabled = (Boolean) b.invoke(null, a);
        } catch (Exception e) {
            // Exceptions thrown by isTagEnabled itself are rethrown unwrapped. Failures to find or
            // call the method are only logged, and the result is false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
        }
        return enabled;
    }

    public abstract String c();

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions from the serialization code pass through
        // methods that do not declare them.
        throw (T) thrown;
    }
}
