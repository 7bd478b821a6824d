package app.shared;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.room.util.CursorUtil;

/**
 * The program's short name for helpers it shares around views, bundles and cursors: each hands
 * on to the platform or the served library (Room's CursorUtil, ViewTreeLifecycleOwner, Toast).
 */
public final class j_2 {
    private j_2() {
    }

    /** Shows a short toast. */
    public static void C(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** CursorUtil.getColumnIndexOrThrow(cursor, name). */
    public static int l(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** ViewBindings.findChildViewById: the first child of the root holding the id, or null. */
    public static View i(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int index = 0; index < count; index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** ViewTreeLifecycleOwner.get(view). */
    public static LifecycleOwner j(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    /** The parcelable stored under key when it is of the given class, else null. */
    public static <T extends Parcelable> T n(Bundle bundle, String key, Class<T> type) {
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getParcelable(key, type);
        }
        Parcelable value = bundle.getParcelable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** Whether the context belongs to an activity that is finishing or destroyed. */
    public static boolean o(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        if (current instanceof Activity) {
            Activity activity = (Activity) current;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /** A duration in whole seconds as text, for event parameters. */
    public static String m(long seconds) {
        return String.valueOf(seconds);
    }

    /**
     * Puts a caption's stored animations on the engine caption: the loop animation with its
     * period, then the in and out animations with their durations. A null info takes all three
     * off.
     */
    public static void a(com.meicam.sdk.NvsTimelineCaption caption, com.synerix.android.media.editorbase.base.NvsAnimationInfo info) {
        if (info == null) {
            caption.applyModularCaptionAnimation(null);
            caption.applyModularCaptionInAnimation(null);
            caption.applyModularCaptionOutAnimation(null);
            return;
        }
        caption.applyModularCaptionAnimation(info.getAnimationPackageId());
        caption.setModularCaptionAnimationPeroid(info.getPeriodInMS());
        caption.applyModularCaptionInAnimation(info.getInAnimationPackageId());
        caption.setModularCaptionInAnimationDuration(info.getInAnimationDurationInMS());
        caption.applyModularCaptionOutAnimation(info.getOutAnimationPackageId());
        caption.setModularCaptionOutAnimationDuration(info.getOutAnimationDurationInMS());
    }

    /** Writes one keyframe of a compound caption's transform (see c). */
    public static void b(com.meicam.sdk.NvsCompoundCaption caption, com.synerix.android.media.editorbase.base.KeyframeInfo keyframe) {
        setCaptionKeyframe(caption, keyframe);
    }

    /** Writes one keyframe of a caption's transform (see setCaptionKeyframe). */
    public static void c(com.meicam.sdk.NvsTimelineCaption caption, com.synerix.android.media.editorbase.base.KeyframeInfo keyframe) {
        setCaptionKeyframe(caption, keyframe);
    }

    /**
     * Sets translation, scale, rotation and opacity at the keyframe's time (from the caption's in
     * point) on the six caption transform tracks.
     */
    private static void setCaptionKeyframe(com.meicam.sdk.NvsFx fx, com.synerix.android.media.editorbase.base.KeyframeInfo keyframe) {
        long timeUs = keyframe.getTimeUs();
        fx.setFloatValAtTime("Caption TransX", keyframe.getTranslationX(), timeUs);
        fx.setFloatValAtTime("Caption TransY", keyframe.getTranslationY(), timeUs);
        fx.setFloatValAtTime("Caption ScaleX", keyframe.getScaleX(), timeUs);
        fx.setFloatValAtTime("Caption ScaleY", keyframe.getScaleY(), timeUs);
        fx.setFloatValAtTime("Caption RotZ", keyframe.getRotationZ(), timeUs);
        fx.setFloatValAtTime("Track Opacity", keyframe.getTransformOpacity(), timeUs);
    }

    /**
     * A caption clip was trimmed on the timeline: the text-clip trim event with the caption's new
     * length in seconds.
     */
    public static void w(com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo captionInfo) {
        Bundle params = new Bundle();
        params.putString("duration", m(captionInfo.getDurationMs() / 1000));
        com.google.common.base.m_2.k0("ve_2_1_5_textclips_trim", params);
    }

    /**
     * Readies the copy of a video clip that becomes its extracted audio: unless keepKeyframes,
     * the video's keyframes are dropped (an audio clip has none; the extract menu item of
     * ClipEditController clears them the same way).
     */
    public static void v(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo, boolean keepKeyframes) {
        if (!keepKeyframes) {
            mediaInfo.getKeyframeList().clear();
        }
    }

    /** A clip was trimmed on the timeline: the given trim event with the clip's new length in seconds. */
    public static void x(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo, String event) {
        Bundle params = new Bundle();
        params.putString("duration", m(mediaInfo.getVisibleDurationMs() / 1000));
        com.google.common.base.m_2.k0(event, params);
    }

    /**
     * Readies a picture-in-picture clip that moves to the main track: it leaves the pip tracks
     * (track 0), so the main track lays it out from its own position.
     */
    public static void z(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo) {
        mediaInfo.setPipUITrack(0);
    }
}
