/*
 * Supplies aspect-ratio presets. ratios is the main list, and legacyRatios is a second, shorter
 * list; both begin with the original-ratio preset, whose key differs between them. Lookups return
 * new RatioInfo objects built from the list entries instead of the entries themselves. Positions
 * handed out and accepted are 1-based, and both lookups fall back to the first preset when nothing
 * fits.
 */
package com.synerix.android.mvmaker.mveditor.data;

import coil.request.p_2;

import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.mvmaker.mveditor.App;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public abstract class RatioRepository {

    /**
     * The list is built once when the class loads, so getStringById must be able to reach
     * resources then, and the labels keep the language active at that moment; getRatio and
     * indexOfRatio depend on this order.
     */
    public static final ArrayList<RatioInfo> ratios = CollectionsKt.arrayListOf(new RatioInfo[]{
            new RatioInfo(8.0f, 9.0f, 8.0f, 9.0f, true, false, R.drawable.edit_crop_ratio_original, getStringById(R.string.ratio_original), "original", R.string.ratio_original, 32, null),
            new RatioInfo(9.0f, 16.0f, 12.0f, 16.0f, false, false, R.drawable.edit_crop_ratio_9_16, getStringById(R.string.ratio_tiktok), "tiktok", R.string.ratio_tiktok, 48, null),
            new RatioInfo(1.0f, 1.0f, 1.0f, 1.0f, false, false, R.drawable.edit_crop_ratio_1_1, getStringById(R.string.ratio_instagram_post), "ins", R.string.ratio_instagram_post, 48, null),
            new RatioInfo(9.0f, 16.0f, 12.0f, 16.0f, false, false, R.drawable.edit_crop_ratio_1_1, getStringById(R.string.ratio_instagram_reels), "ins", R.string.ratio_instagram_reels, 48, null),
            new RatioInfo(16.0f, 9.0f, 16.0f, 12.0f, false, false, R.drawable.edit_crop_ratio_16_9, getStringById(R.string.ratio_youtube), "ytb", R.string.ratio_youtube, 48, null),
            new RatioInfo(9.0f, 16.0f, 12.0f, 16.0f, false, false, R.drawable.edit_crop_ratio_16_9, getStringById(R.string.ratio_youtube_shorts), "ins", R.string.ratio_youtube_shorts, 48, null),
            new RatioInfo(9.0f, 16.0f, 12.0f, 16.0f, false, false, R.drawable.edit_crop_ratio_sc, getStringById(R.string.ratio_snapchat), "snap", R.string.ratio_snapchat, 48, null),
            new RatioInfo(9.0f, 16.0f, 12.0f, 16.0f, false, false, R.drawable.edit_crop_ratio_fb, getStringById(R.string.ratio_facebook_story), "fb", R.string.ratio_facebook_story, 48, null),
            new RatioInfo(4.0f, 5.0f, 4.0f, 5.0f, false, false, R.drawable.edit_crop_ratio_fb, getStringById(R.string.ratio_facebook_post), "fb", R.string.ratio_facebook_post, 48, null),
            new RatioInfo(9.0f, 16.0f, 12.0f, 16.0f, false, false, 0, "9:16", null, 0, 880, null),
            new RatioInfo(16.0f, 9.0f, 16.0f, 12.0f, false, false, 0, "16:9", null, 0, 880, null),
            new RatioInfo(1.0f, 1.0f, 1.0f, 1.0f, false, false, 0, "1:1", null, 0, 880, null),
            new RatioInfo(18.0f, 9.0f, 18.0f, 12.0f, false, false, 0, "18:9", null, 0, 880, null),
            new RatioInfo(2.0f, 3.0f, 2.0f, 3.0f, false, false, 0, "2:3", null, 0, 880, null),
            new RatioInfo(3.0f, 4.0f, 3.0f, 4.0f, false, false, 0, "3:4", null, 0, 880, null),
            new RatioInfo(4.0f, 3.0f, 4.0f, 3.0f, false, false, 0, "4:3", null, 0, 880, null),
            new RatioInfo(3.0f, 2.0f, 3.0f, 2.0f, false, false, 0, "3:2", null, 0, 880, null),
            new RatioInfo(4.0f, 5.0f, 4.0f, 5.0f, false, false, 0, "4:5", null, 0, 880, null),
            new RatioInfo(21.0f, 9.0f, 21.0f, 12.0f, false, false, 0, "21:9", null, 0, 880, null)
    });

    /**
     * The original entry here has an empty key, while the one in ratios uses "original".
     */
    public static final ArrayList<RatioInfo> legacyRatios = CollectionsKt.arrayListOf(new RatioInfo[]{
            new RatioInfo(8.0f, 9.0f, 8.0f, 9.0f, true, false, R.drawable.edit_crop_ratio_original, getStringById(R.string.ratio_original), "", R.string.ratio_original, 32, null),
            new RatioInfo(16.0f, 9.0f, 16.0f, 12.0f, false, false, 0, "16:9", null, 0, 880, null),
            new RatioInfo(9.0f, 16.0f, 12.0f, 16.0f, false, false, 0, "9:16", null, 0, 880, null),
            new RatioInfo(1.0f, 1.0f, 1.0f, 1.0f, false, false, 0, "1:1", null, 0, 880, null),
            new RatioInfo(4.0f, 5.0f, 4.0f, 5.0f, false, false, 0, "4:5", null, 0, 880, null),
            new RatioInfo(2.0f, 3.0f, 2.0f, 3.0f, false, false, 0, "2:3", null, 0, 880, null),
            new RatioInfo(3.0f, 4.0f, 3.0f, 4.0f, false, false, 0, "3:4", null, 0, 880, null),
            new RatioInfo(4.0f, 3.0f, 4.0f, 3.0f, false, false, 0, "4:3", null, 0, 880, null),
            new RatioInfo(3.0f, 2.0f, 3.0f, 2.0f, false, false, 0, "3:2", null, 0, 880, null),
            new RatioInfo(21.0f, 9.0f, 21.0f, 12.0f, false, false, 0, "21:9", null, 0, 880, null)
    });

    /**
     * Built from the first entry of ratios, the original-ratio preset, on every call.
     */
    public static RatioInfo getDefaultRatio() {
        return new RatioInfo((RatioInfo) CollectionsKt.first(ratios));
    }

    // position is 1-based; out-of-range positions fall back to the first ratio
    public static RatioInfo getRatio(int position) {
        // ratios has 19 entries, so positions 1 to 19 map to indexes 0 to 18: position 2 gives the
        // 9:16 preset after the original, while 0 or 20 give the first entry.
        int index = position - 1;
        List list = RatioRepository.ratios;
        RatioInfo info = (RatioInfo) (index >= 0 && index <= CollectionsKt.getLastIndex(list) ? list.get(index) : (RatioInfo) CollectionsKt.first(list));
        return new RatioInfo(info);
    }

    // Returns the 1-based position of the matching ratio, or 1 when none matches
    public static int indexOfRatio(RatioInfo ratio) {
        // Returns the first entry for which isSameRatio holds, so when several presets match, the
        // earliest position is the one returned.
        Iterator iterator = ratios.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int position = i + 1;
            // The counter can only be negative after wrapping past Integer.MAX_VALUE, which raises
            // the index overflow.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (((RatioInfo) next).isSameRatio(ratio)) {
                return position;
            }
            i = position;
        }
        // A miss returns the same value as a match on the first entry, so callers cannot tell the
        // two apart.
        return 1;
    }

    /**
     * Reads the string through the resources of the object p_2.c() returns; an unknown id throws
     * Resources.NotFoundException.
     */
    public static String getStringById(int i) {
        App app = App.instance;
        String str = p_2.c().getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        return str;
    }
}
