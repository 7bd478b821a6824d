package com.synerix.android.mvmaker.mveditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.bean.ProjectsData;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.history.BaseDraft;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.vidma.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class HomeProjectListTest {

    private Context context;

    @org.junit.After
    public void unpaid() {
        com.synerix.android.purchase.PurchaseAgent.getEntitlementStore().savePremiumEntitlement(null, false);
        // The store posts its value to the main thread.
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void migrated() {
        context = RuntimeEnvironment.getApplication();
        // The old project folder was migrated before (the home does this on its first start).
        AppPrefs.putBoolean("key_project_migrate_finish_test", true);
    }

    /** A one-picture project saved through the program's draft store; returns its id. */
    private String saveProject(String name) throws Exception {
        return saveProject(name, null);
    }

    /** The same, with a caption of the text over its first 2 s when caption is not null. */
    private String saveProject(String name, String caption) throws Exception {
        return saveProject(name, caption, null);
    }

    /** The same, with the effect over the project when fx is not null. */
    private String saveProject(String name, String caption, com.synerix.android.media.editorbase.base.VideoFxInfo fx) throws Exception {
        File photo = new File(context.getFilesDir(), "photo.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        MediaInfo clip = new MediaInfo();
        clip.setLocalPath(photo.getPath());
        clip.setMediaType(MediaInfo.TYPE_IMAGE);
        clip.setDurationMs(3000L);
        clip.setTrimOutMs(3000L);
        MediaEditProject project = new MediaEditProject(1080f, 1920f, 1080f, 1920f, null);
        project.projectName = name;
        project.activate();
        project.rebuildTimeline(context, Collections.singletonList(clip));
        if (caption != null) {
            com.synerix.android.media.editorbase.base.caption.CaptionInfo info = new com.synerix.android.media.editorbase.base.caption.CaptionInfo();
            info.setText(caption);
            info.setOutPointMs(2000L);
            project.captionList.add(info);
            com.bumptech.glide.c_2.f(project, info);
        }
        if (fx != null) {
            project.filterInfos.add(fx);
        }
        BaseDraft drafts = DraftRepositoryFacade.currentRepository();
        String id = drafts.addProject2(project);
        // The draft is written on the store's own thread.
        for (int i = 0; i < 20 && (drafts.isSyncing || drafts.pendingTask != null); i++) {
            waitForSaving();
        }
        return id;
    }

    private static void waitForSaving() throws InterruptedException {
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * The project with the id as a fresh draft store of the kind in use reads it back, or null.
     * The kind is fixed by the first test of the run that reaches the drafts: after others, it is
     * the file store, whose list file reads as nothing while the program's threads rewrite it; such
     * a read is made again.
     */
    private VideoItem stored(String id) throws Exception {
        ProjectsData data = null;
        for (int i = 0; i < 100 && (data == null || data.getProjectList() == null); i++) {
            Thread.sleep(i == 0 ? 0 : 10);
            data = DraftRepositoryFacade.currentRepository().getClass()
                    .getDeclaredConstructor().newInstance().loadProjects(context);
        }
        return data == null || data.getProjectList() == null ? null : find(data.getProjectList(), id);
    }

    private static VideoItem find(List<VideoItem> items, String id) {
        for (VideoItem item : items) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    static HomeActivity startHome() throws InterruptedException {
        // A user who has allowed notifications: a first start of home then asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 20 && home.getViewModel().getEntriesLiveData().getValue() == null; i++) {
            waitForSaving();
        }
        return home;
    }

    /** The saved-projects page of the home's archive tab. */
    private static HistoryProjectFragment projectPage(HomeActivity home) {
        home.getMainController().showArchive(false, false, false, false, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ArchiveProjectFragment archive =
                (ArchiveProjectFragment) home.getSupportFragmentManager().findFragmentByTag("archive");
        return archive.pagerAdapter.getHomeTab();
    }

    @Test
    public void aSavedProjectIsListedOnHome() throws Exception {
        String id = saveProject("Trip");
        VideoItem saved = stored(id);
        assertNotNull(saved);

        HomeActivity home = startHome();
        List<VideoItem> entries = home.getViewModel().getEntriesLiveData().getValue();
        assertNotNull(entries);
        VideoItem listed = find(entries, id);
        assertNotNull(listed);
        assertEquals(saved.getProjectName(), listed.getProjectName());
        assertTrue(listed.getDurationMs() > 0);
        // The saved-projects page shows it.
        HistoryProjectFragment page = projectPage(home);
        assertTrue(page.getVoiceFxAdapter().getCurrentList().contains(listed));
    }

    /** Taps the entry at [index] of the project menu that the row's menu button opens. */
    private static void tapMenuEntry(View row, int index) {
        row.findViewById(R.id.more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.view.ViewGroup) menu.getContentView()).getChildAt(index).performClick();
    }

    @Test
    public void renamingAProjectOnHomeIsStoredAndItsRowShowsTheNewName() throws Exception {
        String id = saveProject("Trip");
        HistoryProjectFragment page = projectPage(startHome());

        // The project menu's Edit, then the new name typed in the rename sheet and done.
        tapMenuEntry(rowOf(page.binding.rvList, id), 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        HomeExportedVideosTest.editText(sheet.getWindow().getDecorView()).setText("Sunset trip");
        sheet.findViewById(R.id.ivDone).performClick();
        VideoItem saved = stored(id);
        for (int i = 0; i < 20 && (saved == null || !"Sunset trip".equals(saved.getProjectName())); i++) {
            waitForSaving();
            saved = stored(id);
        }

        assertEquals("Sunset trip", nameIn(rowOf(page.binding.rvList, id)));
        assertNotNull(saved);
        assertEquals("Sunset trip", saved.getProjectName());
    }

    @Test
    public void theProjectMenusChangeCoverOpensTheEditorOnItsCoverPanel() throws Exception {
        String id = saveProject("Trip");
        HistoryProjectFragment page = projectPage(startHome());

        // The project menu's Change cover.
        tapMenuEntry(rowOf(page.binding.rvList, id), 0);
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            waitForSaving();
            for (Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); started != null && next == null;
                    started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (EditActivity.class.getName().equals(started.getComponent().getClassName())) {
                    next = started;
                }
            }
        }
        assertNotNull(next);
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, next).setup().get();
        com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest.settle();

        assertEquals(id, StreamingProjectManager.currentProject.label);
        assertNotNull(editor.getSupportFragmentManager().findFragmentByTag("CoverBottomDialog"));
    }

    /** Whether the Projects tab lists the Import row. */
    private static boolean hasImportRow(HistoryProjectFragment page) {
        for (Object item : page.getVoiceFxAdapter().getCurrentList()) {
            if (((VideoItem) item).getType() == app.project.ProjectKind.IMPORT) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void duplicatingAProjectOnHomeStoresACopyAndAnUnpaidUserSeesNoImportRow() throws Exception {
        String id = saveProject("Trip");
        HistoryProjectFragment page = projectPage(startHome());
        VideoItem item = find(page.getViewModel().getProjects(), id);
        // Import is a pro feature: an unpaid user's Projects tab has no Import row, before and after a Duplicate.
        assertFalse(hasImportRow(page));

        // The project menu's Duplicate.
        tapMenuEntry(rowOf(page.binding.rvList, id), 2);
        VideoItem copy = null;
        for (int i = 0; i < 20 && (copy == null || stored(copy.getId()) == null); i++) {
            waitForSaving();
            VideoItem first = page.getViewModel().getEntriesLiveData().getValue().get(0);
            if (!id.equals(first.getId()) && item.getProjectName().equals(first.getProjectName())) {
                copy = first;
            }
        }

        // Home lists the copy first, as the latest project; the draft store keeps both.
        assertNotNull(copy);
        assertNotNull(stored(id));
        assertEquals(item.getProjectName(), stored(copy.getId()).getProjectName());
        ShadowLooper.idleMainLooper();
        assertTrue(page.getVoiceFxAdapter().getCurrentList().contains(copy));
        assertFalse(hasImportRow(page));
    }

    @Test
    public void deletingAProjectOnHomeRemovesIt() throws Exception {
        String id = saveProject("Trip");
        HistoryProjectFragment page = projectPage(startHome());
        VideoItem item = find(page.getViewModel().getProjects(), id);

        new DeleteProjectClickListener(page, item, new PopupWindow(context)).invoke(new View(context));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 20 && stored(id) != null; i++) {
            waitForSaving();
        }
        // The page's list is posted to the main thread.
        ShadowLooper.idleMainLooper();

        assertNull(find(page.getViewModel().getEntriesLiveData().getValue(), id));
        assertNull(stored(id));
    }

    @Test
    public void openingASavedProjectFromHomeReadsItBack() throws Exception {
        String id = saveProject("Trip");
        HistoryProjectFragment page = projectPage(startHome());
        VideoItem item = find(page.getViewModel().getProjects(), id);

        page.openVideoProject(item, null);

        // The project is read back off the main thread, then the editor opens on it.
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            waitForSaving();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null && next == null) {
                if (EditActivity.class.getName().equals(started.getComponent().getClassName())) {
                    next = started;
                }
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        assertNotNull(next);
        MediaEditProject opened = StreamingProjectManager.currentProject;
        assertEquals(id, opened.label);
        assertEquals(1, opened.mediaInfos.size());
        assertEquals(new File(context.getFilesDir(), "photo.png").getPath(), opened.mediaInfos.get(0).getLocalPath());
        assertEquals(3000L, opened.getDurationMs());
    }

    @Test
    public void openingASavedProjectWithAnEffectFromHomeKeepsTheEffectsConfigAtHand() throws Exception {
        // An effect folder on disk, as a downloaded effect leaves it: its config.json.
        File glow = new File(context.getFilesDir(), "fx/glow");
        glow.mkdirs();
        java.nio.file.Files.writeString(new File(glow, "config.json").toPath(),
                "{\"name\":\"glow\",\"publishDate\":\"2024\",\"vfxEngineMinVersion\":\"1\","
                        + "\"shader\":{\"vertexShader\":\"void main(){}\",\"fragmentShader\":\"void main(){}\"}}");
        com.synerix.android.media.editorbase.base.VideoFxInfo fx = new com.synerix.android.media.editorbase.base.VideoFxInfo();
        fx.setVfxPath(glow.getPath());
        fx.setUiOutPointMs(3000L);
        String id = saveProject("Glow", null, fx);
        HistoryProjectFragment page = projectPage(startHome());

        page.openVideoProject(find(page.getViewModel().getProjects(), id), null);

        // The project is read back off the main thread, then the editor opens on it.
        boolean opened = false;
        for (int i = 0; i < 20 && !opened; i++) {
            waitForSaving();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (started != null) {
                opened |= EditActivity.class.getName().equals(started.getComponent().getClassName());
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        assertTrue(opened);
        // The effect's config read while the project was loaded is kept for the editor.
        assertNotNull(com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache.getConfig(glow.getPath()));
    }

    /** The row of the list for the project with the id, scrolled into view; or null. */
    private static View rowOf(RecyclerView list, String id) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
            for (int at = 0; at < items.size(); at++) {
                if (items.get(at) instanceof VideoItem && id.equals(((VideoItem) items.get(at)).getId())) {
                    list.scrollToPosition(at);
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
                    if (holder != null) {
                        return holder.itemView;
                    }
                }
            }
            waitForSaving();
        }
        return null;
    }

    /** The project name the row shows. */
    private static String nameIn(View row) {
        return ((TextView) row.findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void theHomeRowListsTheProjectsAndATapOpensOne() throws Exception {
        String first = saveProject("Trip");
        String second = saveProject("Trip");
        VideoItem saved = stored(first);
        HomeActivity home = startHome();
        CreateProjectFragment create =
                (CreateProjectFragment) home.getSupportFragmentManager().findFragmentByTag("create");
        create.getBinding().rvList.scrollToPosition(2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView row = create.getBinding().rvList.findViewById(R.id.rvHomeProjects);

        // Both projects are laid out in the row; a tap on one opens it.
        assertEquals(saved.getProjectName(), nameIn(rowOf(row, first)));
        rowOf(row, second).performClick();
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            waitForSaving();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (; started != null && next == null; started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (EditActivity.class.getName().equals(started.getComponent().getClassName())) {
                    next = started;
                }
            }
        }
        assertNotNull(next);
        assertEquals(second, StreamingProjectManager.currentProject.label);
    }

    @Test
    public void projectsTabRowsShowTheirNamesAndTheSelectionIsDeleted() throws Exception {
        String kept = saveProject("Trip");
        String gone = saveProject("Trip");
        VideoItem saved = stored(gone);
        HomeActivity home = startHome();
        HistoryProjectFragment page = projectPage(home);
        ArchiveProjectFragment archive =
                (ArchiveProjectFragment) home.getSupportFragmentManager().findFragmentByTag("archive");
        assertEquals(saved.getProjectName(), nameIn(rowOf(page.binding.rvList, gone)));

        // The header's select button, then a tap on a row selects it.
        archive.binding.tvCount.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View row = rowOf(page.binding.rvList, gone);
        row.performClick();
        assertTrue(row.findViewById(R.id.ivCheckbox).isSelected());
        assertTrue(find(page.getViewModel().getProjects(), gone).isSelected);

        archive.binding.tvTitle.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 20 && stored(gone) != null; i++) {
            waitForSaving();
        }
        assertNull(stored(gone));
        assertNotNull(stored(kept));
    }

    @Test
    public void aProjectExportedFromHomeKeepsItsCaption() throws Exception {
        String id = saveProject("Trip", "Hello");
        HistoryProjectFragment page = projectPage(startHome());
        VideoItem item = find(page.getViewModel().getProjects(), id);

        // The project menu's Export, then the settings dialog's export button.
        new ExportClickListener(page, item, new PopupWindow(context)).invoke(null);
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof com.synerix.android.mvmaker.mveditor.export.ExportFragment); i++) {
            waitForSaving();
        }
        ((com.synerix.android.mvmaker.mveditor.export.ExportFragment) ShadowDialog.getLatestDialog()).binding.titleText.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.synerix.android.mvmaker.mveditor.export.ExportActivity export =
                Robolectric.buildActivity(com.synerix.android.mvmaker.mveditor.export.ExportActivity.class, next).setup().get();
        MediaEditProject project = StreamingProjectManager.currentProject;
        List<?> states = project.getStateFlow().getReplayCache();
        for (int i = 0; i < 20 && (states.isEmpty() || !(states.get(states.size() - 1) instanceof app.result.Success)); i++) {
            waitForSaving();
            states = project.getStateFlow().getReplayCache();
        }
        String video = (String) ((app.result.Success) states.get(states.size() - 1)).data;
        assertEquals(1, java.nio.file.Files.readAllLines(new File(video).toPath()).stream().filter(l -> l.startsWith("caption=") && l.endsWith(",Hello")).count());
    }

    @Test
    public void theImportRowOpensAPickedTemplateInTheEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.kit.Kit.mediaPermissions());
        // A VIP user (Import is a pro feature): the purchase store keeps a premium entitlement.
        com.synerix.android.purchase.PurchaseAgent.getEntitlementStore().savePremiumEntitlement("monthly_editor_app_vip", true);
        HomeActivity home = startHome();
        assertTrue(com.synerix.android.mvmaker.base.AppSettings.isVipUser());
        RecyclerView list = projectPage(home).binding.rvList;

        // The Projects tab's first row is the import row; a tap opens the document picker.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        File zip = new File(context.getCacheDir(), "trip.zip");
        java.nio.file.Files.write(zip.toPath(), com.synerix.android.mvmaker.mveditor.template.TemplateArchiveDownloadTest.templateZip());
        shadowOf(home).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(zip)));

        // The template is unpacked and opens in the editor as a project.
        String started = "";
        for (int i = 0; i < 20 && !started.contains(EditActivity.class.getName()); i++) {
            com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            started = next == null ? "" : String.valueOf(next.getComponent());
        }
        assertTrue(started.contains(EditActivity.class.getName()));
        MediaEditProject opened = StreamingProjectManager.currentProject;
        assertEquals(3000L, opened.getDurationMs());
        assertTrue(opened.mediaInfos.get(0).getLocalPath().endsWith("/trip/media/sunset.png"));
    }

    @Test
    public void anOldDraftThatCannotBeReadYetIsKeptWhenHomeMovesTheOldDrafts() throws Exception {
        // The draft store's kind is fixed as for the other cases (the flag set above).
        DraftRepositoryFacade.currentRepository();
        // Drafts of an older version: the old folder's config.json lists one project whose file
        // can't be read at this moment (a folder stands where the file is read).
        File root = new File(util.KeyboardUtils.getRootDir());
        File projectFile = new File(root, "old1");
        File media = new File(projectFile, "media/photo.png");
        media.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", media);
        java.nio.file.Files.writeString(new File(root, "config.json").toPath(),
                "{\"projectList\":[{\"id\":\"old1\",\"projectName\":\"Old\",\"serializePath\":\""
                        + projectFile.getPath() + "\"}],\"version\":1}");
        AppPrefs.putBoolean("key_project_migrate_finish_test", false);

        startHome();

        // The move is left for a later start: the old project and its folder are still there.
        assertTrue(media.exists());
        assertTrue(new File(root, "config.json").exists());
        assertFalse(AppPrefs.getBoolean("key_project_migrate_finish_test", false));
    }

    @Test
    public void theEmptyRowAsksForTheMediaPermissions() throws Exception {
        HomeActivity home = startHome();
        HistoryProjectFragment page = projectPage(home);

        // With no project (earlier tests' drafts stay in memory) and no permission, an unpaid
        // user's Projects tab shows the empty row; a tap on it asks for the media permissions.
        page.getViewModel().getProjects().clear();
        page.getViewModel().refreshProjects();
        for (int i = 0; i < 20 && page.getVoiceFxAdapter().getCurrentList().size() != 1; i++) {
            waitForSaving();
        }
        page.binding.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.READ_MEDIA_VIDEO));

        // Once granted, a tap on the empty row reloads the list: a project saved meanwhile is listed.
        String id = saveProject("Trip");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.kit.Kit.mediaPermissions());
        page.binding.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 20 && !page.getVoiceFxAdapter().getCurrentList().contains(find(page.getViewModel().getProjects(), id)); i++) {
            waitForSaving();
        }
        assertTrue(page.getVoiceFxAdapter().getCurrentList().contains(find(page.getViewModel().getProjects(), id)));
    }

    @Test
    public void anUnpaidExportWithoutWatermarkFromHomeAsksToUnlockFirst() throws Exception {
        String id = saveProject("Trip");
        HistoryProjectFragment page = projectPage(startHome());
        VideoItem item = find(page.getViewModel().getProjects(), id);

        // The project menu's Export, the settings dialog's remove-watermark switch, then export.
        new ExportClickListener(page, item, new PopupWindow(context)).invoke(null);
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof com.synerix.android.mvmaker.mveditor.export.ExportFragment); i++) {
            waitForSaving();
        }
        com.synerix.android.mvmaker.mveditor.export.ExportFragment settings =
                (com.synerix.android.mvmaker.mveditor.export.ExportFragment) ShadowDialog.getLatestDialog();
        settings.binding.swRemoveWatermark.performClick();
        settings.binding.titleText.performClick();

        // The pro-feature page opens instead of the export.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.synerix.android.mvmaker.mveditor.reward.ExportProFeatureTrialDialog.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
