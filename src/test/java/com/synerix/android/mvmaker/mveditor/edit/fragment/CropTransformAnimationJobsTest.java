/*
 * Tests the crop panel, the transform panel's rulers and opacity entry, and the animation list,
 * each driven through the views a user touches. The results are checked on the clip's stored
 * transform, background, blending and animation info, and on the engine clip's property or mask
 * fx. Editor setup, settle() and the project and engine lookups come from ClipToolsJobsTest, and
 * the menu buttons come from ClipOperationsJobsTest. The local helpers open the crop fragment,
 * bring a list row into view, drag a ScaleRuler with synthesized touches, and search a view tree
 * for an animation list.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;
import com.meicam.sdk.NvsVideoFx;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.Transform2DInfo;
import com.synerix.android.media.editorbase.base.VideoAnimationInfo;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.controller.LiveWindowViewController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationBindingViewHolder;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.CropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformOpacityFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformRotationFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformSizeFragment;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper;
import com.synerix.android.mvmaker.mveditor.edit.view.ScaleRuler;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Crop, transform and clip animation, each from its panel's own views down to the clip and the engine. */
@RunWith(RobolectricTestRunner.class)
public class CropTransformAnimationJobsTest {

    static CropFragment openCrop(EditActivity activity) throws Exception {
        // Sends Crop to every LiveWindowViewController among the handlers. If none is present,
        // nothing opens and the assert below fails.
        for (Object handler : activity.getViewControllerManager().handlers) {
            if (handler instanceof LiveWindowViewController) {
                ((LiveWindowViewController) handler).handleMenuAction(EditMenuItem.Crop);
            }
        }
        ClipToolsJobsTest.settle();
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CROP");
        assertNotNull(crop);
        return crop;
    }

    /** The row at [position] of [list], scrolled into view. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Robolectric does not lay views out, so the list is scrolled, measured and laid out at
        // 1080x400 by hand. The result is null if the row is still not bound, and the callers
        // dereference it directly.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the ratio at [position] of the crop panel's list, then the button [buttonId]. */
    static void pickRatioAndTap(CropFragment crop, int position, int buttonId) throws Exception {
        // Taps the ratio row and settles so the choice registers before the button is pressed.
        row(crop.requireView().findViewById(R.id.rvRatio), position).itemView.performClick();
        ClipToolsJobsTest.settle();
        crop.requireView().findViewById(buttonId).performClick();
        ClipToolsJobsTest.settle();
    }

    @Test
    public void aRatioConfirmedInTheCropPanelCropsTheClipAndCancelOrAnUnchangedConfirmKeepsIt() throws Exception {
        EditActivity activity = ClipToolsJobsTest.editorWithSelectedClip(0);
        CropFragment crop = openCrop(activity);
        // Position 1 of the ratio list is 9:16.
        pickRatioAndTap(crop, 1, R.id.iv_confirm);   // 9:16

        // Confirming removes the crop fragment.
        assertFalse(crop.isAdded());
        Transform2DInfo info = ClipToolsJobsTest.project().mediaInfos.get(0).getTransform2DInfo();
        assertEquals(9f / 16f, info.getRatioValue(), 1e-4f);
        // The engine clip's mask takes the crop region.
        float[] region = info.getRegionData();
        // The crop region is stored as interleaved x,y pairs. The loop checks that each of the
        // four corners matches the corresponding point of the mask fx's first region.
        List<NvsPosition2D> points = ((NvsMaskRegionInfo) effects.ClipEffectHelper.findMaskFx(ClipToolsJobsTest.engineClip(0))
                .getArbDataVal("Region Info")).getRegionInfoArray().get(0).getPoints();
        for (int i = 0; i < 4; i++) {
            assertEquals(region[2 * i], points.get(i).x, 1e-4f);
            assertEquals(region[2 * i + 1], points.get(i).y, 1e-4f);
        }
        // The unselected clip has no region at all.
        assertNull(ClipToolsJobsTest.project().mediaInfos.get(1).getTransform2DInfo().getRegionData());

        // ✗ after picking 1:1 leaves the clip as it was.
        crop = openCrop(activity);
        // Picking 1:1 at position 2 and then cancelling leaves the stored ratio at 9:16.
        pickRatioAndTap(crop, 2, R.id.iv_cancel);
        assertFalse(crop.isAdded());
        assertEquals(9f / 16f, ClipToolsJobsTest.project().mediaInfos.get(0).getTransform2DInfo().getRatioValue(), 1e-4f);

        // ✓ with no change keeps the region.
        crop = openCrop(activity);
        // Confirming with nothing changed must write back the same region, not reset it.
        crop.requireView().findViewById(R.id.iv_confirm).performClick();
        ClipToolsJobsTest.settle();
        assertArrayEquals(region, ClipToolsJobsTest.project().mediaInfos.get(0).getTransform2DInfo().getRegionData(), 1e-4f);
    }

    @Test
    public void aCropAfterATransformCropsTheClipToItsRatio() throws Exception {
        EditActivity activity = ClipToolsJobsTest.editorWithSelectedClip(0);
        // Idling one second of looper time gets past the menu buttons' double-tap guard.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the menu buttons' double-tap guard
        ClipOperationsJobsTest.menuButton(activity, EditMenuItem.Transform).performClick();
        ClipToolsJobsTest.settle();
        ((TransformContainer) activity.getSupportFragmentManager().findFragmentByTag("TransformContainer")).binding.ivSecond.performClick();
        ClipToolsJobsTest.settle();

        // The preview sits above the timeline again; a 9:16 crop cuts 405 of the video's 1280 px width.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        ClipOperationsJobsTest.menuButton(activity, EditMenuItem.Crop).performClick();
        ClipToolsJobsTest.settle();
        pickRatioAndTap((CropFragment) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CROP"), 1, R.id.iv_confirm);
        float[] region = ClipToolsJobsTest.project().mediaInfos.get(0).getTransform2DInfo().getRegionData();
        // Coordinates span −1 to 1 across the 1280 px width. A 9:16 crop of the 720 px height is
        // 720 × 9 / 16 = 405 px wide, so its edges sit at ±405/1280 and the top edge stays at 1.
        assertEquals(-405f / 1280f, region[0], 0.01f);
        assertEquals(405f / 1280f, region[2], 0.01f);
        assertEquals(1f, region[1], 1e-4f);
    }

    /** Drags [ruler] by [scaleSteps] of its scale (to the left: higher values) and lets it report; it keeps the width it was laid out at. */
    public static void drag(ScaleRuler ruler, float scaleSteps) {
        // Falls back to a width of 1000 when the ruler has not been laid out.
        int width = ruler.getWidth() > 0 ? ruler.getWidth() : 1000;
        ruler.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, width, 100);
        // Drawing needs a canvas; this bitmap has the ruler's own size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, 100, Bitmap.Config.ARGB_8888));
        ruler.draw(canvas);   // the ruler reports the value it stands at when drawn
        // Moving left raises the value, hence the minus sign. The distance is the number of steps
        // times the ruler's scale count times its gap.
        float dx = -scaleSteps * ruler.getScaleCount() * ruler.getScaleGap();
        long t = SystemClock.uptimeMillis();
        // The touch goes down at x=500 and moves and lifts at 500+dx. The ruler is drawn after the
        // move and after the lift so that it reports each position.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 50f, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 500f + dx, 50f, 0));
        ruler.draw(canvas);
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 500f + dx, 50f, 0));
        ruler.draw(canvas);
    }

    @Test
    public void aRotationAndAScaleFromTheTransformRulersReachTheClip() throws Exception {
        EditActivity activity = ClipToolsJobsTest.editorWithSelectedClip(0);
        TransformContainer panel = (TransformContainer) ClipToolsJobsTest.openTool(activity, EditMenuItem.Transform, "TransformContainer");
        // Tab 2 is rotation. The panel's pages are found by the tags "f" plus their position.
        panel.binding.tabLayout.getTabAt(2).view.performClick();   // rotation
        ClipToolsJobsTest.settle();
        TransformRotationFragment rotation = (TransformRotationFragment) panel.getChildFragmentManager().findFragmentByTag("f2");
        drag(rotation.binding.wheelView, 90f);
        panel.binding.tabLayout.getTabAt(1).view.performClick();   // size
        ClipToolsJobsTest.settle();
        TransformSizeFragment size = (TransformSizeFragment) panel.getChildFragmentManager().findFragmentByTag("f1");
        // Dragging the size ruler by 50 steps should end at 1.50x, which the label check below
        // confirms.
        drag(size.binding.wheelView, 50f);
        // Confirming commits both ruler values to the clip.
        panel.binding.ivSecond.performClick();   // confirm
        ClipToolsJobsTest.settle();

        assertEquals("90°", rotation.binding.tvValue.getText().toString());
        assertEquals("1.50x", size.binding.titleText.getText().toString());
        BackgroundInfo background = ClipToolsJobsTest.project().mediaInfos.get(0).getBackgroundInfo();
        // The label reads 90°, but the clip and the engine store −90, so the sign flips between
        // display and storage.
        assertEquals(-90f, background.getRotation(), 1e-3f);
        assertEquals(1.5f, background.getScaleX(), 1e-3f);
        NvsVideoFx fx = ClipToolsJobsTest.engineClip(0).getPropertyVideoFx();
        assertEquals(-90.0, fx.getFloatValAtTime("Rotation", 0L), 1e-3);
        assertEquals(1.5, fx.getFloatValAtTime("Scale X", 0L), 1e-3);
        // The unselected clip keeps a rotation of 0.
        assertEquals(0f, ClipToolsJobsTest.project().mediaInfos.get(1).getBackgroundInfo().getRotation(), 0f);
    }

    @Test
    public void anOpacityTypedInTheOpacityDialogReachesTheClipAndLeavesItsSize() throws Exception {
        EditActivity activity = ClipToolsJobsTest.editorWithSelectedClip(0);
        TransformContainer panel = (TransformContainer) ClipToolsJobsTest.openTool(activity, EditMenuItem.Transform, "TransformContainer");
        // Tab 3 is opacity. Tapping its value opens a dialog for entering a number.
        panel.binding.tabLayout.getTabAt(3).view.performClick();   // opacity
        ClipToolsJobsTest.settle();
        TransformOpacityFragment opacity = (TransformOpacityFragment) panel.getChildFragmentManager().findFragmentByTag("f3");
        opacity.binding.tvValue.performClick();
        ClipToolsJobsTest.settle();
        // The number is typed into the newest dialog's field, and the IME "done" action commits
        // it.
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.fdEditorView);
        field.setText("50");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ClipToolsJobsTest.settle();
        panel.binding.ivSecond.performClick();   // confirm
        ClipToolsJobsTest.settle();

        // The 50 typed in becomes an opacity of 0.5.
        assertEquals(0.5f, ClipToolsJobsTest.project().mediaInfos.get(0).getBlendingInfo().getOpacity(), 1e-3f);
        assertEquals(0.5, ClipToolsJobsTest.engineClip(0).getPropertyVideoFx().getFloatValAtTime("Opacity", 0L), 1e-3);
        // Setting opacity through the transform panel must leave the scale at 1.
        assertEquals(1f, ClipToolsJobsTest.project().mediaInfos.get(0).getBackgroundInfo().getScaleX(), 1e-3f);
    }

    /** The first RecyclerView under [view] whose adapter is an AnimationAdapter of [category]. */
    static RecyclerView animationList(View view, int category) {
        // Searches the view tree depth-first and returns the first RecyclerView, in child order,
        // whose AnimationAdapter has this category. Returns null if there is none.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof AnimationAdapter
                && ((AnimationAdapter) ((RecyclerView) view).getAdapter()).categoryId == category) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = animationList(((ViewGroup) view).getChildAt(i), category);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anInAnimationTappedInItsListIsStoredAsAnInAnimationAndShowsItsDurationBar() throws Exception {
        // The resource database lists one in animation.
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "res.db");
        // Builds a resource database with one VideoAnimation row of type 'in'.
        SQLiteDatabase sql = SQLiteDatabase.openOrCreateDatabase(db, null);
        sql.execSQL("CREATE TABLE VideoAnimation (id TEXT, name TEXT, coverUrl TEXT, resourceUrl TEXT, sort INTEGER,"
                + " vipState INTEGER, updatedAt TEXT, type TEXT, opId TEXT, online INTEGER)");
        sql.execSQL("INSERT INTO VideoAnimation VALUES ('a1', 'Zoom In', 'zoom_in', 'anim/zoom_in.zip', 1, 0, '', 'in', '', 1)");
        sql.close();
        // Points the app at this database and resets the helper so the next query reads the new
        // file.
        AppPrefs.setResDbPath(db.getPath());
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
        // The finally block clears the path and resets the helper again, so later tests do not
        // read this database.
        try {
            EditActivity activity = ClipToolsJobsTest.editorWithSelectedClip(0);
            AnimationFragment panel = (AnimationFragment) ClipToolsJobsTest.openTool(activity, EditMenuItem.Animation, "AnimationFragment");
            View root = panel.requireView();
            // The panel's root is laid out at 1080x1200 so that its lists can bind rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1200);
            // The user looks at the out animations first.
            panel.binding.tabLayout.getTabAt(1).view.performClick();
            ClipToolsJobsTest.settle();
            panel.binding.tabLayout.getTabAt(0).view.performClick();
            ClipToolsJobsTest.settle();
            RecyclerView list = animationList(root, 0);
            // Its package has been downloaded into the animation's folder.
            File dir = new File(((List<AnimationWrapper>) panel.getViewModel().animationsByType.get(0)).get(2).getResultName());
            ClipToolsJobsTest.write(new File(dir, "ZoomIn.1.videofx"), "package");
            ClipToolsJobsTest.write(new File(dir, "ZoomIn.lic"), "licence");

            ((AnimationBindingViewHolder) row(list, 2)).binding.closeIcon.performClick();
            ClipToolsJobsTest.settle();

            VideoAnimationInfo animation = ClipToolsJobsTest.project().mediaInfos.get(0).getAnimationInfo();
            assertEquals("ZoomIn", animation.getInAnimationPackageId());
            // Choosing only an in animation stores a plain in animation, not a combo and not an
            // out animation.
            assertFalse(animation.isComboAnimation());
            assertNull(animation.getOutAnimationPackageId());
            // Once an animation is on the clip, the panel shows its duration bar.
            assertTrue(panel.binding.seekBarRange.isShown());
        } finally {
            AppPrefs.setResDbPath(null);
            ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
        }
    }
}
