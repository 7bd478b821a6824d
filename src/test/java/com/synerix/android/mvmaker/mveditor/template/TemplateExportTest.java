/*
 * Checks that the template editor exports a filled template as a video. Two device pictures are
 * built into a template project with buildTemplateProject, and TemplateEditActivity is opened on
 * that template id. The export is driven by taps through the static export helper, and the written
 * file is read back as text lines. TemplatePathTest reuses export and exportedFile to export from
 * its own editors.
 */
package com.synerix.android.mvmaker.mveditor.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.bean.TemplateProjectBuilderKt;
import com.synerix.android.mvmaker.mveditor.export.ExportActivity;
import com.synerix.android.mvmaker.mveditor.export.ExportFragment;
import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;
import com.synerix.android.mvmaker.mveditor.ui.video.DeviceMediaStore;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivityTest;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivityTest;
import com.synerix.android.mvmaker.mveditor.ui.video.ProjectType;
import com.vidma.editor.R;

import androidx.lifecycle.ViewModelProvider;

import app.result.Success;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class TemplateExportTest {

    @Test
    public void theTemplateEditorExportsTheFilledTemplateAsAVideo() throws Exception {
        // The device media store is installed before any image is added to it.
        DeviceMediaStore.install();
        // The template's placeholder image goes in the Template album, and writeTemplate is given
        // that file.
        MaterialTemplateSelectActivityTest.writeTemplate(DeviceMediaStore.addImage("empty.png", "Template", 1));
        ArrayList<MediaInfo> chosen = new ArrayList<>();
        chosen.add(TemplateTrimTest.picture(DeviceMediaStore.addImage("beach.png", "Camera", 2), 0));
        chosen.add(TemplateTrimTest.picture(DeviceMediaStore.addImage("dog.png", "Camera", 3), 1));
        // runBlocking calls the suspend builder from Java by passing the continuation, and blocks
        // until the project is built and set as the current one.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                TemplateProjectBuilderKt.buildTemplateProject("tpl-1", chosen, ProjectType.TemplateProject, false, false, continuation));
        // Captured before the editor opens, so the state flow read after the export is this
        // project's.
        MediaEditProject project = StreamingProjectManager.currentProject;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateEditActivity.class)
                .putExtra("template_id", "tpl-1");
        TemplateEditActivity editor = Robolectric.buildActivity(TemplateEditActivity.class, intent).setup().get();
        MaterialSelectActivityTest.run(editor, 15);

        ExportActivity page = export(editor);
        File video = exportedFile(page);
        // The 6 s of the template, its two slots holding the chosen pictures; an unpaid user's
        // video carries the watermark.
        List<String> lines = Files.readAllLines(video.toPath());
        // The template's 6 s is written as 6000000, which is the same length in microseconds.
        assertTrue(lines.contains("duration=6000000"));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("clip=") && l.endsWith("beach.png")));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("clip=") && l.endsWith("dog.png")));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("watermark=")));
        // The result page gets the written video.
        List<?> states = project.getStateFlow().getReplayCache();
        assertEquals(video.getPath(), ((Success) states.get(states.size() - 1)).data);
        assertEquals(View.VISIBLE, page.findViewById(R.id.squareBar).getVisibility());
    }

    static File exportedFile(ExportActivity page) {
        // A ViewModelProvider on the same activity returns the ExportViewModel instance already
        // stored there, so this reads the path the export page used.
        return new File(new ViewModelProvider(page).get(ExportViewModel.class).getExportFilePath());
    }

    /** Exports from the template editor by touch (a tap on an enabled Export), as a free template's export runs, until the export page has written the video. */
    static ExportActivity export(TemplateEditActivity editor) throws Exception {
        // A free template: no pro badge, so the export button opens the export settings directly;
        // a user's tap reaches it only while it is enabled.
        View button = editor.findViewById(R.id.flExport);
        assertTrue(button.isEnabled());
        button.performClick();
        MaterialSelectActivityTest.run(editor, 3);
        // The latest dialog shown is taken to be the export settings sheet; the cast fails if
        // another dialog came last.
        ExportFragment settings = (ExportFragment) ShadowDialog.getLatestDialog();
        assertNotNull(settings);
        // A tap on the settings sheet's title text starts the export.
        settings.binding.titleText.performClick();
        MaterialSelectActivityTest.run(editor, 3);

        // Robolectric records started activities without launching them, so the export page is
        // built from the captured intent.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ExportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("template_proj", next.getStringExtra("project_type"));
        ExportActivity page = Robolectric.buildActivity(ExportActivity.class, next).setup().get();
        ExportViewModel viewModel = new ViewModelProvider(page).get(ExportViewModel.class);
        // Runs the page one step at a time, at most 100 times, until exportingState turns true.
        // Boolean.TRUE.equals keeps a null value from ending the loop.
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(viewModel.exportingState.getValue()); i++) {
            MaterialSelectActivityTest.run(page, 1);
        }
        assertTrue(viewModel.exportingState.getValue());
        return page;
    }
}
