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
     * its resources loaded; null when it can't be read (MediaUtils.loadVfxConfig in Java, cached per
     * folder).
     */
    public static com.synerix.android.vfx.vfx.model.VFXConfig x0(Context context, String dir, boolean assets) {
        com.synerix.android.vfx.vfx.model.VFXConfig cached = com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache.get(dir);
        if (cached != null) {
            return cached;
        }
        // Any failure in reading, parsing or loading gives null, and nothing is cached, so the
        // next call tries again.
        try {
            String json = assets ? com.google.common.base.m_2.q0(context, dir + "/config.json")
                    : kotlin.io.FilesKt.readText(new File(dir, "config.json"), kotlin.text.Charsets.UTF_8);
            if (json == null) {
                return null;
            }
            com.synerix.android.vfx.vfx.model.VFXConfig config = createVfxGson().fromJson(json, com.synerix.android.vfx.vfx.model.VFXConfig.class);
            if (config == null) {
                return null;
            }
            // Set before loading, because resource loading branches on it.
            config.setAssetsRes(assets);
            if (assets) {
                loadAssetsVfxResources(config, dir, context);
            } else {
                loadFileVfxResources(config, dir);
            }
            com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache.put(config, dir);
            return config;
        } catch (Exception e) {
            Log.w("c_2", "can't load the effect config of " + dir, e);
            return null;
        }
    }

    /** The Gson that reads an effect's config.json, with the three effect enum adapters. */
    public static com.google.gson.Gson createVfxGson() {
        return new com.google.gson.GsonBuilder()
                .registerTypeAdapter(com.synerix.android.vfx.vfx.model.VFXType.class, new vfx.asset.VfxTypeAdapter(2))
                .registerTypeAdapter(vfx.asset.BufferType.class, new vfx.asset.VfxTypeAdapter(0))
                .registerTypeAdapter(vfx.asset.ShaderInput.class, new vfx.asset.VfxTypeAdapter(1))
                .create();
    }

    private static final String VERTEX_SHADER = "attribute highp vec2 posAttr;\nattribute highp vec2 texCoordAttr;\nvarying highp vec2 vTextureCoord;\nvoid main()\n{\n    vTextureCoord = texCoordAttr;\n    gl_Position = vec4(posAttr, 0, 1);\n}";

    /** The built-in vertex shader, with the GLSL ES 3 header when the fragment shader has one. */
    private static String vertexShaderFor(String fragmentShader) {
        boolean version300 = fragmentShader != null && fragmentShader.trim().startsWith("#version 300");
        return version300 ? "#version 300 es\n" + VERTEX_SHADER : VERTEX_SHADER;
    }

    private static String firstAssetEndingWith(Context context, String root, String[] names, String suffix) {
        if (names == null) {
            return null;
        }
        for (String name : names) {
            if (name.toLowerCase(java.util.Locale.ROOT).endsWith(suffix)) {
                return com.google.common.base.m_2.q0(context, root + "/" + name);
            }
        }
        return null;
    }

    /**
     * Fills the shader, images and video of config from an assets folder, keeping what config.json
     * already set; a config not backed by assets goes to loadFileVfxResources.
     */
    public static void loadAssetsVfxResources(com.synerix.android.vfx.vfx.model.VFXConfig config, String folder, Context context) throws java.io.IOException {
        if (!config.isAssetsRes()) {
            loadFileVfxResources(config, folder);
            return;
        }
        android.content.res.AssetManager assets = context.getAssets();
        if (config.getShader() == null) {
            String shaderRoot = folder + "/shaders";
            String[] names = assets.list(shaderRoot);
            String fragment = firstAssetEndingWith(context, shaderRoot, names, ".frag");
            String vertex = firstAssetEndingWith(context, shaderRoot, names, ".vert");
            String finalFragment = fragment;
            config.setShader(new com.synerix.android.vfx.vfx.model.VFXShaderConfig(
                    vertex != null ? vertex : vertexShaderFor(finalFragment), finalFragment));
        }
        if (config.getImage() == null) {
            String imageRoot = folder + "/images";
            String[] files = assets.list(imageRoot);
            if (files != null) {
                java.util.ArrayList<String> names = new java.util.ArrayList<>();
                for (String f : files) {
                    for (String ext : vfx.asset.MediaConstants.IMAGE_EXTENSIONS) {
                        if (f.endsWith(ext)) {
                            names.add(f);
                            break;
                        }
                    }
                }
                // Frames are sorted by name, so frame order follows file names.
                java.util.Collections.sort(names);
                java.util.ArrayList<String> paths = new java.util.ArrayList<>();
                for (String name : names) {
                    paths.add(imageRoot + "/" + name);
                }
                if (!paths.isEmpty()) {
                    java.util.ArrayList<vfx.asset.ImagesAsset> images = new java.util.ArrayList<>();
                    images.add(new vfx.asset.ImagesAsset(paths));
                    config.setImage(images);
                }
            }
        }
        if (config.getVideo() == null) {
            String videoRoot = folder + "/videos";
            String[] files = assets.list(videoRoot);
            if (files != null) {
                for (String f : files) {
                    // Only the first file with the video extension is used.
                    if (f.endsWith(vfx.asset.MediaConstants.VIDEO_EXTENSIONS[0])) {
                        java.util.ArrayList<vfx.asset.VideoAsset> videos = new java.util.ArrayList<>();
                        videos.add(new vfx.asset.VideoAsset(videoRoot + "/" + f));
                        config.setVideo(videos);
                        break;
                    }
                }
            }
        }
    }

    private static java.util.List<String> sortedPaths(File[] files, boolean sort) {
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        if (files == null) {
            return paths;
        }
        if (sort) {
            java.util.Arrays.sort(files);
        }
        for (File f : files) {
            paths.add(f.getPath());
        }
        return paths;
    }

    private static String readFirst(File[] files) throws java.io.IOException {
        if (files == null || files.length == 0) {
            return null;
        }
        return kotlin.io.FilesKt.readText(files[0], kotlin.text.Charsets.UTF_8);
    }

    /**
     * Fills the shader, images, video and (for PAG transitions) PAG files of config from a folder
     * on disk: per preset ratio folder (p_9_16, p_1_1, p_16_9) when there are any, else from the
     * folder itself; what config.json already set is kept, except the PAG files.
     */
    public static void loadFileVfxResources(com.synerix.android.vfx.vfx.model.VFXConfig config, String folder) throws java.io.IOException {
        if (config.getShader() == null) {
            File shaderDir = new File(folder, "shaders");
            if (shaderDir.exists()) {
                String fragment = readFirst(shaderDir.listFiles(new app.media.filter.ExtensionFileFilter(".frag", null, 0)));
                String vertex = readFirst(shaderDir.listFiles(new app.media.filter.ExtensionFileFilter(".vert", null, 0)));
                if (vertex == null) {
                    vertex = vertexShaderFor(fragment);
                }
                config.setShader(new com.synerix.android.vfx.vfx.model.VFXShaderConfig(vertex, fragment));
            }
        }
        java.util.List<?> ratios = vfx.asset.MediaConstants.PRESET_RATIOS;
        if (config.getImage() == null) {
            java.util.ArrayList<vfx.asset.ImagesAsset> images = new java.util.ArrayList<>();
            for (Object o : ratios) {
                core.BeatPosition<?, ?> ratio = (core.BeatPosition<?, ?>) o;
                File dir = new File(new File(folder, (String) ratio.getFirst()), "images");
                if (dir.exists()) {
                    java.util.List<String> paths = sortedPaths(dir.listFiles(new app.media.filter.MediaFileFilter(0)), true);
                    if (!paths.isEmpty()) {
                        images.add(new vfx.asset.ImagesAsset(((Number) ratio.getSecond()).floatValue(), paths));
                    }
                }
            }
            if (images.isEmpty()) {
                File dir = new File(folder, "images");
                if (dir.exists()) {
                    java.util.List<String> paths = sortedPaths(dir.listFiles(new app.media.filter.MediaFileFilter(1)), true);
                    if (!paths.isEmpty()) {
                        images.add(new vfx.asset.ImagesAsset(paths));
                    }
                }
            }
            if (!images.isEmpty()) {
                config.setImage(images);
            }
        }
        if (config.getVideo() == null) {
            java.util.ArrayList<vfx.asset.VideoAsset> videos = new java.util.ArrayList<>();
            for (Object o : ratios) {
                core.BeatPosition<?, ?> ratio = (core.BeatPosition<?, ?>) o;
                File dir = new File(new File(folder, (String) ratio.getFirst()), "videos");
                if (dir.exists()) {
                    java.util.List<String> paths = sortedPaths(dir.listFiles(new app.media.filter.MediaFileFilter(2)), false);
                    if (!paths.isEmpty()) {
                        videos.add(new vfx.asset.VideoAsset(((Number) ratio.getSecond()).floatValue(), paths.get(0)));
                    }
                }
            }
            if (videos.isEmpty()) {
                File dir = new File(folder, "videos");
                if (dir.exists()) {
                    java.util.List<String> paths = sortedPaths(dir.listFiles(new app.media.filter.MediaFileFilter(3)), false);
                    if (!paths.isEmpty()) {
                        videos.add(new vfx.asset.VideoAsset(paths.get(0)));
                    }
                }
            }
            if (!videos.isEmpty()) {
                config.setVideo(videos);
            }
        }
        if (config.getVfxType() == com.synerix.android.vfx.vfx.model.VFXType.PAG_TRANSITION) {
            java.util.ArrayList<vfx.asset.PagAsset> pags = new java.util.ArrayList<>();
            for (Object o : ratios) {
                core.BeatPosition<?, ?> ratio = (core.BeatPosition<?, ?>) o;
                File dir = new File(new File(folder, (String) ratio.getFirst()), "files");
                if (dir.exists()) {
                    java.util.List<String> paths = sortedPaths(dir.listFiles(new app.media.filter.MediaFileFilter(4)), false);
                    if (!paths.isEmpty()) {
                        pags.add(new vfx.asset.PagAsset(((Number) ratio.getSecond()).floatValue(), paths.get(0)));
                    }
                }
            }
            if (pags.isEmpty()) {
                File dir = new File(folder, "files");
                if (dir.exists()) {
                    java.util.List<String> paths = sortedPaths(dir.listFiles(new app.media.filter.MediaFileFilter(5)), false);
                    if (!paths.isEmpty()) {
                        pags.add(new vfx.asset.PagAsset(paths.get(0)));
                    }
                }
            }
            if (!pags.isEmpty()) {
                config.setPag(pags);
            }
        }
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

    /** Whether this device can remove the background of pictures: a 64-bit device, which the matting model needs. */
    public static boolean n0() {
        return android.os.Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    /** Whether this device can remove the background of videos (matting): MediaUtils' memory, 64-bit and CPU check. */
    public static boolean o0() {
        return MediaUtils.Companion.isDeviceSupportMattingVideo();
    }

    /** The folder of a clip's matting masks (MediaUtils.getMediaDirPath). */
    public static String O(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo) {
        return MediaUtils.Companion.getMediaDirPath(mediaInfo);
    }

    /** Whether the clip's matting masks already reach (within a frame) its end (MediaUtils.isMediaNearlyFinished). */
    public static boolean r0(com.synerix.android.media.editorbase.base.MediaInfo mediaInfo) {
        return MediaUtils.Companion.isMediaNearlyFinished(mediaInfo);
    }

    /** Where matting stopped in a mask folder: the newest mask's time (MediaUtils.getLatestMattedTime). */
    public static long L(String mattingDir) {
        return MediaUtils.Companion.getLatestMattedTime(mattingDir);
    }

    /** Saves a mask as "<fileName>.jpg" in maskDir and gives its path (MediaUtils.saveBitmapAsJpeg). */
    public static String D0(android.graphics.Bitmap bitmap, String maskDir, String fileName) {
        return MediaUtils.Companion.saveBitmapAsJpeg(bitmap, maskDir, fileName);
    }

    /**
     * The name of the pro tool a reward unlocks, as the reward dialogs show it (MediaUtils.getToolName,
     * chosen by the reward's key; the four animation kinds share one label, anything else is
     * "Pro Feature").
     */
    public static String T(android.content.Context context, com.synerix.android.mvmaker.mveditor.reward.RewardParam param) {
        String key = param.key == null ? "" : param.key;
        switch (key) {
            case "filter": return context.getString(com.vidma.editor.R.string.vidma_editor_tool_filter);
            case "adjust": return context.getString(com.vidma.editor.R.string.vidma_editor_tool_adjust);
            case "chroma": return context.getString(com.vidma.editor.R.string.vidma_chroma_key);
            case "sticker": return context.getString(com.vidma.editor.R.string.vidma_editor_tool_sticker);
            case "watermark": return context.getString(com.vidma.editor.R.string.vidma_remove_watermark);
            case "extract": return context.getString(com.vidma.editor.R.string.vidma_extract_audio);
            case "stock": return context.getString(com.vidma.editor.R.string.vidma_stock);
            case "gif": return context.getString(com.vidma.editor.R.string.vidma_gif);
            case "fx": return context.getString(com.vidma.editor.R.string.vidma_effects_title);
            case "freeze": return context.getString(com.vidma.editor.R.string.editor_freeze);
            case "reverse": return context.getString(com.vidma.editor.R.string.editor_reverse);
            case "template": return context.getString(com.vidma.editor.R.string.template);
            case "template_customize": return context.getString(com.vidma.editor.R.string.vidma_customize_template);
            case "video_animation":
            case "text_animation":
            case "pip_animation":
            case "sticker_animation": return context.getString(com.vidma.editor.R.string.vidma_animation);
            case "transition": return context.getString(com.vidma.editor.R.string.transition);
            case "keyframe": return context.getString(com.vidma.editor.R.string.vidma_keyframe);
            case "ai_tti": return "Text To Image";
            case "voicefx": return context.getString(com.vidma.editor.R.string.sound_effect);
            default: return "Pro Feature";
        }
    }

    /**
     * Gives a newly added plain caption the editor's default look (MediaUtils.applyDefaultCaptionStyle:
     * white text with a thin black outline, no background or shadow, centred).
     */
    public static void k0(com.meicam.sdk.NvsTimelineCaption caption) {
        MediaUtils.Companion.applyDefaultCaptionStyle(caption);
    }

    /** Whether the effect is a caption of the timeline (plain or compound); callers skip others. */
    public static boolean r(Object fx) {
        return fx instanceof com.meicam.sdk.NvsTimelineCaption || fx instanceof com.meicam.sdk.NvsTimelineCompoundCaption;
    }

    /**
     * The caption effect the project holds for a caption info; when it has none (CaptionTrackContainer
     * rebuilds the caption track after clearing it, a restored project), the caption is put on the
     * timeline from the info and styled. Null when the engine refuses it.
     */
    public static com.meicam.sdk.NvsFx f(com.synerix.android.media.editorbase.meishe.MediaEditProject project,
            com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo captionInfo) {
        com.meicam.sdk.NvsFx fx = project.getCaptionFx(captionInfo);
        if (fx != null) return fx;
        long inUs = captionInfo.getInPointMs() * 1000L;
        long durationUs = (captionInfo.getOutPointMs() - captionInfo.getInPointMs()) * 1000L;
        if (captionInfo instanceof com.synerix.android.media.editorbase.base.caption.CaptionInfo) {
            fx = project.addModularCaption(captionInfo, inUs, durationUs);
        } else if (captionInfo instanceof com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo) {
            String id = ((com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo) captionInfo).getTemplatePackageId();
            fx = project.addCompoundCaption(captionInfo, inUs, durationUs, id == null ? "" : id);
        }
        if (fx != null) captionInfo.configureCaption(fx);
        return fx;
    }

    /**
     * The same as f: the callers (a restored project on export, the cover's copy, a template's
     * project) set the caption list and then put each caption on the timeline through it.
     */
    public static com.meicam.sdk.NvsFx e(com.synerix.android.media.editorbase.meishe.MediaEditProject project,
            com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo captionInfo) {
        return f(project, captionInfo);
    }

    /**
     * Finishes a compound caption made from the template folder at path (the folder, or a file in
     * it): the template's own font files are registered and given to the text items that name no
     * font. Then done runs, whether or not there was a caption.
     */
    public static void E(com.meicam.sdk.NvsCompoundCaption caption, String path,
            kotlin.jvm.functions.Function0<kotlin.Unit> done) {
        if (caption != null && path != null) {
            File dir = new File(path);
            if (dir.isFile()) dir = dir.getParentFile();
            File[] files = dir == null ? null : dir.listFiles();
            String family = null;
            if (files != null) {
                java.util.Arrays.sort(files);
                for (File f : files) {
                    String name = f.getName().toLowerCase(java.util.Locale.ROOT);
                    if (f.isFile() && (name.endsWith(".ttf") || name.endsWith(".otf"))) {
                        family = com.meicam.sdk.NvsStreamingContext.getInstance()
                                .registerFontByFilePath(f.getAbsolutePath());
                        break;
                    }
                }
            }
            if (family != null && !family.isEmpty()) {
                for (int i = 0; i < caption.getCaptionCount(); i++) {
                    String current = caption.getFontFamily(i);
                    if (current == null || current.isEmpty()) caption.setFontFamily(i, family);
                }
            }
        }
        if (done != null) done.invoke();
    }
}
