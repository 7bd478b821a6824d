/*
 * Tests filling a downloaded slideshow template from the device album. writeTemplate stores a
 * two-slot template on disk under its id, with an empty marker file written after its JSON, and
 * DeviceMediaStore supplies the device pictures. Each test opens MaterialTemplateSelectActivity
 * with extras naming that id, taps two album pictures and presses Next. Between steps,
 * MaterialSelectActivityTest.run is called before anything is asserted. The result is read from
 * the shared static StreamingProjectManager.currentProject: the first test follows the started
 * intent into TemplateEditActivity, and the second checks the ratio the project was given.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.synerix.android.lib.log.GsonHelper;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.extradata.RatioInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.bean.HistoryProject;
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils;
import com.synerix.android.mvmaker.mveditor.template.TemplateBean;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditActivity;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialTemplateSelectActivityTest {

    /** A downloaded template "tpl-1" with two replaceable 3-second clips (and the given captions), as the template files hold it. */
    public static void writeTemplate(File placeholder, CaptionInfo... captions) throws Exception {
        // The clip list, captions and width/height parts go into a HistoryProject, which
        // TemplateBean wraps and Gson serializes to template.json.
        HistoryProject data = new HistoryProject();
        ArrayList<MediaInfo> slots = new ArrayList<>();
        // The slots sit back to back on the timeline, each trimmed to 0–3000 ms of its source. For
        // i = 0 the slot covers 0–3000 ms, and for i = 1 it covers 3000–6000 ms.
        for (int i = 0; i < 2; i++) {
            MediaInfo slot = new MediaInfo();
            slot.setMediaType(1);
            // Both slots point at the same placeholder file. The tests check that filling swaps
            // these paths for the chosen pictures.
            slot.setLocalPath(placeholder.getAbsolutePath());
            slot.setTrimInMs(0);
            slot.setTrimOutMs(3000);
            slot.setInPointMs(i * 3000L);
            slot.setOutPointMs(i * 3000L + 3000);
            slots.add(slot);
        }
        data.setVideoClipInfoList(slots);
        // With no captions the caption list is left as HistoryProject has it, so the same helper
        // serves plain and captioned templates.
        if (captions.length > 0) data.setCaptionInfoList(new ArrayList<>(Arrays.asList(captions)));
        // Parts 9 and 16 give 9 / 16 = 0.5625, the same ratio passed to TemplateBean. No RatioInfo
        // is stored, and the second test depends on that.
        data.setWidthPart(9f);
        data.setHeightPart(16f);
        TemplateBean bean = new TemplateBean(data, "tpl-1", 0.5625f, 6f, 2, Collections.emptyList(),
                1, 6, "Android", "2.17.0", 0, "template");
        // The directory is named after the template id. That is the same "tpl-1" the tests pass as
        // the template_id extra.
        File dir = new File(StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir), "tpl-1");
        dir.mkdirs();
        Files.writeString(new File(dir, "template.json").toPath(), GsonHelper.gson.toJson(bean));
        // The marker is created only after template.json is written, so its presence follows a
        // complete JSON file. Its name is used exactly as it stands.
        new File(dir, "markSuccessFile_falfj11").createNewFile();
    }

    @Test
    public void chosenPicturesFillTheTemplateAndTheTemplateEditorOpensOnIt() throws Exception {
        // The store is installed before any image is added. The picture in the "Template" album
        // only serves as the template's placeholder file.
        DeviceMediaStore.install();
        File beach = DeviceMediaStore.addImage("beach.png", "Camera", 1);
        File dog = DeviceMediaStore.addImage("dog.png", "Camera", 2);
        writeTemplate(DeviceMediaStore.addImage("empty.png", "Template", 3));

        // The template_id extra must match the id written by writeTemplate, or the activity has no
        // template directory to read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialTemplateSelectActivity.class)
                .putExtra("project_type", "TemplateProject")
                .putExtra("template_id", "tpl-1")
                .putExtra("template_type", "slideshow");
        MaterialTemplateSelectActivity activity =
                Robolectric.buildActivity(MaterialTemplateSelectActivity.class, intent).setup().get();
        MaterialSelectActivityTest.run(activity, 20);
        // One empty slot per replaceable clip.
        assertEquals(2, activity.mediaItemSelectAdapter.items.size());
        // Next stays disabled while any slot is empty.
        assertFalse(activity.getBinder().getIvNext().isEnabled());

        LocalAlbumFragment album = (LocalAlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("material");
        // Album children 1 and 2 are tapped, not 0. The first tap fills slot 0 and the second
        // fills slot 1, and the editor's list order checks this at the end.
        AlbumMediaAdapter pictures = album.pagerAdapter.adapters.get(1);
        pictures.recyclerView.getChildAt(1).performClick();
        MaterialSelectActivityTest.run(activity, 10);
        pictures.recyclerView.getChildAt(2).performClick();
        MaterialSelectActivityTest.run(activity, 10);
        // Once both slots hold a picture, Next becomes enabled.
        assertTrue(activity.getBinder().getIvNext().isEnabled());

        activity.getBinder().getIvNext().performClick();
        MaterialSelectActivityTest.run(activity, 30);

        // getNextStartedActivity removes the intent from the shadow's queue, so this is the one
        // started by Next.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TemplateEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tpl-1", next.getStringExtra("template_id"));
        // The project is read from static shared state, so an earlier test's project would be
        // replaced here. Only membership is checked at this point, and order is checked in the
        // editor below.
        MediaEditProject project = StreamingProjectManager.currentProject;
        ArrayList<String> paths = new ArrayList<>();
        for (MediaInfo clip : project.mediaInfos) paths.add(clip.getLocalPath());
        assertTrue(paths.contains(beach.getAbsolutePath()));
        assertTrue(paths.contains(dog.getAbsolutePath()));

        // The started intent is replayed into a real editor. This checks that the editor accepts
        // the filled project.
        TemplateEditActivity editor = Robolectric.buildActivity(TemplateEditActivity.class, next).setup().get();
        MaterialSelectActivityTest.run(editor, 10);
        // An editor that rejected its project would be finishing at this point.
        assertFalse(editor.isFinishing());
        // The editor lists the template's two clips, filled with the chosen pictures, for replacing.
        TemplateEditFragment edit = (TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit");
        List<MediaInfo> listed = edit.getAdapter().getMediaList();
        assertEquals(2, listed.size());
        assertEquals(beach.getAbsolutePath(), listed.get(0).getLocalPath());
        assertEquals(dog.getAbsolutePath(), listed.get(1).getLocalPath());
    }

    /** A 9:16 template with no stored ratio, filled: its project takes the 9:16 preset, not the first ("original") one. */
    @Test
    public void aFilledNineBySixteenTemplateKeepsItsRatio() throws Exception {
        DeviceMediaStore.install();
        DeviceMediaStore.addImage("beach.png", "Camera", 1);
        DeviceMediaStore.addImage("dog.png", "Camera", 2);
        writeTemplate(DeviceMediaStore.addImage("empty.png", "Template", 3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialTemplateSelectActivity.class)
                .putExtra("project_type", "TemplateProject").putExtra("template_id", "tpl-1").putExtra("template_type", "slideshow");
        MaterialTemplateSelectActivity activity =
                Robolectric.buildActivity(MaterialTemplateSelectActivity.class, intent).setup().get();
        MaterialSelectActivityTest.run(activity, 20);
        // This is the same two-tap fill as the first test, done without its intermediate checks.
        AlbumMediaAdapter pictures = ((LocalAlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("material")).pagerAdapter.adapters.get(1);
        pictures.recyclerView.getChildAt(1).performClick();
        MaterialSelectActivityTest.run(activity, 10);
        pictures.recyclerView.getChildAt(2).performClick();
        MaterialSelectActivityTest.run(activity, 10);
        activity.getBinder().getIvNext().performClick();
        MaterialSelectActivityTest.run(activity, 30);

        RatioInfo ratio = StreamingProjectManager.currentProject.ratioInfo;
        // With no stored ratio, the project's ratio has to come from the 9 by 16 parts written by
        // writeTemplate.
        assertFalse(ratio.isOriginal());
        assertEquals("9:16", ratio.getRatioString());
    }
}
