/*
 * Exercises captions in the editor under Robolectric. It checks duplicating and deleting a caption
 * through the preview rect's gesture handler, and applying bold and right alignment from the style
 * board. It also checks that undo and redo remove and restore a newly added caption. Each test
 * opens the editor through a helper shared with CaptionFragmentTest and creates a caption with the
 * NewText menu action. Where needed, it types "Hi" into the caption editor and taps the save
 * button, after which both the project's caption list and the engine timeline are checked.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meicam.sdk.NvsTimelineCaption;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CaptionBoardsJobsTest {

    @Test
    public void theDrawRectsDuplicateAndDeleteButtonsCopyAndRemoveTheCaption() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The caption list checked below is the one on the project returned by the editor.
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(app);
        MediaEditProject project = editor.getEditor();
        editor.getViewModel().performMenuAction(EditMenuItem.NewText);
        // 100 ms of looper time is enough for the caption fragment to appear under its tag, which
        // the next line depends on.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((CaptionFragment) editor.getSupportFragmentManager().findFragmentByTag("CaptionFragment")).binding.fdEditorView.setText("Hi");
        editor.findViewById(R.id.saveImageView).performClick();
        ShadowLooper.idleMainLooper();
        // The buttons on the selected caption's rect in the preview, as the rect's touch handler calls them.
        DrawRectHandler buttons = new DrawRectHandler(editor.getViewControllerManager().getShotViewHandler());

        buttons.onDoubleTap();
        ShadowLooper.idleMainLooper();
        // A double tap must add a second caption, placed after the original in the list.
        assertEquals(2, project.captionList.size());
        CaptionInfo copy = (CaptionInfo) project.captionList.get(1);
        assertEquals("Hi", copy.getText());
        NvsTimelineCaption second = (NvsTimelineCaption) copy.getFx();
        assertEquals("Hi", second.getText());
        // Only one caption may sit at the copy's in point, so the copy must not overlap the
        // original there.
        assertEquals(1, project.getTimeline().getCaptionsByTimelinePosition(second.getInPoint()).size());

        buttons.onLongPress();
        ShadowLooper.idleMainLooper();
        assertEquals(1, project.captionList.size());
        // The copy, selected after duplicating, is the one removed.
        assertEquals(0, project.getTimeline().getCaptionsByTimelinePosition(second.getInPoint()).size());
        assertNotNull(project.getTimeline().getFirstCaption());
    }

    @Test
    public void boldAndRightAlignFromTheStyleBoardReachTheCaption() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(app);
        MediaEditProject project = editor.getEditor();
        editor.getViewModel().performMenuAction(EditMenuItem.NewText);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        NvsTimelineCaption caption = project.getTimeline().getFirstCaption();
        // A newly added caption starts out not bold, so the later check proves the style board
        // changed it.
        assertFalse(caption.getBold());

        // The align button opens the style board. Its bold and right-align buttons are only tapped
        // after 100 ms of looper time has let the board appear.
        editor.findViewById(R.id.alignImageView).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        editor.findViewById(R.id.boldStyleIv).performClick();
        editor.findViewById(R.id.alignRightImageView).performClick();
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.saveImageView).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(caption.getBold());
        // After right align, the test expects an alignment value of 2 both on the engine caption
        // and on the project's CaptionInfo, so the style reaches both places.
        assertEquals(2, caption.getTextAlignment());
        CaptionInfo info = (CaptionInfo) project.captionList.get(0);
        assertTrue(info.isBold());
        assertEquals(2, info.getTextAlignment());
    }

    @Test
    public void oneUndoAfterAddingACaptionRemovesItAndRedoBringsItBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = CaptionFragmentTest.editorOnNewProject(app);
        MediaEditProject project = editor.getEditor();
        editor.getViewModel().performMenuAction(EditMenuItem.NewText);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((CaptionFragment) editor.getSupportFragmentManager().findFragmentByTag("CaptionFragment")).binding.fdEditorView.setText("Hi");
        editor.findViewById(R.id.saveImageView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, project.captionList.size());

        // A single undo must remove the caption from both the project list and the engine
        // timeline, not just from one of them.
        editor.findViewById(R.id.undo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, project.captionList.size());
        assertNull(project.getTimeline().getFirstCaption());

        editor.findViewById(R.id.redo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, project.captionList.size());
        // Redo must bring back the same text on the engine caption, not just the list entry.
        assertEquals("Hi", project.getTimeline().getFirstCaption().getText());
    }
}
