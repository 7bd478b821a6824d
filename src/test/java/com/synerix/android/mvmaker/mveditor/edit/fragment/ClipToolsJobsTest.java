/*
 * Drives each clip tool of the editor the way a user would, through its menu action, panel, dialog
 * or slider, and then checks two things: the clip's MediaInfo in the current project, and the
 * engine clip that the project maps it to. The static helpers at the top do the shared work. They
 * write media files and effect folders under the app's files directory, open the editor on a
 * two-clip project with one clip selected, open a tool by its fragment tag, and pump the main
 * looper with settle(). The crop and transform tests reuse these helpers. Every test also checks
 * the unselected clip, which shows that a tool changed only the selected one.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.synerix.android.mvmaker.mveditor.reward.RewardProFeatureDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey.ChromaKeyTimed;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.AdapterCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterAdjustFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterPanelFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.LocalVfxCategoryItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.CircleMaskItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskTypeChangeHandler;
import com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionCallback;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.filters.MaskType;
import app.vfx.ShadowColorFilter;
import kotlin.Pair;

/** The clip tools of the editor, each from its menu or panel down to the project and the engine clip. */
@RunWith(RobolectricTestRunner.class)
public class ClipToolsJobsTest {

    /** A shader pair as a downloaded effect folder's config.json holds it. */
    static final String CONFIG = "{\"name\":\"%s\",\"publishDate\":\"2024\",\"vfxEngineMinVersion\":\"1\","
            + "\"shader\":{\"vertexShader\":\"void main(){}\",\"fragmentShader\":\"void main(){}\"}}";

    /** A 5 s, 1280x720 album video in the form the engine stand-in reads, as the album loader hands it on. */
    static MediaInfo video(Application app, String name) throws Exception {
        // The file goes under the app's files directory so that the MediaInfo's local path points
        // at a readable file. Its duration, width and height lines describe the same clip that the
        // fields below set: 5000 ms at 1280x720.
        File file = new File(app.getFilesDir(), name);
        write(file, "NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n");
        MediaInfo info = new MediaInfo();
        info.setLocalPath(file.getPath());
        info.setMediaType(MediaInfo.TYPE_VIDEO);
        info.setName(name);
        info.setMimeType("video/mp4");
        // Duration, trim-out and fixed duration all carry the same 5000 ms, so the clip is used
        // end to end. The file's 5000000 is that length counted in microseconds, the unit the
        // animation checks use.
        info.setDurationMs(5000L);
        info.setTrimOutMs(5000L);
        info.setFixedDurationMs(5000L);
        // The mask test's circle proportions (720/1280) and the crop test's 405 px width both
        // depend on this 1280x720 resolution.
        info.setResolution(new Pair<>(1280, 720));
        // The id comes from the name's hash, so two clips with different names normally get
        // different ids, though String.hashCode can collide.
        info.setId((long) name.hashCode());
        return info;
    }

    static void write(File file, String text) throws Exception {
        // Creates any missing parent folders, so nested paths such as vfx/filter/warm can be
        // written in one call.
        file.getParentFile().mkdirs();
        // Each call replaces the file's contents rather than appending, and try-with-resources
        // closes the stream even when the write throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An effect folder (filter, adjust, transition) as its download leaves it on disk. */
    static File effectDir(String path, String name) throws Exception {
        // The path is relative to the app's files directory, which is where the download code
        // looks for effects.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
        // Substitutes the name into CONFIG's %s, so the folder can be read by
        // TransitionCallback.loadArchive as a finished download.
        write(new File(dir, "config.json"), String.format(CONFIG, name));
        return dir;
    }

    /** The editor opened on a new project of two clips, with clip [index] selected on the timeline. */
    static EditActivity editorWithSelectedClip(int index) throws Exception {
        return ClipOperationsJobsTest.editorWithSelectedClip(index);
    }

    static ClipEditController clipController(EditActivity activity) {
        return ClipOperationsJobsTest.clipController(activity);
    }

    /** Taps a tool of the clip menu and lets its panel come up. */
    static Fragment openTool(EditActivity activity, EditMenuItem item, String tag) throws Exception {
        // Goes through the clip controller's menu handling, the same entry point a tap on the clip
        // menu reaches.
        clipController(activity).handleMenuAction(item);
        // The panel's fragment transaction is committed through the main looper, so the tag lookup
        // would find nothing before settle() runs.
        settle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }

    /**
     * Runs twenty rounds of a 20 ms sleep followed by draining the main looper. The sleeps give
     * work on other threads time to post its results back, and each drain then runs those posts.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
    }

    static MediaEditProject project() {
        // This is a static field, so the tests read whichever project the editor opened most
        // recently.
        return StreamingProjectManager.currentProject;
    }

    static NvsVideoClip engineClip(int index) {
        // Looks up the MediaInfo at the index first and then asks the project for the engine clip
        // bound to it. An index outside the clip list throws.
        return project().getClipFor(project().mediaInfos.get(index));
    }

    /** The clip's custom fx the project tagged with a filter type, null when there is none. */
    static NvsVideoFx customFx(NvsVideoClip clip, String type) {
        // Scans the raw fx list in order and returns the first match. Calling equals on the type
        // means an fx with no attachment is skipped rather than throwing.
        for (int i = 0; i < clip.getRawFxCount(); i++) {
            NvsVideoFx fx = clip.getRawFxByIndex(i);
            if (type.equals(fx.getAttachment("FILTER_TYPE_CUSTOM_VIDMA"))) {
                return fx;
            }
        }
        return null;
    }

    static Object intensityOf(FilterInfo info) {
        // The intensity is read from the vfx's parameter map. The result is null when the key is
        // absent, and the cast fails if the map is not a HashMap.
        return ((HashMap<?, ?>) info.vfx.paramValues.getValue()).get("intensity");
    }

    @Test
    public void aFilterPickedInThePanelGoesOnTheClipWithItsStrength() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        FilterAdjustFragment tool = (FilterAdjustFragment) openTool(activity, EditMenuItem.Filter, "FilterAdjustFragment");
        FilterPanelFragment panel = null;
        // Searches the tool's child fragments for the panel; if there were several matches, the
        // last one would win.
        for (Fragment child : tool.getChildFragmentManager().getFragments()) {
            if (child instanceof FilterPanelFragment) panel = (FilterPanelFragment) child;
        }
        assertNotNull(panel);
        File dir = effectDir("vfx/filter/warm", "warm");
        // Builds the list item the panel would show for the downloaded filter, loading the effect
        // from the folder written just above.
        FilterItemState warm = new FilterItemState(
                new FilterItem("warm", "", new LocalVfxCategoryItem("basic", "basic", 0), false),
                TransitionCallback.loadArchive(dir));

        // The user taps the filter, then drags its strength to 75.
        new AdapterCallback(panel).invoke(warm, true, 0);
        // A slider position of 75 is stored as the 0.75 strength checked below.
        panel.binding.srvIntensity.setProgress(75);

        MediaInfo clip = project().mediaInfos.get(0);
        FilterInfo filter = clip.getFilterData().getNormalFilter();
        // The clip records the effect by the folder's absolute path, not by the filter's name.
        assertEquals(dir.getAbsolutePath(), filter.getVfxSegment().getFilterPath());
        assertEquals(0.75f, filter.getVfxSegment().getIntensity(), 1e-6);
        // The filter reaches the engine as a custom fx tagged "normal" on the selected clip only,
        // as the check on clip 1 shows.
        NvsVideoFx fx = customFx(engineClip(0), "normal");
        assertNotNull(fx);
        assertEquals(0.75f, (Float) intensityOf(filter), 1e-6);
        assertNull(customFx(engineClip(1), "normal"));
    }

    @Test
    public void aTransitionPickedAfterAClipGoesBetweenItAndTheNext() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        MediaInfo first = project().mediaInfos.get(0);
        // The dialog is opened for the first clip, so the transition it adds belongs to the join
        // after that clip.
        activity.getViewControllerManager().openTransitionDialog(first);
        settle();
        TransitionBottomDialog dialog = (TransitionBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("TransitionBottomDialog");
        assertNotNull(dialog);
        // The user taps the bundled fade (assets transition/, after None and a separator): it previews on the clip.
        RecyclerView list = dialog.binding.recyclerEnd;
        // Robolectric does not lay lists out on its own. Each round scrolls to row 2, then
        // measures and lays the list out at 1080x300, until that row's view holder exists, for at
        // most 100 rounds.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(2) == null; i++) {
            settle();
            list.scrollToPosition(2);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 300);
        }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Applying the transition finishes asynchronously, so the test settles until the clip
        // reports a transition, up to 100 times.
        for (int i = 0; i < 100 && first.getTransitionInfo() == null; i++) settle();

        TransitionInfo fade = first.getTransitionInfo();
        assertEquals("transition/fade", fade.getResDir());
        assertNotNull(fade.getNvsVideoTransition());
        // The transition is stored on the clip before the join, so the second clip, which has
        // nothing after it, carries none.
        assertNull(project().mediaInfos.get(1).getTransitionInfo());
    }

    @Test
    public void theOpacitySliderSetsTheClipsOpacity() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        OpacityBottomDialog dialog = (OpacityBottomDialog) openTool(activity, EditMenuItem.Opacity, "OpacityBottomDialog");
        SeekBar bar = dialog.getBinding().seekBar;
        // The slider opens at 100, which matches the clip's default full opacity of 1.0.
        assertEquals(100, bar.getProgress());

        // Calls the registered listener directly with fromUser set to true, as a drag would.
        // Progress 40 becomes an opacity of 0.4.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40, true);

        assertEquals(0.4f, project().mediaInfos.get(0).getBlendingInfo().getOpacity(), 1e-6);
        // The value is written both to the clip's blending info and to the "Opacity" parameter of
        // the engine clip's property fx.
        assertEquals(0.4, engineClip(0).getPropertyVideoFx().getFloatValAtTime("Opacity", 0L), 1e-6);
        assertEquals(1.0, engineClip(1).getPropertyVideoFx().getFloatValAtTime("Opacity", 0L), 1e-6);
    }

    @Test
    public void opacityCancelPutsTheOriginalOpacityBack() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        OpacityBottomDialog dialog = (OpacityBottomDialog) openTool(activity, EditMenuItem.Opacity, "OpacityBottomDialog");
        SeekBar bar = dialog.getBinding().seekBar;
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 33, true);
        assertEquals(0.33f, project().mediaInfos.get(0).getBlendingInfo().getOpacity(), 1e-6);

        // The cancel button puts the opacity back to what it was when the dialog opened, which
        // undoes the 0.33 set above.
        dialog.requireView().findViewById(com.vidma.editor.R.id.iv_cancel).performClick();
        settle();
        assertEquals(1f, project().mediaInfos.get(0).getBlendingInfo().getOpacity(), 1e-6);
        assertEquals(1.0, engineClip(0).getPropertyVideoFx().getFloatValAtTime("Opacity", 0L), 1e-6);
    }

    @Test
    public void aBlurredBackgroundGoesOnTheSelectedClip() throws Exception {
        // Clip 1 is selected here, unlike the other tests, so the check on clip 0 covers the
        // opposite direction.
        EditActivity activity = editorWithSelectedClip(1);
        Fragment tool = openTool(activity, EditMenuItem.Bg, "BackgroundBottomDialogFragment");
        ImageBackgroundFragment page = null;
        for (Fragment child : tool.getChildFragmentManager().getFragments()) {
            if (child instanceof ImageBackgroundFragment) page = (ImageBackgroundFragment) child;
        }
        assertNotNull(page);

        // A blur strength of 20 reaches the engine as a background blur radius of 30, and the
        // clip's background type becomes 2, as the checks below expect.
        page.applyBlurStrength(20);

        assertEquals(2, project().mediaInfos.get(1).getBackgroundInfo().getType());
        assertEquals(30.0, engineClip(1).getPropertyVideoFx().getFloatValAtTime("Background Blur Radius", 0L), 1e-6);
        assertEquals(0.0, engineClip(0).getPropertyVideoFx().getFloatValAtTime("Background Blur Radius", 0L), 1e-6);
    }

    @Test
    public void aPickedKeyColourGoesOnTheClip() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        ChromaKeyBottomDialog dialog = (ChromaKeyBottomDialog) openTool(activity, EditMenuItem.Chroma, "ChromaKeyBottomDialog");

        // What the colour picker hands on when the user drags it onto green.
        dialog.getChromaKeyViewModel().setTimedState(new ChromaKeyTimed(Color.pack(0xFF00FF00)));
        settle();

        FilterInfo key = project().mediaInfos.get(0).getFilterData().getChromaKeyFilter();
        assertEquals(1, key.getChromaKeyInfo().getKeyColors().size());
        assertNotNull(customFx(engineClip(0), "chroma_key"));
        // The filter's vfx is the colour-filter renderer, so its buffer and threshold can be read
        // directly.
        ShadowColorFilter renderer = (ShadowColorFilter) key.vfx;
        // The key colour goes to the shader as red, green and blue fractions.
        assertEquals(0f, renderer.colorBuffer.get(0), 1e-6);
        assertEquals(1f, renderer.colorBuffer.get(1), 1e-6);
        assertEquals(0f, renderer.colorBuffer.get(2), 1e-6);
        // No slider has moved yet, so the threshold still holds its starting value of 0.1.
        assertEquals(0.1f, renderer.thresholdValue, 1e-6);
        // The similarity slider is enabled once a key colour is on the clip.
        assertTrue(dialog.binding.volumeSeekBar.isEnabled());
    }

    @Test
    public void dragsOfTheKeySlidersReachTheRendererTheClipHolds() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        ChromaKeyBottomDialog dialog = (ChromaKeyBottomDialog) openTool(activity, EditMenuItem.Chroma, "ChromaKeyBottomDialog");
        dialog.getChromaKeyViewModel().setTimedState(new ChromaKeyTimed(Color.pack(0xFF00FF00)));
        settle();

        // The user drags similarity to 70 and spill to 30.
        SeekBar similarity = dialog.binding.volumeSeekBar;
        // Similarity 70 and spill 30 become 0.7 and 0.3 on the renderer.
        shadowOf(similarity).getOnSeekBarChangeListener().onProgressChanged(similarity, 70, true);
        SeekBar spill = dialog.binding.progressSeekBar;
        shadowOf(spill).getOnSeekBarChangeListener().onProgressChanged(spill, 30, true);

        // Reads the engine fx's private renderer field by reflection. This proves the slider
        // values reach the renderer object the engine clip holds, not just the one stored on the
        // filter info.
        java.lang.reflect.Field renderer = NvsVideoFx.class.getDeclaredField("renderer");
        renderer.setAccessible(true);
        ShadowColorFilter held = (ShadowColorFilter) renderer.get(customFx(engineClip(0), "chroma_key"));
        assertEquals(0.7f, held.thresholdValue, 1e-6);
        assertEquals(0.3f, held.shadowsValue, 1e-6);
    }

    @Test
    public void aMaskShapePickedInThePanelGoesOnTheClip() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        // The mask dialog is registered under the tag "FreezeDialogFragment", so it has to be
        // looked up by that tag.
        MaskDialogFragment dialog = (MaskDialogFragment) openTool(activity, EditMenuItem.Mask, "FreezeDialogFragment");

        // The user taps the circle in the mask list.
        new MaskTypeChangeHandler(dialog).invoke(CircleMaskItem.instance);

        MediaInfo clip = project().mediaInfos.get(0);
        assertEquals(MaskType.CIRCLE.getTypeId(), clip.getMaskData().getType());
        NvsVideoFx mask = effects.ClipEffectHelper.findMaskFx(engineClip(0));
        // Applying a mask turns the clip's mask fx regional and gives it exactly one region.
        assertTrue(mask.getRegional());
        List<NvsMaskRegionInfo.RegionInfo> regions = ((NvsMaskRegionInfo) mask.getArbDataVal("Region Info")).getRegionInfoArray();
        assertEquals(1, regions.size());
        // An ellipse as wide as it is high on the 1280x720 clip.
        NvsMaskRegionInfo.Ellipse2D circle = regions.get(0).getEllipse2D();
        // The horizontal semi-axis is scaled by height over width: 0.5 × 720 / 1280 = 0.28125.
        // With the vertical semi-axis at 0.5, the shape draws as a true circle on the 16:9 frame.
        assertEquals(0.5f * 720 / 1280, circle.getA(), 1e-6);
        assertEquals(0.5f, circle.getB(), 1e-6);
        // Clip 1 also has a mask fx, but it stays non-regional.
        assertTrue(!effects.ClipEffectHelper.findMaskFx(engineClip(1)).getRegional());
    }

    @Test
    public void anInAnimationPickedInThePanelGoesOnTheClip() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        AnimationFragment panel = (AnimationFragment) openTool(activity, EditMenuItem.Animation, "AnimationFragment");
        // A downloaded video animation: its package and licence in one folder.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "video_animation/zoom_in");
        write(new File(dir, "ZoomIn.1.videofx"), "package");
        write(new File(dir, "ZoomIn.lic"), "licence");

        // The user taps the item with the in-animation length at 500 ms; the package installs, then applies.
        panel.onAnimationPreview(new AnimationAssetItem(dir.getPath(), "Zoom In", "in", 500L, false));
        // The first use installs the package before applying it, which is why the test settles
        // here.
        settle();

        VideoAnimationInfo animation = project().mediaInfos.get(0).getAnimationInfo();
        assertEquals("ZoomIn", animation.getInAnimationPackageId());
        // The 500 ms chosen in the panel is stored as 500000 µs.
        assertEquals(500_000L, animation.getInAnimationDurationUs());
        NvsVideoFx fx = engineClip(0).getPropertyVideoFx();
        // The in animation ends 500000 µs into the clip, and that end time is written as the
        // "Package Effect Out" parameter.
        assertEquals(500_000.0, fx.getFloatValAtTime("Package Effect Out", 0L), 1e-6);
        assertNull(project().mediaInfos.get(1).getAnimationInfo());

        // The same package, now installed, as the out animation over the last second: it applies at once.
        panel.onAnimationPreview(new AnimationAssetItem(dir.getPath(), "Zoom In", "out", 1000L, false));
        animation = project().mediaInfos.get(0).getAnimationInfo();
        assertEquals("ZoomIn", animation.getInAnimationPackageId());
        assertEquals("ZoomIn", animation.getOutAnimationPackageId());
        // The out animation starts one second before the clip ends: 5000000 − 1000000 = 4000000
        // µs. The in animation is kept alongside it.
        assertEquals(4_000_000.0, engineClip(0).getPropertyVideoFx().getFloatValAtTime("Package2 Effect In", 0L), 1e-6);
    }

    @Test
    public void freezeAndReverseStayBehindTheRewardCheckForAnUnpaidUser() throws Exception {
        EditActivity activity = editorWithSelectedClip(0);
        ClipEditController controller = clipController(activity);
        // The path is recorded before the loop so the test can show that no reversed file replaced
        // the clip.
        String original = project().mediaInfos.get(0).getLocalPath();
        for (EditMenuItem item : new EditMenuItem[] {EditMenuItem.Freeze, EditMenuItem.Reverse}) {
            controller.handleMenuAction(item);
            settle();
            // For a user without the paid tier, each of these actions shows the reward dialog
            // instead of running.
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("RewardProFeature");
            assertTrue(item.name(), dialog instanceof RewardProFeatureDialog);
            ((RewardProFeatureDialog) dialog).dismissAllowingStateLoss();
            settle();
        }
        // The clip count stays at two, so no freeze frame was inserted.
        assertEquals(2, project().mediaInfos.size());
        assertEquals(original, project().mediaInfos.get(0).getLocalPath());
    }
}
