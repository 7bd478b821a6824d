/*
 * In template mode, switched on by the developer flag, checks that the editor's pro export button
 * opens the template export dialog. Exporting there without a cover and a GIF shows a hint and
 * keeps the dialog open, and choosing the GIF opens the GIF range sheet. The @After method resets
 * the static settings this test changes.
 */
package com.synerix.android.mvmaker.mveditor.export.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportBottomFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifExportTest;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TemplateModeExportTest {

    /**
     * Both values are static, so they are reset after each test to keep template mode out of other
     * tests.
     */
    @After
    public void leaveTemplateMode() {
        AppSettings.devModeEnabled = false;
        // Also clears the static gifConfig.
        we.KeyboardUtils.gifConfig = null;
    }

    @Test
    public void aTemplateIsExportedOnlyWithACoverAndAGifChosen() throws Exception {
        AppSettings.devModeEnabled = true;  // the developer page's template-mode switch
        EditActivity editor = GifExportTest.editorOnOneVideo();

        // With template mode on, the pro export button opens ExportTemplateDialog.
        editor.findViewById(R.id.tvProExport).performClick();
        GifExportTest.settle();
        ExportTemplateDialog dialog = (ExportTemplateDialog) ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);  // a first tap right after start is not dropped
        dialog.findViewById(R.id.btnExportTemplate).performClick();
        GifExportTest.settle();
        // Exporting before a cover and a GIF are chosen only shows the tips toast.
        assertEquals(editor.getString(R.string.vidma_export_template_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Choosing the GIF opens the GIF range sheet.
        dialog.findViewById(R.id.btnChooseGIF).performClick();
        GifExportTest.settle();
        // The sheet is found by its fragment tag in the editor.
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("GifExportBottomFragment"));
    }
}
