package com.synerix.android.mvmaker.mveditor.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedItemBinding2;

import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateCaptionListTest {

    @Test
    public void theCaptionTabListsTheTemplateCaptionsAndATapSelectsOneForEditing() throws Exception {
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
        assertEquals(1, list.getChildCount());
        RoundedItemBinding2 row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Hello", row.titleText.getText().toString());
        assertEquals(View.GONE, row.subtitleText.getVisibility());

        // A tap selects the row (its edit label shows) and keeps its caption for the text editor.
        row.backgroundView.performClick();
        MaterialSelectActivityTest.run(editor, 5);
        row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(row.backgroundView.isSelected());
        assertEquals(View.VISIBLE, row.subtitleText.getVisibility());
        assertEquals("Hello", ((CaptionInfo) edit.getMediaLauncher().captionInfo).getText());
    }
}
