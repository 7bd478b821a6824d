/*
 * Checks, under Robolectric, the template editor's caption tab. The tab lists the one template
 * caption, and a tap on its row selects it and moves the preview to its start. The caption box
 * then edits the text. Typing changes only the engine's caption until confirm writes it to the
 * project's CaptionInfo, and cancel leaves the kept text. Each action is followed by
 * MaterialSelectActivityTest.run before its effects are asserted.
 */
package com.synerix.android.mvmaker.mveditor.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedItemBinding2;

import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivityTest;
import com.meicam.sdk.NvsTimelineCaption;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateCaptionListTest {

    @Test
    public void theCaptionTabListsTheTemplateCaptionsAndATapSelectsOneForEditing() throws Exception {
        // The caption spans 3500 to 4500 ms. The in point of 3500 is the timeline position the
        // seek check expects after the tap.
        CaptionInfo hello = new CaptionInfo();
        hello.setText("Hello");
        hello.setInPointMs(3500);
        hello.setOutPointMs(4500);
        TemplateEditActivity editor = TemplateTrimTest.openEditor(hello);
        TemplateEditFragment edit = (TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit");

        edit.binding.tvCaption.performClick();
        MaterialSelectActivityTest.run(editor, 5);
        RecyclerView list = edit.binding.captionRv;
        assertTrue(list.isShown());
        // One child, because the editor is opened with a single caption.
        assertEquals(1, list.getChildCount());
        RoundedItemBinding2 row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Hello", row.titleText.getText().toString());
        // The subtitle is the edit label, hidden while the row is not selected.
        assertEquals(View.GONE, row.subtitleText.getVisibility());

        // A tap selects the row (its edit label shows), keeps its caption for the text editor and
        // moves the preview to the caption's start.
        row.backgroundView.performClick();
        MaterialSelectActivityTest.run(editor, 5);
        // The binding is read again from the first child, so the checks see whatever view sits at
        // that position after the click.
        row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(row.backgroundView.isSelected());
        assertEquals(View.VISIBLE, row.subtitleText.getVisibility());
        assertEquals("Hello", ((CaptionInfo) edit.getMediaLauncher().captionInfo).getText());
        assertEquals(3500, StreamingProjectManager.currentProject.getTimelinePositionMs());

        // The caption box opens on its text; what is typed shows on the engine, confirm keeps it.
        EditText field = editor.findViewById(R.id.etCaption);
        assertTrue(field.isShown());
        assertEquals("Hello", field.getText().toString());
        // Both objects are held before typing so later checks compare the same instances. The
        // engine caption follows the field at once, while the project's CaptionInfo keeps the old
        // text until confirm.
        NvsTimelineCaption onEngine = StreamingProjectManager.currentProject.getTimeline().getFirstCaption();
        // Replaces the local CaptionInfo with the entry held in the project's caption list, which
        // is the object the confirm step updates.
        hello = (CaptionInfo) StreamingProjectManager.currentProject.captionList.get(0);
        field.setText("Bye");
        MaterialSelectActivityTest.run(editor, 5);
        assertEquals("Bye", onEngine.getText());
        assertEquals("Hello", hello.getText());
        editor.findViewById(R.id.ivConfirmEditCaption).performClick();
        MaterialSelectActivityTest.run(editor, 5);
        assertTrue(!field.isShown());
        assertEquals("Bye", hello.getText());
        assertEquals("Bye", onEngine.getText());

        // The row shows the new text; typed again and cancelled, the text goes back to the kept one.
        row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Bye", row.titleText.getText().toString());
        row.backgroundView.performClick();
        MaterialSelectActivityTest.run(editor, 5);
        field.setText("Later");
        MaterialSelectActivityTest.run(editor, 5);
        editor.findViewById(R.id.ivCancelEditCaption).performClick();
        MaterialSelectActivityTest.run(editor, 5);
        // After cancel both stay at the confirmed "Bye", not the typed "Later".
        assertEquals("Bye", onEngine.getText());
        assertEquals("Bye", hello.getText());
    }
}
