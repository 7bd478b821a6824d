/*
 * Static helpers for an editing timeline: they decode an image file into a GL texture, map
 * timeline time to a clip's source time, apply a new aspect ratio and rescale clip backgrounds and
 * captions to it, and build vertically flipped fit or fill matrices for PAG images. m creates and
 * binds the texture that A then fills, and K chooses between the matrices built by t and u. d
 * names files as a directory plus a number plus ".jpg", s reads such a directory back as a sorted
 * list of longs, and l finds the nearest entry in a sorted list. z keeps its reflected Trace
 * lookup in the static fields a and b between calls.
 */
package com.bumptech.glide;

import timeline.TimelineUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.Image;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.p0_2;

import core.Lazy;






import logging.LogConfig;

import text.StringFormatter;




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
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsCompoundCaption;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.vidma.editor.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;


import org.libpag.PAGImage;

public abstract class d_2 {
    // Cached Trace.TRACE_TAG_APP and Trace.isTagEnabled, looked up by reflection.
    public static long a;
    public static Method b;

    /**
     * Decodes the file at its stored pixel size (inScaled is false) and uploads it into the
     * texture that m has just created and bound, so texImage2D lands on that texture; this needs a
     * current GL context on the calling thread. It returns 0 when no texture name was generated,
     * or when decoding fails, in which case the texture is deleted again. On success size[0] and
     * size[1] receive the uploaded dimensions, so size needs at least two slots.
     */
    public static int A(String path, int[] size) {
        Intrinsics.checkNotNullParameter(path, "path");
        int textureId = m();
        if (textureId == 0) {
            return textureId;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = imageload.GlideTransformHolder.useArgb8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            return 0;
        }
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        // Each odd dimension is trimmed by one pixel: a 1001x750 file uploads as 1000x750, and
        // size becomes {1000, 750}.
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

        if (uploaded != null) {
            size[0] = uploaded.getWidth();
            size[1] = uploaded.getHeight();
            // The bitmap can be recycled right after the upload because texImage2D copies its
            // pixels into GL.
            GLUtils.texImage2D(3553, 0, uploaded, 0);
            uploaded.recycle();
        }
        // When a cropped copy was made, the original decode is recycled here as well; when no copy
        // was made, both names refer to one bitmap, which was already recycled above.
        if (!Intrinsics.areEqual(uploaded, decoded)) {
            decoded.recycle();
        }
        return textureId;
    }

    /**
     * Converts a timeline position to a position inside the clip's source, in the same microsecond
     * unit, since every millisecond field is multiplied by 1000. A speed curve goes through the
     * clip's own lookup; a constant speed scales the distance from the in point and adds the
     * trim-in. Example: speed 2, inPoint 1000 ms, trimIn 500 ms and timelinePos 3,000,000 give 2 ×
     * 2,000,000 + 500,000 = 4,500,000.
     */
    public static long B(long timelinePos, MediaInfo mediaInfo, NvsVideoClip videoClip) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        Intrinsics.checkNotNullParameter(videoClip, "videoClip");

        long clipPos = mediaInfo.getSpeedInfo().getSpeedCurveInfo() != null ?
                videoClip.GetClipPosByTimelinePosCurvesVariableSpeed(timelinePos) :
                ((long) (mediaInfo.getSpeedInfo().getSpeed() * (timelinePos - (mediaInfo.getInPointMs() * 1000))) + (mediaInfo.getTrimInMs() * 1000));

        // The result is clamped to the range 0 to duration. For a reversed clip it is then
        // measured back from the end, so with a duration of 10,000 ms the 4,500,000 above becomes
        // 5,500,000.
        long clampedPos = Math.max(0L, clipPos);
        long limitedPos = Math.min(clampedPos, mediaInfo.getDurationMs() * 1000);
        return mediaInfo.isReverse() ? Math.abs(limitedPos - (mediaInfo.getDurationMs() * 1000)) : limitedPos;
    }

    /**
     * Applies ratioInfo to the current project and rescales content if asked, then seeks the
     * timeline and updates the view model and the draw-rect handler. Nothing happens when there is
     * no current project or when its ratioInfo already equals the new one. An original ratio sizes
     * the project from its own aspectRatio and pixelHeight; any other ratio uses its w and h.
     */
    public static void D(EditViewModel editViewModel, DrawRectHandler2 drawRectController, RatioInfo ratioInfo, boolean rescaleContent) {
        MediaEditProject scaledProject;
        Intrinsics.checkNotNullParameter(editViewModel, "editViewModel");
        Intrinsics.checkNotNullParameter(drawRectController, "drawRectController");
        Intrinsics.checkNotNullParameter(ratioInfo, "info");

        MediaEditProject project = StreamingProjectManager.currentProject;
        if (project == null) {
            return;
        }
        if (Intrinsics.areEqual(project.ratioInfo, ratioInfo)) {
            return;
        }

        // The old resolution has to be read before setVideoRatio replaces it, because each scale
        // factor is the new size over the old size.
        int oldWidth = project.getTimeline().getVideoRes().imageWidth;
        int oldHeight = project.getTimeline().getVideoRes().imageHeight;

        if (ratioInfo.isOriginal()) {
            project.setVideoRatio(project.aspectRatio, project.pixelHeight, ratioInfo);
        } else {
            project.setVideoRatio(ratioInfo.getW(), ratioInfo.getH(), ratioInfo);
        }

        // Rescales clip backgrounds and caption positions to the new resolution.
        if (rescaleContent && (scaledProject = StreamingProjectManager.currentProject) != null) {
            // A zero old dimension skips the rescale rather than divide by it. Example: going from
            // 1920x1080 to 1080x1080 gives scaleX 0.5625 and scaleY 1, so a translation of (400,
            // 200) becomes (225, 200).
            if (oldWidth != 0 && oldHeight != 0) {
                float scaleX = scaledProject.getTimeline().getVideoRes().imageWidth * 1.0f / oldWidth;
                float scaleY = scaledProject.getTimeline().getVideoRes().imageHeight * 1.0f / oldHeight;
                // Each entry of pipClips has its background translation scaled and is pushed back
                // through updateClipBackground, while the clips in mediaInfos below are refreshed
                // by index through refreshClipAt.
                for (MediaInfo mediaInfo : (ArrayList<MediaInfo>) scaledProject.pipClips) {
                    BackgroundInfo backgroundInfo = mediaInfo.getBackgroundInfo();
                    backgroundInfo.setTransX(backgroundInfo.getTransX() * scaleX);
                    backgroundInfo.setTransY(backgroundInfo.getTransY() * scaleY);
                    scaledProject.updateClipBackground(mediaInfo);
                }
                int index = 0;
                for (Object obj : scaledProject.mediaInfos) {
                    int nextIndex = index + 1;
                    // This check only guards the running index against int overflow.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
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
                    // Captions without a stored translation are left as they are. The scaled value
                    // is written to the stored caption info, then copied as a fresh PointF to
                    // whichever caption type the engine object turns out to be.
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
                // The caption change is announced only when the list has at least one caption,
                // even if none of them had a translation.
                if (!captions.isEmpty()) {
                    scaledProject.notifyCaptionChanged();
                }
            }
        }

        AppSettings appSettings = AppSettings.instance;
        if (!AppSettings.isVipActive(true)) {
            int watermarkWidth = WatermarkHelper.watermarkWidth;
            WatermarkHelper.addDeleteWatermark(project.getTimeline());
        }
        TimelineUtils.seekTimeline(-1L, project.getTimeline(), 0);

        editViewModel.ratioInfo = ratioInfo;
        // The view model's projectName is cleared for an original ratio and set to the ratio
        // string otherwise, and the handler is then refreshed with null.
        if (ratioInfo.isOriginal()) {
            editViewModel.projectName.i("");
        } else {
            editViewModel.projectName.i(ratioInfo.getRatioString());
        }
        drawRectController.refreshForObject(null);
    }

    /**
     * Buckets a duration in milliseconds under a half-open range label: 2500 gives "[2,3)", and
     * 8000 gives "[8,INFINITY)". Zero and negative values fall into the first bucket, the only
     * label that carries the "s" unit.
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

    /**
     * Shows the pause icon while playing.d() is Boolean.TRUE, and the play icon when it is false
     * or null; a null holder changes nothing. The drawable id last set is kept in the view's
     * tag_playback_state tag, so the image is only set again when the icon actually changes.
     */
    public static final void H(ImageView imageView, p0_2 playing) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        if (playing == null) {
            return;
        }
        if (Intrinsics.areEqual(playing.d(), Boolean.TRUE)) {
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
     * Replaces the last occurrence of "gif" with "webp" wherever it sits, with case matched
     * exactly: "a/b.gif?w=1" becomes "a/b.webp?w=1", and "a.GIF" is returned unchanged.
     */
    public static String J(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        int start = StringsKt.lastIndexOf(url, "gif", StringsKt.getLastIndex(url), false);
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
     * case goes through u with FloatComparator.GREATER_THAN (the larger scale, overflow split evenly).
     */
    public static void K(PAGImage image, float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
        Matrix matrix;
        // Example: a 400x300 source on a 200x200 destination takes t, while a 100x300 source on
        // the same destination takes u.
        if (srcWidth > dstWidth && srcHeight > dstHeight) {
            matrix = t(srcWidth, srcHeight, dstWidth, dstHeight);
        } else {
            matrix = u(srcWidth, srcHeight, dstWidth, dstHeight, FloatComparator.GREATER_THAN);
        }
        image.setMatrix(matrix);
    }

    /**
     * Copies one byte per sample from an Image plane into out, starting at offset and advancing by
     * step after each byte, so a step above 1 leaves room between the written bytes. The buffer is
     * rewound and read with absolute gets, so its position does not matter. rowCount is the buffer
     * limit divided by rowStride, rounded up: rowStride 8 and limit 30 give 4 rows.
     */
    public static final void L(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int limit = buffer.limit();
        int rowCount = ((plane.getRowStride() + limit) - 1) / plane.getRowStride();
        if (rowCount == 0) {
            return;
        }
        // The number of bytes per row comes from how many image rows each buffer row covers: width
        // 640, height 480 and 240 buffer rows give 480 / 240 = 2, so 320 bytes per row. Within a
        // row the bytes are pixelStride apart, and each row starts rowStride after the one before;
        // out needs room for rowCount × columns writes at the given step.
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

    /**
     * A null or empty directory yields an empty string. When directory already ends with
     * File.separator the parts are joined directly, so "/x/" and "12" give "/x/12.jpg"; otherwise
     * directory, separator, fileName and ".jpg" are passed to coil.fetch.d_2.l.
     */
    public static String d(String directory, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        if (directory == null || directory.length() == 0) {
            return "";
        }
        String separator = File.separator;
        if (separator.equals(String.valueOf(kotlin.text.StringsKt.last(directory)))) {
            return strings.StringConcat.concat(directory, fileName, ".jpg");
        }
        return coil.fetch.d_2.l(directory, separator, fileName, ".jpg");
    }

    /**
     * f, g and i are argument checks: f throws IllegalArgumentException with the message when the
     * condition is false, g rejects negative values, and i throws NullPointerException with the
     * message for null.
     */
    public static void f(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void g(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Returns the element nearest to target from a list of Numbers sorted ascending; the list must
     * hold at least one element. A tie goes to the smaller neighbour. Example: [10, 20, 30, 40]
     * and 26 narrow low and high to 1 and 2, then |20−26| = 6 against |30−26| = 4 returns 30. A
     * target past either end returns the first or the last element.
     */
    public static long l(long target, List sortedList) {
        Intrinsics.checkNotNullParameter(sortedList, "sortedList");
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
        // low equals high only for a one-element list; for any longer list the loop keeps low
        // below high.
        if (low == high) {
            return ((Number) sortedList.get(low)).longValue();
        }
        return Math.abs(((Number) sortedList.get(low)).longValue() - target) <= Math.abs(((Number) sortedList.get(high)).longValue() - target) ? ((Number) sortedList.get(low)).longValue() : ((Number) sortedList.get(high)).longValue();
    }

    /**
     * Generates one texture name, binds it and sets its filter and wrap parameters, leaving it
     * bound for the caller's upload; A relies on that binding. The returned name is 0 if none was
     * generated.
     */
    public static int m() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        return textures[0];
    }

    /**
     * Returns the child at index, or throws IndexOutOfBoundsException with a message such as
     * "Index: 5, Size: 3" when getChildAt gives null.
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

    /**
     * Returns the children of the group as the Sequence from ViewGroupKt.getChildren.
     */
    public static final kotlin.sequences.Sequence<View> o(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }

    /**
     * Reads the JSON saved under "filter_templates" and returns a new list holding the template
     * ids it contains; a null stored value is treated as an empty string.
     */
    public static ArrayList<String> q() {
        ArrayList<String> templateIds = new ArrayList<>();
        Lazy prefs = AppPrefs.prefs;
        String json = "";
        String saved = AppPrefs.getString("filter_templates", "");
        if (saved != null) {
            json = saved;
        }
        // A missing, blank or unparsable saved value yields an empty list, and parse errors are
        // handed to ResultKt.createFailure instead of thrown.
        if (!StringsKt.isBlank(json)) {
            try {
                templateIds.addAll((Collection) new com.google.gson.Gson().fromJson(json, RecordTemplates.class).getTemplateIds());
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return templateIds;
    }

    /**
     * Derives a frame interval in microseconds as den / num × 1,000,000, and falls back to 33333
     * for a null rational or a num or den that is not positive. Examples: num 30 and den 1 give
     * 33333, 25 and 1 give 40000, and 24 and 1 give 41666, which is kept; 24000 and 1001 give
     * about 41708, which is logged as variable rate and replaced by 33333.
     */
    public static int r(NvsRational rational) {
        int interval = 33333;
        if (rational != null) {
            int den = rational.den;
            if (den > 0) {
                int num = rational.num;
                if (num > 0) {
                    int frameInterval = (int) (den * 1.0F / num * 1000000);
                    // Intervals longer than 24 fps are treated as variable frame rate.
                    if (frameInterval > 41666) {
                        // The warning goes to Log only when LogConfig.isLoggable(5) is true, and
                        // to LogHelper as well when fileLogging is set.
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
     * A null or empty directory returns EmptyList.INSTANCE, and a missing directory returns an empty list. Each
     * entry name, after the replace call, must parse as a long, or Long.parseLong throws.
     */
    public static List s(String directory) {
        // Lists the names of the directory's entries, strips ".jpg" from each, parses the rest as
        // a long and returns the values sorted ascending, the order l needs: "300.jpg" and
        // "12.jpg" give [12, 300]. When file.list() returns null, nothing is added.
        if (directory != null && directory.length() != 0) {
            ArrayList timestamps = new ArrayList<>();
            File file = new File(directory);
            if (file.exists()) {
                String[] names = file.list();
                ArrayList parsed;
                if (names != null) {
                    parsed = new ArrayList<>(names.length);
                    for (String name : names) {
                        Intrinsics.checkNotNull(name);
                        parsed.add(Long.valueOf(Long.parseLong(StringsKt.replace(name, ".jpg", "", false))));
                    }
                } else {
                    parsed = new ArrayList<>();
                }
                timestamps.addAll(parsed);
                kotlin.collections.CollectionsKt.sort(timestamps);
            }
            return timestamps;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Scales the source by the smaller of the two axis ratios so it fits inside the destination,
     * centres it along the axis with spare room, and mirrors it vertically about the scaled
     * image's centre. The Y offset is applied negated before the flip, which turns it into a
     * downward offset after it. Example: 200x100 into 100x100 scales by 0.5 to 100x50 with offsetY
     * 25, and the flipped image spans y 25 to 75.
     */
    public static Matrix t(float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
        Matrix matrix = new Matrix();
        float scaleX = dstWidth / srcWidth;
        float scaleY = dstHeight / srcHeight;
        float offsetX = 0.0F;
        float scaledWidth;
        float scaledHeight;
        float offsetY;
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
        matrix.postScale(1.0F, -1.0F, scaledWidth / 2.0F, scaledHeight / 2.0F);
        return matrix;
    }

    /**
     * Works like t, except that the comparator picks the axis: when it returns true for (scaleX,
     * scaleY), the X ratio scales both axes and half the height overflow is shifted off; otherwise
     * the Y ratio is used and half the width overflow is shifted off. After the flip the image
     * spans from −overflow/2 to size − overflow/2. Example: 100x300 into 200x200 with scale 2
     * chosen gives 200x600 and offsetY 200, so y runs from −200 to 400.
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
     * Reports whether app tracing is on. While b is null it first tries Trace.isEnabled; if that
     * method or class is missing, it falls back to reading TRACE_TAG_APP and isTagEnabled by
     * reflection, caching them in a and b so later calls go straight to the invoke.
     */
    public static boolean z() {
        try {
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
            // An exception thrown inside isTagEnabled is rethrown, unwrapped when it is a
            // RuntimeException. Lookup failures are only logged and return false, and since they
            // leave b null, the next call tries again.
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
        throw (T) thrown;
    }
}
