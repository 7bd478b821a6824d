/*
 * Lists the file suffixes recognised for image, video and PAG media, and the preset aspect ratios
 * offered by key.
 */
package vfx.asset;

import kotlin.collections.CollectionsKt;

import java.util.List;

import core.BeatPosition;

public abstract class MediaConstants {

    public static final String[] IMAGE_EXTENSIONS = {".png", ".jpg", ".jpeg", ".webp"};

    public static final String[] VIDEO_EXTENSIONS = {".mp4"};

    public static final String[] PAG_EXTENSIONS = {".pag"};

    /** The same suffixes under the names the vfx folder filter (app.media.filter.MediaFileFilter) reads. */
    public static final String[] pathSuffixes = IMAGE_EXTENSIONS;

    /**
     * These names refer to the very same array objects, so an element changed through one shows
     * through the other.
     */
    public static final String[] alternateSuffixes = VIDEO_EXTENSIONS;

    public static final String[] extraSuffixes = PAG_EXTENSIONS;

    /**
     * Each entry pairs a key with width over height: 9/16 = 0.5625, 1.0, and 16/9 ≈ 1.778.
     */
    public static final List<BeatPosition<String, Float>> PRESET_RATIOS = CollectionsKt.listOf(new BeatPosition[]{
            new BeatPosition("p_9_16", 9.0f / 16),
            new BeatPosition("p_1_1", 1.0f),
            new BeatPosition("p_16_9", 16.0f / 9)
    });
}
