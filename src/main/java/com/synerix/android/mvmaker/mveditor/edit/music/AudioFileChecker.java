/*
 * Tells from a path's extension whether it names a supported audio file. The check is a static
 * method that lower-cases the path and tests five extensions in turn, and it returns at the first
 * match. The context held by an instance plays no part in that check.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.content.Context;

import java.util.Locale;

public final class AudioFileChecker {
    public final Context context;

    public AudioFileChecker(Context ctx) {
        context = ctx;
    }

    /**
     * Returns true when the lower-cased path ends with .mp3, .wav, .m4a, .aac or .flac, and false
     * otherwise. For example "Song.MP3" becomes "song.mp3" and matches. A null path throws,
     * because length() is called on it first.
     */
    public static boolean isAudioFile(String path) {
        // An empty path can carry no extension, so it goes straight to the false return at the
        // end.
        if (path.length() != 0) {
            Locale locale = Locale.getDefault();
            // The flag holds the result for any of the five extensions, not only mp3.
            boolean isMp3 = false;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // Case is folded here with the default locale, and every endsWith below is called with
            // ignoreCase false. The lower-casing is therefore what makes "TRACK.WAV" match ".wav".
            String segmentLower = path.toLowerCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(segmentLower, "toLowerCase(...)");
            if (!kotlin.text.StringsKt.endsWith(segmentLower, ".mp3", false)) {
                locale = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                segmentLower = path.toLowerCase(locale);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(segmentLower, "toLowerCase(...)");
                if (!kotlin.text.StringsKt.endsWith(segmentLower, ".wav", false)) {
                    locale = Locale.getDefault();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    segmentLower = path.toLowerCase(locale);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(segmentLower, "toLowerCase(...)");
                    if (!kotlin.text.StringsKt.endsWith(segmentLower, ".m4a", false)) {
                        locale = Locale.getDefault();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        segmentLower = path.toLowerCase(locale);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(segmentLower, "toLowerCase(...)");
                        if (!kotlin.text.StringsKt.endsWith(segmentLower, ".aac", false)) {
                            locale = Locale.getDefault();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            segmentLower = path.toLowerCase(locale);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(segmentLower, "toLowerCase(...)");
                            // This is the last extension tested, so a miss here makes the method
                            // return false.
                            if (kotlin.text.StringsKt.endsWith(segmentLower, ".flac", false)) {
                                isMp3 = true;
                            }
                            else {
                                isMp3 = false;
                            }
                        }
                        else {
                            isMp3 = true;
                        }
                    }
                    else {
                        isMp3 = true;
                    }
                }
                else {
                    isMp3 = true;
                }
            }
            else {
                isMp3 = true;
            }
            return isMp3;
        }
        // An empty path never reaches the extension tests.
        return false;
    }

}
