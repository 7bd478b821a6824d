package utils;

import android.text.Spannable;
import com.meicam.sdk.NvsTimeline;
import app.kit.Kit;
import kotlin.enums.EnumEntries;
import kotlin.ranges.IntRange;

/**
 * Helpers shared under this name (the engine timeline, sizes on the display, spans, dialog
 * transactions, enum entries); the workings are in app.kit.Kit.
 */
public final class TimelineUtils {

    private TimelineUtils() {
    }

    public static void applySpan(Spannable text, Object span, String part) { Kit.applySpan(text, span, part); }

    public static int dpToPx(float dp) { return Kit.dpToPx(dp); }

    public static float dpToPxF(float dp) { return Kit.dpToPxF(dp); }

    public static int dpToPxSize(float dp) { return Kit.dpToPx(dp); }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) { return Kit.entries(values); }

    public static int getScreenWidth() { return Kit.screenWidth(); }

    /** Seeks to [positionUs] (negative: where the playhead is), which redraws the preview. */
    public static boolean seekTimeline(long positionUs, NvsTimeline timeline, int flags) { return Kit.seek(positionUs, timeline, flags); }

    public static boolean seekTimeline(NvsTimeline timeline, long positionUs) { return Kit.seek(positionUs, timeline, 0); }

    public static void spanTextStyle(Spannable text, Object span, String part) { Kit.applySpan(text, span, part); }

    /** Moves the playhead to [positionUs]. */
    public static boolean syncTimelinePosition(NvsTimeline timeline, long positionUs) { return Kit.seek(positionUs, timeline, 0); }

    /** The ints from [start] up to, not including, [end]. */
    public static IntRange until(int start, int end) { return end <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, end - 1); }

    /** The spacer after the editor's first-level tools: 85% of the screen width, so the row can scroll that far. */
    public static int getMenuSpaceWidth() { return (int) (Kit.screenWidth() * 0.85f); }

    /**
     * After a clip's trim points changed (its keyframes already moved): its in/out animations are
     * fitted into the new visible length, computed from the old and the new trim range at the
     * clip's speed (VideoAnimationInfo.fitToDuration: they only ever shrink).
     */
    public static void applyTrimRange(com.synerix.android.media.editorbase.base.ClipInfo clip, long oldTrimInMs, long oldTrimOutMs) {
        com.synerix.android.media.editorbase.base.VideoAnimationInfo animation = clip.getAnimationInfo();
        if (animation == null) {
            return;
        }
        float speed = clip.getMediaSpeed();
        if (speed <= 0f) {
            speed = 1f;
        }
        long newDurationUs = (long) ((clip.getTrimOutMs() - clip.getTrimInMs()) / speed * 1000);
        long oldDurationUs = (long) ((oldTrimOutMs - oldTrimInMs) / speed * 1000);
        animation.fitToDuration(newDurationUs, oldDurationUs);
    }
}
