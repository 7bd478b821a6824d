/*
 * Drives the real caption editor on an editing screen under Robolectric and checks what reaches
 * the engine timeline and the project record. editorOnNewProject writes a one-clip media file,
 * starts a project on it and builds the EditActivity the launch intent asks for; the other test
 * classes in this package reuse it. The test adds a caption from the bottom menu, picks a colour
 * style, types text and saves, then compares the engine caption with its CaptionInfo.
 * findColorBoard walks the fragment's view tree to reach the colour board.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineCaption;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.IconViewHolder;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextStyleColor;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.color.TextStyleColorContainer;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CaptionFragmentTest {

    /** The editor on a new project of one 5 s clip (a file in the form the engine stand-in reads). */
    static EditActivity editorOnNewProject(Application app) throws Exception {
        File file = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The duration line, 5,000,000, is the 5 s clip in microseconds: it matches the 5000
            // ms set on the MediaInfo below and the out point the test asserts.
            out.write("NvsStandInCompiledTimeline\nduration=5000000\nwidth=1280\nheight=720\n".getBytes(StandardCharsets.UTF_8));
        }
        MediaInfo clip = new MediaInfo();
        clip.setLocalPath(file.getPath());
        clip.setMediaType(MediaInfo.TYPE_VIDEO);
        // Duration and trim-out are both 5000 ms, so the whole clip is kept and the timeline spans
        // 5 s.
        clip.setDurationMs(5000L);
        clip.setTrimOutMs(5000L);
        TimelineEditUtils.startProjectWithMedia(app, Collections.singletonList(clip));
        // The project opens by starting the editor activity, so the started intent is read back
        // from the shadow application and used to build the editor under test control.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() takes the activity through create, start and resume; draining the looper
        // afterwards lets work posted during startup finish before a test touches the editor.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    @Test
    public void aNewCaptionGoesOnTheTimelineWithItsTextAndStyle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EditActivity editor = editorOnNewProject(app);
        MediaEditProject project = editor.getEditor();
        NvsTimeline timeline = project.getTimeline();
        // No caption exists before the menu action, so the one found afterwards is the one NewText
        // added.
        assertNull(timeline.getFirstCaption());

        // The bottom menu's Text adds a caption and opens the caption editor on it.
        editor.getViewModel().performMenuAction(EditMenuItem.NewText);
        ShadowLooper.idleMainLooper();
        CaptionFragment captionEditor = (CaptionFragment) editor.getSupportFragmentManager().findFragmentByTag("CaptionFragment");
        assertNotNull(captionEditor);
        NvsTimelineCaption caption = timeline.getFirstCaption();
        assertNotNull(caption);

        // The editor opens on its text-template board; the colour board's fourth style is yellow
        // text with a dark outline.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Time is advanced before this so the editor's first board has finished opening before the
        // colour tab is tapped.
        editor.findViewById(R.id.colorImageView).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextStyleColorContainer colorBoard = findColorBoard(captionEditor.getView());
        assertNotNull(colorBoard);
        // Position 3 is the fourth style; scrolling first makes the list bind that row so its view
        // holder is non-null.
        colorBoard.rvStyle.scrollToPosition(3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((IconViewHolder) colorBoard.rvStyle.findViewHolderForAdapterPosition(3)).iconView.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // The text is set straight on the editor view through the fragment's binding rather than
        // typed key by key.
        captionEditor.binding.fdEditorView.setText("Hello world");
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.saveImageView).performClick();
        ShadowLooper.idleMainLooper();

        // Saving closes the caption editor; the caption keeps the typed text.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("CaptionFragment"));
        assertEquals("Hello world", caption.getText());
        // Exactly one record means saving updated the caption NewText created rather than adding a
        // second.
        assertEquals(1, project.captionList.size());
        CaptionInfo info = (CaptionInfo) project.captionList.get(0);
        assertEquals("Hello world", info.getText());
        // The chosen style is on the engine's caption and in its record in the project.
        int yellow = Color.parseColor(TextStyleColor.TextStyle3.getTextColor());
        NvsColor color = caption.getTextColor();
        assertEquals(Color.red(yellow) / 255f, color.r, 0.01f);
        assertEquals(Color.green(yellow) / 255f, color.g, 0.01f);
        assertEquals(Color.blue(yellow) / 255f, color.b, 0.01f);
        assertTrue(caption.getDrawOutline());
        // The project record must hold the same floats as the engine caption, so both sides of the
        // save agree.
        assertEquals(color.r, info.getTextColor().getRed(), 0.01f);
        assertEquals(color.g, info.getTextColor().getGreen(), 0.01f);
        assertEquals(color.b, info.getTextColor().getBlue(), 0.01f);
        assertTrue(info.getDrawOutline());
        // The caption spans the whole clip: in point 0 and out point 5,000,000, the same units as
        // the file's duration line.
        assertEquals(0L, caption.getInPoint());
        assertEquals(5_000_000L, caption.getOutPoint());
    }

    /**
     * Depth-first search that returns the first TextStyleColorContainer in pre-order, or null when
     * the tree holds none.
     */
    static TextStyleColorContainer findColorBoard(View v) {
        if (v instanceof TextStyleColorContainer) {
            return (TextStyleColorContainer) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextStyleColorContainer found = findColorBoard(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
