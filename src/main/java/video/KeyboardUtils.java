package video;

import android.util.Log;

import app.util.CommonUtils;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsVideoTrack;
import com.synerix.android.lib.log.LogHelper;

/** Track helpers of the editing project. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Writes [track]'s clips (points, trims, file) to the debug log once the track is built. */
    public static void bindTrack(NvsVideoTrack track) {
        logTrack(track);
    }

    /** Writes [track]'s clips, one line each: index, in/out point, trim in/out (us) and file. */
    public static void logTrack(NvsVideoTrack track) {
        if (track == null || !CommonUtils.isLevelEnabled(Log.DEBUG)) {
            return;
        }
        StringBuilder sb = new StringBuilder("track clips: ").append(track.getClipCount());
        for (int i = 0; i < track.getClipCount(); i++) {
            NvsClip clip = track.getClipByIndex(i);
            if (clip == null) {
                continue;
            }
            sb.append("\n[").append(i).append("] point: ").append(clip.getInPoint()).append('-').append(clip.getOutPoint())
                    .append(", trim: ").append(clip.getTrimIn()).append('-').append(clip.getTrimOut())
                    .append(", file: ").append(clip.getFilePath());
        }
        String message = sb.toString();
        Log.d("MediaEditProject", message);
        if (CommonUtils.debugEnabled) {
            LogHelper.debug("MediaEditProject", message);
        }
    }
}
