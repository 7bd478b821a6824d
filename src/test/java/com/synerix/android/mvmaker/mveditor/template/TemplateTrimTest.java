/*
 * Drives the template editor under Robolectric. openEditor fills the test media store with a
 * template picture and two camera pictures and blocks until a template project is built from them.
 * It then starts the edit activity on that project and pumps its main looper. Each test works one
 * editor panel through real clicks, scrolls or touches, pumps again with
 * MaterialSelectActivityTest.run, and then reads the shared
 * StreamingProjectManager.currentProject. Trim is checked on the clip's trim points, crop on the
 * clip's and timeline clip's transform, the preview bar on the timeline position, and a tapped
 * clip on playback.
 */
package com.synerix.android.mvmaker.mveditor.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.bean.TemplateProjectBuilderKt;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.TemplateCropFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateVideoTrimFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.DeviceMediaStore;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivityTest;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivityTest;
import com.synerix.android.mvmaker.mveditor.ui.video.ProjectType;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class TemplateTrimTest {

    /**
     * Builds a picture clip for a template slot, with mapIndex set to the slot number. The source
     * is given 300000 ms but the clip only 3000 ms of trim out, so a trim can slide that 3 s
     * window deep into the source.
     */
    static MediaInfo picture(File file, int slot) {
        MediaInfo media = new MediaInfo();
        media.setLocalPath(file.getAbsolutePath());
        media.setMediaType(1);
        media.setDurationMs(300000);
        media.setTrimOutMs(3000);
        media.setMapIndex(slot);
        return media;
    }

    /**
     * Opens the editor on a two-slot template whose slots hold beach.png (slot 0) and dog.png
     * (slot 1). install must run before any addImage so the inserts reach the test provider. The
     * captions go into the written template.
     */
    public static TemplateEditActivity openEditor(CaptionInfo... captions) throws Exception {
        DeviceMediaStore.install();
        MaterialTemplateSelectActivityTest.writeTemplate(DeviceMediaStore.addImage("empty.png", "Template", 1), captions);
        ArrayList<MediaInfo> chosen = new ArrayList<>();
        chosen.add(picture(DeviceMediaStore.addImage("beach.png", "Camera", 2), 0));
        chosen.add(picture(DeviceMediaStore.addImage("dog.png", "Camera", 3), 1));
        // runBlocking returns only once buildTemplateProject has finished, so the project exists
        // before the activity is started with the same "tpl-1" id.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TemplateProjectBuilderKt.buildTemplateProject("tpl-1", chosen, ProjectType.TemplateProject, false, false, continuation));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class)
                .putExtra("template_id", "tpl-1");
        // setup() moves the activity through create, start and resume, and the ten run steps that
        // follow let its posted work settle.
        TemplateEditActivity editor = Robolectric.buildActivity(TemplateEditActivity.class, intent).setup().get();
        MaterialSelectActivityTest.run(editor, 10);
        return editor;
    }

    @Test
    public void aTemplateClipIsTrimmedInTheTemplateEditor() throws Exception {
        TemplateEditActivity editor = openEditor();
        TemplateEditFragment edit = (TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit");
        MediaInfo clip = edit.getSelectedMediaInfo();
        // The selected clip is the same object as slot 0's entry in the project, so later edits to
        // clip can be read straight from it.
        assertSame(StreamingProjectManager.currentProject.mediaInfos.get(0), clip);

        // Trim: the panel opens on the selected clip; the track is dragged and the trim confirmed.
        edit.binding.tvTrim.performClick();
        // Pumps the looper so the trim panel's fragment transaction commits before it is looked up
        // by tag.
        MaterialSelectActivityTest.run(editor, 10);
        TemplateVideoTrimFragment panel =
                (TemplateVideoTrimFragment) editor.getSupportFragmentManager().findFragmentByTag("template_trim_video");
        assertNotNull(panel);
        assertSame(clip, panel.mediaInfo);
        // A 100 px scroll of the track becomes a positive scroll time, and confirming turns that
        // time into the new trim-in.
        panel.getTrackContainer().getValue().scrollTo(100, 0);
        MaterialSelectActivityTest.run(editor, 5);
        long scrolledMs = panel.getScrollTimeMs();
        assertTrue(scrolledMs > 0);
        panel.binding.ivConfirm.performClick();
        MaterialSelectActivityTest.run(editor, 10);

        // The clip keeps its 3 s on the timeline and now starts scrolledMs into the picture.
        assertEquals(scrolledMs, clip.getTrimInMs());
        assertEquals(scrolledMs + 3000, clip.getTrimOutMs());
        assertEquals(3000, clip.getOutPointMs() - clip.getInPointMs());
    }

    @Test
    public void aSlotsClipIsTurnedAndFlippedInTheCropPanelAndItsConfirmClosesIt() throws Exception {
        TemplateEditActivity editor = openEditor();
        TemplateEditFragment edit = (TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit");
        MediaInfo clip = edit.getSelectedMediaInfo();
        edit.binding.tvCrop.performClick();
        MaterialSelectActivityTest.run(editor, 10);
        TemplateCropFragment panel = (TemplateCropFragment) editor.getSupportFragmentManager().findFragmentByTag("template_crop");
        assertEquals(clip.getLocalPath(), panel.mediaInfo.getLocalPath());
        // The activity's back button is hidden while the crop panel is open. Confirming brings it
        // back and leaves export enabled.
        assertEquals(View.GONE, editor.findViewById(R.id.ivBack).getVisibility());

        // A quarter turn (it animates), a flip, then confirm.
        panel.binding.getRoot().findViewById(R.id.iv_rotate).performClick();
        // Twenty steps (2 s of looper time) let the rotation animation finish before the flip is
        // clicked.
        MaterialSelectActivityTest.run(editor, 20);
        panel.binding.getRoot().findViewById(R.id.iv_flip).performClick();
        panel.binding.getRoot().findViewById(R.id.iv_confirm).performClick();
        MaterialSelectActivityTest.run(editor, 10);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("template_crop"));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ivBack).getVisibility());
        assertTrue(editor.findViewById(R.id.flExport).isEnabled());

        // The slot's clip keeps the turn and the flip, and so does its engine clip; the other slot is untouched.
        assertEquals(-90f, clip.getTransform2DInfo().getRotationZ(), 0f);
        assertTrue(clip.getTransform2DInfo().getScaleX() < 0);
        com.meicam.sdk.NvsVideoTrack track = StreamingProjectManager.currentProject.getTimeline().getVideoTrackByIndex(0);
        com.meicam.sdk.NvsVideoFx turned = clipfx.ClipEffectHelper.findTransform2DFx(track.getClipByIndex(0));
        assertEquals(90.0, turned.getFloatValAtTime("Rotation", 0L), 0.0);
        assertTrue(turned.getFloatValAtTime("Scale X", 0L) < 0);
        // Slot 1's clip still has no rotation, so the edit reached only the selected slot.
        assertEquals(0f, StreamingProjectManager.currentProject.mediaInfos.get(1).getTransform2DInfo().getRotationZ(), 0f);
    }

    @Test
    public void theLoadedPreviewShowsItsLengthAndADragOnItsBarSeeks() throws Exception {
        TemplateEditActivity editor = openEditor();
        android.widget.SeekBar bar = editor.findViewById(R.id.seekbarPreview);
        // The timeline duration is in microseconds. Dividing by 1000 gives milliseconds, the unit
        // of both the bar's max and the end-time label.
        long duration = StreamingProjectManager.currentProject.getTimeline().getDuration() / 1000;
        assertEquals(duration, bar.getMax());
        assertEquals(com.synerix.android.mvmaker.mveditor.export.preview.TimeFormatUtils.formatTimeWithMillis(duration),
                ((android.widget.TextView) editor.findViewById(R.id.tvEndTimer)).getText().toString());

        // A tap on the bar's middle seeks the template to where the bar shows (past its default 100 ms).
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down followed by an up at the same point 50 ms later makes a tap rather than a drag.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        MaterialSelectActivityTest.run(editor, 2);
        assertTrue(bar.getProgress() > 100);
        // Matching the project's position to the bar shows the seek reached the timeline, not just
        // the bar.
        assertEquals(bar.getProgress(), StreamingProjectManager.currentProject.getTimelinePositionMs());
    }

    @Test
    public void aTappedClipPlaysFromItsStart() throws Exception {
        TemplateEditActivity editor = openEditor();
        TemplateEditFragment edit = (TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit");
        MediaInfo second = StreamingProjectManager.currentProject.mediaInfos.get(1);
        ((app.databinding.RoundedLabelBinding) androidx.databinding.DataBindingUtil.getBinding(edit.binding.rvMedia.getChildAt(1))).container.performClick();
        MaterialSelectActivityTest.run(editor, 2);
        assertTrue(com.synerix.android.media.editorbase.meishe.StreamingContextController.isPlaying());
        long at = StreamingProjectManager.currentProject.getTimelinePositionMs();
        // Two steps of playback leave the position inside the second clip's [in, out) range, so
        // play began at that clip's in point.
        assertTrue(at >= second.getInPointMs() && at < second.getOutPointMs());
    }
}
