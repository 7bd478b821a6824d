package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.content.res.TypedArrayUtils;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

/**
 * The program's short name for a class that is two things: the base of the sticker screen's
 * states (StickerLoadingState, StickerErrorState ...), and helpers the program shares, each
 * handing on to the served library where there is one (ViewModel.viewModelScope,
 * TypedArrayUtils, Uri.toFile, roundToInt, Room's database builder).
 */
public abstract class c_2 {
    protected c_2() {
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope Z(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** TypedArrayUtils.hasAttribute(parser, attrName). */
    public static boolean a0(XmlPullParser parser, String attrName) {
        return TypedArrayUtils.hasAttribute(parser, attrName);
    }

    /** TypedArrayUtils.obtainAttributes(resources, theme, set, attrs). */
    public static TypedArray v0(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return TypedArrayUtils.obtainAttributes(resources, theme, set, attrs);
    }

    /** MathKt.roundToInt(value). */
    public static int C0(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** MathKt.roundToInt(value). */
    public static int C0(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Uri.toFile (androidx.core.net): the file of a file: uri. */
    public static File N0(Uri uri) {
        return androidx.core.net.UriKt.toFile(uri);
    }

    /** The application context. */
    public static Context G() {
        return coil.request.p_2.c();
    }

    /** Room.databaseBuilder(context, klass, name), seen through the program's builder x_2. */
    public static <T extends androidx.room.RoomDatabase> androidx.room.x_2<T> y(Context context, Class<T> klass, String name) {
        return new androidx.room.x_2<>(context, klass, name);
    }

    /** Whether a package is installed. */
    public static boolean m0(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Throws when the last GL call left an error; op names the call. */
    public static void o(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String message = op + ": glError 0x" + Integer.toHexString(error);
            Log.e("c_2", message);
            throw new RuntimeException(message);
        }
    }

    /**
     * The effect config of the vfx folder [dir] (in the assets when [assets], else on disk), with
     * its resources loaded; null when it can't be read (MediaUtils.loadVfxConfig, cached per folder).
     */
    public static com.synerix.android.vfx.vfx.model.VFXConfig x0(Context context, String dir, boolean assets) {
        return MediaUtils.Companion.loadVfxConfig(context, dir, assets);
    }

    /**
     * Compiles the two shaders and links them into a program: first is the program id (0 when
     * a shader does not compile or the program does not link), second the two shader ids.
     */
    public static Pair<Integer, int[]> x(String vertexSource, String fragmentSource) {
        int vertex = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = 0;
        if (vertex != 0 && fragment != 0) {
            program = GLES20.glCreateProgram();
            if (program != 0) {
                GLES20.glAttachShader(program, vertex);
                GLES20.glAttachShader(program, fragment);
                GLES20.glLinkProgram(program);
                int[] linked = new int[1];
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
                if (linked[0] != GLES20.GL_TRUE) {
                    Log.e("c_2", "link failed: " + GLES20.glGetProgramInfoLog(program));
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }
            }
        }
        return new Pair<>(program, new int[]{vertex, fragment});
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("c_2", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    // ---- binding adapters the binding classes (app.databinding) call ----

    /** Shows the view when {@code visible}, else hides it (GONE). */
    public static void G0(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Marks the view selected while its selection count is above zero. */
    public static void F0(int selection, android.view.View view) {
        view.setSelected(selection > 0);
    }

    /**
     * Puts a caption's in and out animations on the range bar: its scale is the caption's length,
     * the left thumb is the in animation's duration and the right one the out animation's (the
     * bar keeps the two within the length); a thumb shows only while its animation is chosen.
     */
    public static void E0(com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar bar,
            com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig config) {
        if (config == null) {
            return;
        }
        int length = config.captionDurationMs;
        bar.setMinValue(0);
        bar.setMaxValue(length);
        bar.setLeftVisibility(config.inEffect.selectStatus);
        bar.setRightVisibility(config.outEffect.selectStatus);
        bar.setLeftProgress(Math.min(config.inEffect.durationMs, length));
        bar.setRightProgress(config.outEffect.durationMs);
    }

    /**
     * The selection badge of a media item: shows the item's place in the selection (1, 2 ...)
     * while it is selected, and hides the badge otherwise.
     */
    public static void P0(android.widget.TextView badge, int selectedIndex, boolean selected) {
        if (selected && selectedIndex > 0) {
            badge.setText(String.valueOf(selectedIndex));
            badge.setVisibility(android.view.View.VISIBLE);
        } else {
            badge.setVisibility(android.view.View.GONE);
        }
    }

    /** The selection frame of a media item: shown while the item is selected. */
    public static void Q0(android.view.View frame, boolean selected, int selectedIndex) {
        frame.setVisibility(selected && selectedIndex > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        frame.setSelected(selected);
    }

    // ---- the pro checks (MediaUtils.isVip*, to*AnimationInfo, toStickerInfo under short names):
    // a pro resource counts only while no reward has unlocked it ----

    /** The reward category of an animation shown from [from] (MediaUtils.toAnimationCategory). */
    private static String animationCategory(String from) {
        if ("pip".equals(from)) {
            return "pip_animation";
        }
        if ("sticker".equals(from)) {
            return "sticker_animation";
        }
        return "video_animation";
    }

    /**
     * The unlock key of an animation: "prefix_name" of the animation, or, for one without a name,
     * the id AnimationIdUtils finds for its file.
     */
    private static com.synerix.android.mvmaker.mveditor.reward.RewardParam animationParam(
            String prefix, String name, String srcPath, String from) {
        String resourceId;
        if (name == null || name.trim().isEmpty()) {
            String id = animation.AnimationIdUtils.getAnimationId(srcPath);
            resourceId = id == null ? "" : id;
        } else {
            resourceId = prefix + "_" + name;
        }
        return new com.synerix.android.mvmaker.mveditor.reward.RewardParam(animationCategory(from), 1, resourceId, 0, null, from, null, null, null, 472);
    }

    /** The unlock key of the sticker a clip shows (MediaUtils.toStickerInfo). */
    public static com.synerix.android.mvmaker.mveditor.reward.RewardParam V(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo) {
        return new com.synerix.android.mvmaker.mveditor.reward.RewardParam("sticker", 1, mediaInfo.getResourceCategory(), 0, null, null, null, null, null, 504);
    }

    /** The unlock key of a clip's combo animation, kept in the in slot (toComboAnimationInfo). */
    public static com.synerix.android.mvmaker.mveditor.reward.RewardParam W(com.synerix.android.media.editorbase.base.VideoAnimationInfo info, String from) {
        return animationParam("combo", info.getInAnimationName(), info.getInAnimationSrcPath(), from);
    }

    /** The unlock key of a clip's in animation (toInAnimationInfo). */
    public static com.synerix.android.mvmaker.mveditor.reward.RewardParam X(com.synerix.android.media.editorbase.base.VideoAnimationInfo info, String from) {
        return animationParam("in", info.getInAnimationName(), info.getInAnimationSrcPath(), from);
    }

    /** The unlock key of a clip's out animation (toOutAnimationInfo). */
    public static com.synerix.android.mvmaker.mveditor.reward.RewardParam Y(com.synerix.android.media.editorbase.base.VideoAnimationInfo info, String from) {
        return animationParam("out", info.getOutAnimationName(), info.getOutAnimationSrcPath(), from);
    }

    private static boolean locked(com.synerix.android.mvmaker.mveditor.reward.RewardParam param) {
        return !com.synerix.android.mvmaker.mveditor.reward.RewardPrefs.isUnlocked(param);
    }

    /** A locked pro combo animation on the clip (isVipComboAnimation). */
    public static boolean b0(com.synerix.android.media.editorbase.base.VideoAnimationInfo info) {
        return info != null && info.hasComboInPackage() && info.isVipInResource() && locked(W(info, "video"));
    }

    /** A locked pro filter (isVipFilter). */
    public static boolean c0(com.synerix.android.media.editorbase.base.FilterData filterData) {
        com.synerix.android.media.editorbase.base.FilterInfo filter = filterData.getNormalFilter();
        if (filter == null || filter.getVfxSegment() == null || !filter.getVfxSegment().isVipResource()) {
            return false;
        }
        return locked(com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator.createParam(filter, null));
    }

    /** A locked pro in animation on the clip (isVipInAnimation). */
    public static boolean d0(com.synerix.android.media.editorbase.base.VideoAnimationInfo info) {
        return info != null && info.hasSimpleInPackage() && info.isVipInResource() && locked(X(info, "video"));
    }

    /** A locked pro out animation on the clip (isVipOutAnimation). */
    public static boolean e0(com.synerix.android.media.editorbase.base.VideoAnimationInfo info) {
        return info != null && info.hasOutPackage() && info.isVipOutResource() && locked(Y(info, "video"));
    }

    /** A locked pro sticker clip (isVipSticker). */
    public static boolean f0(com.synerix.android.media.editorbase.base.MediaInfo info) {
        return info.isVipSticker() && locked(V(info));
    }

    /** A locked pro stock clip (isVipStock). */
    public static boolean g0(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo) {
        if (!mediaInfo.isVipStock()) {
            return false;
        }
        return locked(new com.synerix.android.mvmaker.mveditor.reward.RewardParam("stock", 1,
                mediaInfo.getResourceCategory() + "_" + mediaInfo.getName(), 0, null, null, null, null, null, 504));
    }

    /** A locked pro video effect (isVipVideoFx). */
    public static boolean h0(com.synerix.android.media.editorbase.base.VideoFxInfo info) {
        if (info == null || !info.isVipResource()) {
            return false;
        }
        return locked(com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator.createParam(info, null));
    }

    /** A locked pro voice effect (isVipVoiceFx). */
    public static boolean i0(com.synerix.android.media.editorbase.base.VoiceFxInfo info) {
        if (info == null || !info.isVipResource()) {
            return false;
        }
        return locked(com.synerix.android.mvmaker.mveditor.reward.RewardParamCreator.createParam(info, null));
    }

    /** Whether this device can remove the background of videos (matting): MediaUtils' memory, 64-bit and CPU check. */
    public static boolean n0() {
        return MediaUtils.Companion.isDeviceSupportMattingVideo();
    }

    /** Whether this device can remove the background of pictures: a 64-bit device, which the matting model needs. */
    public static boolean o0() {
        return android.os.Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
