/*
 * Builds timelines and video resolutions for the streaming SDK. Class loading fills the preset
 * lists and fetches the shared streaming context, so the first use of this class may initialize
 * the SDK. createTimeline sizes the picture through computeVideoResolution, which scales an aspect
 * ratio from a base size, fits it within 3840 x 2160 and aligns the sides. getResolutionForFile
 * instead sizes from an existing file, with its longer side at 1080.
 */
package com.synerix.android.media.editorbase.meishe.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import kotlin.collections.CollectionsKt;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import app.util.CommonUtils;
import keyboard.KeyboardUtils;
import text.StringFormatter;

import java.util.List;

public abstract class TimelineUtil {
    public static final List<Integer> heightPresets;
    public static final List<Integer> frameRatePresets;
    public static final List<Integer> bitratePresets;
    public static final List<Integer> samplePresets;
    /**
     * Set once in the static block. createTimeline uses this instance for every timeline.
     */
    public static final NvsStreamingContext streamingContext;
    public static NvsTimeline createTimeline(int baseSize, float widthRatio, float heightRatio) {
        NvsVideoResolution videoResolution = TimelineUtil.computeVideoResolution(baseSize, widthRatio, heightRatio);
        NvsRational frameRate = new NvsRational(30, 1);
        NvsAudioResolution audioResolution = new NvsAudioResolution();
        audioResolution.sampleRate = 44100;
        audioResolution.channelCount = 2;
        // 30 fps and 44.1 kHz stereo are fixed; only the picture size depends on the arguments.
        NvsTimeline timeline = TimelineUtil.streamingContext.createTimeline(videoResolution, frameRate, audioResolution);
        if(timeline == null) {
            StringBuilder message = new StringBuilder("createTimeline failed: ratio: ");
            message.append(widthRatio);
            message.append(":");
            message.append(heightRatio);
            message.append(", resolution: ");
            message.append(KeyboardUtils.describe(videoResolution));
            message.append(", displayMetrics: ");
            message.append(Resources.getSystem().getDisplayMetrics().widthPixels);
            message.append(" x ");
            message.append(Resources.getSystem().getDisplayMetrics().heightPixels);
            // A null timeline becomes an IllegalStateException whose message records the ratio,
            // the requested resolution and the screen size in pixels.
            throw new IllegalStateException(message.toString().toString());
        }

        return timeline;
    }

    static {
        Integer[] heights = new Integer[]{480, 720, 1080, 1440, 2160};
        List<Integer> presets = CollectionsKt.listOf(heights);
        heightPresets = presets;
        Integer[] frameRates = new Integer[]{24, 25, 30, 50, 60, 120};
        presets = CollectionsKt.listOf(frameRates);
        frameRatePresets = presets;
        Integer[] bitrates = new Integer[]{160, 240, 320, 480, 720};
        presets = CollectionsKt.listOf(bitrates);
        bitratePresets = presets;
        Integer[] samples = new Integer[]{5, 10, 15, 20, 24};
        presets = CollectionsKt.listOf(samples);
        samplePresets = presets;
        streamingContext = StreamingContextProvider.getStreamingContext();
    }

    public static NvsVideoResolution computeVideoResolution(int baseSize, float widthRatio, float heightRatio) {
        // The base size becomes the shorter side. With base 1080 and 9:16, the ratio is 0.5625,
        // the width 1080 and the height 1080 / 0.5625 = 1920.
        float ratio = widthRatio / heightRatio;
        int width = ratio > 1f ? ((int)(((float)baseSize) * ratio)) : baseSize;
        int height = ratio > 1f ? baseSize : ((int)(((float)baseSize) / ratio));
        int max = Math.max(width, height);
        int min = Math.min(width, height);
        double scale = 1;
        // Scale down to fit within 3840 x 2160
        if(max > 3840 || min > 2160) {
            // The larger overshoot wins so that both sides fit. Base 2160 at 2:1 gives 4320 x 2160
            // and scale = max(4320/3840, 2160/2160) = 1.125, which yields 3840 x 1920 after
            // division.
            scale = Math.max((((double)max)) * 1 / (((double)3840)), ((double)min) * 1 / ((double)2160));
        }

        // This logging goes to logcat and, when persistLogs is set, also to LogHelper; it never
        // changes the result.
        if(CommonUtils.isLoggable(5)) {
            StringBuilder builder = com.mbridge.msdk.dycreator.baseview.a_2.r("calcVideoSize: [W: ", width, ", H: ", height, ", ratio: ");
            builder.append(ratio);
            builder.append(", scale: ");
            builder.append(scale);
            builder.append("]");
            String message = builder.toString();
            Log.w("TimelineUtil", message);
            if(CommonUtils.persistLogs) {
                LogHelper.warn("TimelineUtil", message);
            }
        }

        if(scale != 1) {
            width = ((int)(((double)width) / scale));
            height = ((int)(((double)height) / scale));
            if(CommonUtils.isLoggable(5)) {
                String message = StringFormatter.wrapNumbers("need scale to: [W: ", width, "], H: ", height, "]");
                Log.w("TimelineUtil", message);
                if(CommonUtils.persistLogs) {
                    LogHelper.warn("TimelineUtil", message);
                }
            }
        }

        // Width is rounded down to a multiple of 4 and height to a multiple of 2, so the aspect
        // can drift slightly. For example, 607 becomes 604 for a width and 1645 becomes 1644 for a
        // height.
        int alignedWidth = width - width % 4;
        int alignedHeight = height - height % 2;
        if(CommonUtils.isLoggable(5)) {
            StringBuilder builder = com.mbridge.msdk.dycreator.baseview.a_2.r("final resolution: [W: ", alignedWidth, ", H: ", alignedHeight, ", ratio: ");
            builder.append(ratio);
            builder.append("]");
            String message = builder.toString();
            Log.w("TimelineUtil", message);
            if(CommonUtils.persistLogs) {
                LogHelper.warn("TimelineUtil", message);
            }
        }

        NvsVideoResolution resolution = new NvsVideoResolution();
        resolution.imageWidth = alignedWidth;
        resolution.imageHeight = alignedHeight;
        if(CommonUtils.isLoggable(5)) {
            String message = "[getVideoResolution]ratio(w:h): " + widthRatio + ":" + heightRatio + ", Resolution: " + KeyboardUtils.describe(resolution);
            Log.w("TimelineUtil", message);
            if(CommonUtils.persistLogs) {
                LogHelper.warn("TimelineUtil", message);
            }
        }

        // Pixels are square, so the aspect lives entirely in the width and height.
        resolution.imagePAR = new NvsRational(1, 1);
        return resolution;
    }

    /**
     * Returns null for an empty path or an unreadable file. Otherwise the size comes from the
     * first video stream.
     */
    public static NvsVideoResolution getResolutionForFile(String filePath) {
        if(!TextUtils.isEmpty(filePath)) {
            NvsAVFileInfo fileInfo = StreamingContextProvider.getStreamingContext().getAVFileInfo(filePath);
            if(fileInfo == null) {
                return null;
            }

            NvsSize dimension = fileInfo.getVideoStreamDimension(0);
            int rotation = fileInfo.getVideoStreamRotation(0);
            int width = dimension.width;
            int height = dimension.height;
            // Rotated by 90 or 270 degrees: swap the sides
            if(rotation == 1 || rotation == 3) {
                int swap = width;
                width = height;
                height = swap;
            }

            NvsVideoResolution resolution = new NvsVideoResolution();
            Point size = new Point();
            // The longer side becomes 1080 and the other keeps the aspect, truncated. A 1920 x
            // 1080 file gives 1080 x 607, and the same file with rotation 1 gives 607 x 1080.
            if(width > height) {
                size.set(1080, (((int)(1080 * 1f / (((float)width)) * (((float)height))))));
            }
            else {
                size.set(((int)(1080 * 1f / (((float)height)) * (((float)width)))), 1080);
            }

            int side = size.x;
            // Aligned the same way as computeVideoResolution: 1080 x 607 ends as 1080 x 606, and
            // 607 x 1080 as 604 x 1080.
            resolution.imageWidth = side - side % 4;
            side = size.y;
            resolution.imageHeight = side - side % 2;
            return resolution;
        }

        return null;
    }
}
