/*
 * Drives the template path from home under Robolectric: the templates tab, category tabs, search,
 * a template's preview, its Use button, media picker, editor, swap sheet, report and share.
 * Template configs and archives are downloaded from a local HttpServer under /public/, whose
 * address is passed through a system property. A CountDownLatch can hold an answer back to test
 * the in-progress states. The After methods clear the resource database preferences, reset its
 * helper and stop the server. Private helpers chain together: openTemplatesTab installs a
 * catalogue and opens the tab, previewSecondTemplate opens a preview, and
 * pickerFilledWithTwoPictures goes on to the filled picker.
 */
package com.synerix.android.mvmaker.mveditor.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.home.HomeActivity;
import com.synerix.android.mvmaker.mveditor.home.HomeTemplateSearchTest;
import com.synerix.android.mvmaker.mveditor.home.SearchTemplateFragment;
import com.synerix.android.mvmaker.mveditor.home.TemplateListFragment;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment;
import com.synerix.android.mvmaker.mveditor.template.swap.TemplateBottomAdapter;
import com.synerix.android.mvmaker.mveditor.template.swap.TemplateBottomFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivityTest;
import com.vidma.editor.R;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.databinding.TemplateItemBinding;

import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.download.NetworkConfigProvider;
import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.stick.utils.StickFileUtils;
import com.synerix.android.mvmaker.mveditor.home.SlideshowTemplateAdapter;
import com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper;
import com.synerix.android.mvmaker.mveditor.home.TemplateSublistFragment;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumMediaAdapter;
import com.synerix.android.mvmaker.mveditor.ui.video.DeviceMediaStore;
import com.synerix.android.mvmaker.mveditor.ui.video.LocalAlbumFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivity;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialTemplateSelectActivityTest;

import kotlin.io.FilesKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The template path from home: the templates tab, its category tabs, search and back, a template's preview. */
@RunWith(RobolectricTestRunner.class)
public class TemplatePathTest {

    /**
     * Created by the first serve call of a test and shared by every context served after it;
     * stopped in stopServer.
     */
    private HttpServer server;

    /**
     * Also called between counts in the first test, so each count starts from a fresh catalogue.
     */
    @After
    public void forgetResourceDatabase() {
        AppPrefs.putString("res_db_path", null);
        AppPrefs.putString("filter_templates", null);
        ResourceDbHandler.getDatabaseHelper().reset();
    }

    @After
    public void stopServer() {
        // The property and server are touched only when a test actually started a server.
        if (server != null) {
            System.clearProperty(NetworkConfigProvider.BASE_URL_PROPERTY);
            server.stop(0);
        }
    }

    /** Serves each body at /public/ + its path on 127.0.0.1, where the resource downloads go. */
    private void serve(String path, byte[] body) throws Exception {
        // A latch with count 0 never blocks, so the answer is sent at once.
        serve(path, body, new java.util.concurrent.CountDownLatch(0));
    }

    /** As serve, with the answer held back until held opens. */
    private void serve(String path, byte[] body, java.util.concurrent.CountDownLatch held) throws Exception {
        if (server == null) {
            // The program reads its resource server's address once per run.
            int port = ResDownloader.cacheDir.isInitialized()
                    ? URI.create((String) ResDownloader.cacheDir.getValue()).getPort() : 0;
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.start();
            // Sets the base URL from the port actually bound, which differs from 0 when the system
            // picked it.
            System.setProperty(NetworkConfigProvider.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        }
        // Each path gets its own context on the shared server, so one test can serve several files
        // and hold only some of them.
        server.createContext("/public/" + path, exchange -> {
            try {
                // The wait gives up after 10 s, and the answer is sent even if the latch never
                // opened.
                held.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static String[][] templates(int count) {
        String[][] rows = new String[count][];
        // For example, count 3 gives rows tpl-0 "Party 0", tpl-1 "Party 1" and tpl-2 "Party 2",
        // all with "fun".
        for (int i = 0; i < count; i++) rows[i] = new String[] {"tpl-" + i, "Party " + i, "fun"};
        return rows;
    }

    private static HomeActivity openTemplatesTab(int count) throws Exception {
        HomeTemplateSearchTest.installTemplates(templates(count));
        // A user who has allowed notifications: a first start of home then asks for nothing.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls at most 50 single runs until home has loaded the installed catalogue, before the
        // tab is tapped.
        for (int i = 0; i < 50 && home.getViewModel().allTemplates.isEmpty(); i++) MaterialSelectActivityTest.run(home, 1);
        home.findViewById(R.id.tvTabTemplate).performClick();
        MaterialSelectActivityTest.run(home, 10);
        return home;
    }

    private static Fragment shown(HomeActivity home, String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theTemplatesTabOpensWithOneThreeOrSixTemplates() throws Exception {
        for (int count : new int[] {1, 3, 6}) {
            // A static flag, so each pass sets it before opening home rather than taking a value
            // left by an earlier test.
            TemplateListFragment.isInitialSelection = true;
            HomeActivity home = openTemplatesTab(count);
            assertNotNull(shown(home, "template"));
            // The first visit may preview a template: its pager then pages through the templates.
            TemplatePreviewFragment preview = (TemplatePreviewFragment) shown(home, "preview_template");
            // A missing preview is accepted. When one is shown, its pager must hold at least one
            // template.
            assertTrue(preview == null || preview.binding.videoTemplateDisplay.getAdapter().getItemCount() > 0);
            forgetResourceDatabase();
        }
    }

    @Test
    public void leavingSearchReturnsToTheTemplateList() throws Exception {
        TemplateListFragment.isInitialSelection = false;
        HomeActivity home = openTemplatesTab(3);
        TemplateListFragment list = (TemplateListFragment) shown(home, "template");
        // Tab index 1 is the second category, and the pager must follow it to page 1.
        list.binding.tabLayout.getTabAt(1).view.performClick();
        MaterialSelectActivityTest.run(home, 5);
        assertEquals(1, list.binding.pager.getCurrentItem());

        list.binding.ivSearch.performClick();
        MaterialSelectActivityTest.run(home, 5);
        assertTrue(shown(home, "search_template") instanceof SearchTemplateFragment);
        // Back goes through the dispatcher, as the system back button does.
        home.getOnBackPressedDispatcher().onBackPressed();
        MaterialSelectActivityTest.run(home, 10);

        assertEquals(null, shown(home, "search_template"));
        assertTrue(list.isResumed());
        // After search is closed, the pager again has one page per category item.
        assertEquals(list.categoryItems.size(), list.binding.pager.getAdapter().getItemCount());
        // f1 is the tag of the category page selected above, whose view must be attached again.
        assertTrue(list.getChildFragmentManager().findFragmentByTag("f1").getView().isAttachedToWindow());
    }

    /**
     * Returns the first non-null value found within 100 single runs, or null if none appears.
     * Callers turn a boolean wait into a value with "? true : null".
     */
    private static <T> T waitFor(android.app.Activity activity, java.util.function.Supplier<T> found) throws Exception {
        T value = found.get();
        for (int i = 0; i < 100 && value == null; i++) {
            MaterialSelectActivityTest.run(activity, 1);
            value = found.get();
        }
        return value;
    }

    /**
     * Template tpl-1 served as its config (template.json) and archive (template.json and media/),
     * the archive once zipHeld opens; gives the user's two pictures (beach, dog).
     */
    private File[] serveTemplate(java.util.concurrent.CountDownLatch zipHeld) throws Exception {
        DeviceMediaStore.install();
        File beach = DeviceMediaStore.addImage("beach.png", "Camera", 1);
        File dog = DeviceMediaStore.addImage("dog.png", "Camera", 2);
        // The placeholder is added last; writeTemplate builds tpl-1's directory from it.
        File placeholder = DeviceMediaStore.addImage("empty.png", "Template", 3);
        MaterialTemplateSelectActivityTest.writeTemplate(placeholder);
        serveTemplate("tpl-1", placeholder, zipHeld);
        // The local copy is deleted after it has been read for serving, so the app has to download
        // the template.
        FilesKt.deleteRecursively(new File(StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir), "tpl-1"));
        return new File[] {beach, dog};
    }

    /** Serves the template that writeTemplate wrote (tpl-1's config) as template id: its config and, once zipHeld opens, its archive (config and media/). */
    private void serveTemplate(String id, File placeholder, java.util.concurrent.CountDownLatch zipHeld) throws Exception {
        // Always reads tpl-1's config, whatever the id, so tpl-0 is served with the same config as
        // tpl-1.
        File dir = new File(StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir), "tpl-1");
        byte[] json = Files.readAllBytes(new File(dir, "template.json").toPath());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The archive holds the config and the placeholder image under media/.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("template.json"));
            out.write(json);
            out.putNextEntry(new ZipEntry("media/empty.png"));
            out.write(Files.readAllBytes(placeholder.toPath()));
        }
        serve("templates/" + id + ".json", json);
        // Only the archive is held by the latch; the config always answers at once.
        serve("templates/" + id + ".zip", zip.toByteArray(), zipHeld);
    }

    /** The category tab's second template (tpl-1) is previewed and used: its media picker, its two slots filled with beach and dog. */
    private static MaterialTemplateSelectActivity pickerFilledWithTwoPictures(HomeActivity home) throws Exception {
        // Its preview pages through the templates shown.
        TemplatePreviewFragment preview = previewSecondTemplate(home);
        // Six templates, the count the callers open the tab with.
        assertEquals(6, preview.getTemplateList().size());
        TemplateItemBinding page = DataBindingUtil.getBinding(preview.pagerLayoutManager.findViewByPosition(preview.playingPosition));
        assertEquals("tpl-1", preview.getAdapter().getItem(preview.playingPosition).id);

        // Its Use button downloads the template and opens its media picker.
        page.actionOne.performClick();
        Intent next = waitFor(home, () -> shadowOf(home).getNextStartedActivity());
        assertEquals(MaterialTemplateSelectActivity.class.getName(), next.getComponent().getClassName());

        // The picker loads the template's archive; two of the user's pictures fill its slots.
        MaterialTemplateSelectActivity picker = Robolectric.buildActivity(MaterialTemplateSelectActivity.class, next).setup().get();
        // Waits until the picker's adapter lists 2 items, the template's two slots.
        waitFor(picker, () -> picker.mediaItemSelectAdapter.items.size() == 2 ? true : null);
        AlbumMediaAdapter pictures = ((LocalAlbumFragment) picker.getSupportFragmentManager().findFragmentByTag("material"))
                .pagerAdapter.adapters.get(1);
        pictures.recyclerView.getChildAt(1).performClick();
        MaterialSelectActivityTest.run(picker, 10);
        pictures.recyclerView.getChildAt(2).performClick();
        MaterialSelectActivityTest.run(picker, 10);
        return picker;
    }

    @Test
    public void aTemplateOfACategoryIsPreviewedUsedFilledAndExported() throws Exception {
        // A latch already at zero, so the archive is served without delay.
        serveTemplate(new java.util.concurrent.CountDownLatch(0));
        TemplateListFragment.isInitialSelection = false;
        MaterialTemplateSelectActivity picker = pickerFilledWithTwoPictures(openTemplatesTab(6));
        picker.getBinder().getIvNext().performClick();
        Intent editing = waitFor(picker, () -> shadowOf(picker).getNextStartedActivity());
        TemplateEditActivity editor = Robolectric.buildActivity(TemplateEditActivity.class, editing).setup().get();
        MaterialSelectActivityTest.run(editor, 10);

        // The first clip is replaced by a third picture through the replace button's picker.
        TemplateEditFragment edit = (TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit");
        edit.binding.tvReplace.performClick();
        MaterialSelectActivityTest.run(editor, 3);
        // The replace button starts the chooser for a result; receiveResult later hands its result
        // code and intent back to the editor.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        QuickSelectMaterialActivity chooser = Robolectric.buildActivity(QuickSelectMaterialActivity.class, pick).setup().get();
        File cat = DeviceMediaStore.addImage("cat.png", "Camera", 4);
        chooser.getSelectedMedia().add(TemplateTrimTest.picture(cat, 0));
        // An empty list is passed after cat has been added to the selection; the test then waits
        // for the chooser to finish.
        chooser.onMediaListChanged(new ArrayList<>());
        waitFor(chooser, () -> chooser.isFinishing() ? true : null);
        shadowOf(editor).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        MaterialSelectActivityTest.run(editor, 10);
        assertEquals(cat.getAbsolutePath(), edit.getAdapter().getMediaList().get(0).getLocalPath());

        // The export writes the video of the filled template, the replaced clip in it.
        List<String> lines = Files.readAllLines(TemplateExportTest.exportedFile(TemplateExportTest.export(editor)).toPath());
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("clip=") && l.endsWith("cat.png")));
        // The slot not replaced still holds one of the two earlier pictures.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("clip=") && (l.endsWith("beach.png") || l.endsWith("dog.png"))));
    }

    /**
     * Next in the template's media picker while its archive is still downloading: the download
     * dialog shows; when the archive arrives the template editor opens on the picked pictures and
     * the picker, with its dialog, closes.
     */
    @Test
    public void nextDuringTheTemplateDownloadOpensTheEditorWhenTheArchiveArrives() throws Exception {
        // Count 1 holds the archive until countDown, so Next is tapped while the download is still
        // running.
        java.util.concurrent.CountDownLatch zipHeld = new java.util.concurrent.CountDownLatch(1);
        File[] pictures = serveTemplate(zipHeld);
        TemplateListFragment.isInitialSelection = false;
        MaterialTemplateSelectActivity picker = pickerFilledWithTwoPictures(openTemplatesTab(6));

        picker.getBinder().getIvNext().performClick();
        MaterialSelectActivityTest.run(picker, 5);
        assertNotNull(picker.getSupportFragmentManager().findFragmentByTag("DownloadProgressFragment"));
        // While the archive is held, the picker shows the download dialog and starts nothing.
        assertEquals(null, shadowOf(picker).getNextStartedActivity());

        zipHeld.countDown();
        Intent editing = waitFor(picker, () -> shadowOf(picker).getNextStartedActivity());
        assertEquals(TemplateEditActivity.class.getName(), editing.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        TemplateEditActivity editor = Robolectric.buildActivity(TemplateEditActivity.class, editing).setup().get();
        MaterialSelectActivityTest.run(editor, 10);
        List<MediaInfo> listed = ((TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit"))
                .getAdapter().getMediaList();
        // The editor lists the pictures in the order they were picked.
        assertEquals(pictures[0].getAbsolutePath(), listed.get(0).getLocalPath());
        assertEquals(pictures[1].getAbsolutePath(), listed.get(1).getLocalPath());
    }

    @Test
    public void aSwapToAnotherTemplateKeepsTheUsersClipsInItsSlots() throws Exception {
        // The editor on tpl-1 filled with two pictures; the catalogue's tpl-0 is served.
        HomeTemplateSearchTest.installTemplates(templates(2));
        TemplateEditActivity editor = TemplateTrimTest.openEditor();
        // tpl-0 is served with tpl-1's config and the placeholder file found in the editor's files
        // directory.
        serveTemplate("tpl-0", new File(editor.getFilesDir(), "DCIM/Template/empty.png"), new java.util.concurrent.CountDownLatch(0));

        // The swap sheet lists the catalogue; tpl-0 is tapped, downloaded and applied.
        TemplateEditFragment edit = (TemplateEditFragment) editor.getSupportFragmentManager().findFragmentByTag("template_edit");
        edit.binding.tvSwap.performClick();
        TemplateBottomFragment sheet = waitFor(editor, () -> (TemplateBottomFragment) editor.getSupportFragmentManager().findFragmentByTag("template_swap"));
        androidx.recyclerview.widget.RecyclerView list = sheet.binding.list;
        List<app.template.TemplateCollection> shown = waitFor(editor, () ->
                list.getAdapter() == null ? null : ((TemplateBottomAdapter) list.getAdapter()).getList());
        int position = 0;
        while (!"tpl-0".equals(shown.get(position).templateId)) position++;
        // The list is scrolled first because findViewHolderForAdapterPosition returns null for
        // positions that are not laid out.
        list.scrollToPosition(position);
        MaterialSelectActivityTest.run(editor, 2);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits until the tapped template's adapter reports it active, meaning it has been
        // downloaded and applied.
        waitFor(editor, () -> sheet.getTemplateAdapter().isActive() ? true : null);
        MaterialSelectActivityTest.run(editor, 10);

        // Its slots hold the user's pictures on the engine and in the exported video.
        com.meicam.sdk.NvsVideoTrack track = StreamingProjectManager.currentProject.getTimeline().getVideoTrackByIndex(0);
        // Two clips: the user's two pictures kept in order in the new template's slots.
        assertEquals(2, track.getClipCount());
        assertTrue(track.getClipByIndex(0).getFilePath().endsWith("beach.png"));
        assertTrue(track.getClipByIndex(1).getFilePath().endsWith("dog.png"));
        List<String> lines = Files.readAllLines(TemplateExportTest.exportedFile(TemplateExportTest.export(editor)).toPath());
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("clip=") && l.endsWith("beach.png")));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("clip=") && l.endsWith("dog.png")));
    }

    /** Use on a template whose download fails: a loading dialog shows while it downloads, then closes with a message. */
    @Test
    public void aFailedTemplateDownloadShowsLoadingThenAMessage() throws Exception {
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        // Serves a dummy path only to start the server and set the base URL; the failing config is
        // added next.
        serve("none", new byte[0]);
        server.createContext("/public/templates/tpl-1.json", exchange -> {
            try {
                release.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // A 404 with length -1 sends no body, once release has opened.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        TemplateListFragment.isInitialSelection = false;
        HomeActivity home = openTemplatesTab(6);
        TemplatePreviewFragment preview = previewSecondTemplate(home);
        TemplateItemBinding page = DataBindingUtil.getBinding(preview.pagerLayoutManager.findViewByPosition(preview.playingPosition));

        page.actionOne.performClick();
        // The loading dialog must appear while the config request is held.
        assertNotNull(waitFor(home, () -> shown(home, "LoadingDialogFragment")));
        release.countDown();
        waitFor(home, () -> shown(home, "LoadingDialogFragment") == null ? true : null);
        assertEquals(null, shown(home, "LoadingDialogFragment"));
        assertEquals(home.getString(R.string.download_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Use on a template whose config address ends in a name without an extension: it downloads and the media picker opens. */
    @Test
    public void aTemplateConfigAddressWithoutAnExtensionDownloadsAndOpensThePicker() throws Exception {
        DeviceMediaStore.install();
        File placeholder = DeviceMediaStore.addImage("empty.png", "Template", 3);
        MaterialTemplateSelectActivityTest.writeTemplate(placeholder);
        File dir = new File(StickFileUtils.getOrCreateDir(StickFileUtils.templateImportDir), "tpl-1");
        // The config is also served at an address whose last segment has no extension.
        serve("templates/tpl-1/config", Files.readAllBytes(new File(dir, "template.json").toPath()));
        serveTemplate("tpl-1", placeholder, new java.util.concurrent.CountDownLatch(0));
        FilesKt.deleteRecursively(dir);
        TemplateListFragment.isInitialSelection = false;
        HomeActivity home = openTemplatesTab(6);
        // Opens the resource database at the path stored in the preferences, and points tpl-1's
        // config address at the extensionless path.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                AppPrefs.getString("res_db_path", null), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE TemplateDetail SET configJsonUrl = 'templates/tpl-1/config' WHERE id = 'tpl-1'");
        db.close();
        TemplatePreviewFragment preview = previewSecondTemplate(home);
        TemplateItemBinding page = DataBindingUtil.getBinding(preview.pagerLayoutManager.findViewByPosition(preview.playingPosition));
        assertEquals("tpl-1", preview.getAdapter().getItem(preview.playingPosition).id);

        page.actionOne.performClick();
        Intent next = waitFor(home, () -> shadowOf(home).getNextStartedActivity());
        assertEquals(MaterialTemplateSelectActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A swipe on a preview that a parent takes over (a cancel instead of a release) settles the page back. */
    @Test
    public void aPreviewSwipeCancelledMidwaySettlesThePageBack() throws Exception {
        TemplateListFragment.isInitialSelection = false;
        HomeActivity home = openTemplatesTab(6);
        TemplatePreviewFragment preview = previewSecondTemplate(home);
        com.synerix.android.mvmaker.mveditor.template.preview.SlideshowPreviewLayout layout = preview.binding.bottomView;
        long t = android.os.SystemClock.uptimeMillis();
        // A down at x 20 and five moves up to x 120, with y barely changing, make a horizontal
        // drag.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 200, 0));
        for (int x = 40; x <= 120; x += 20) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + x, android.view.MotionEvent.ACTION_MOVE, x, 202, 0));
        }
        // The drag has scrolled the layout to a negative X.
        assertTrue(layout.getScrollX() < 0);

        // A cancel in place of an up; the page must settle back to scroll 0.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_CANCEL, 120, 202, 0));
        MaterialSelectActivityTest.run(home, 10);
        assertEquals(0, layout.getScrollX());
    }

    /** A page whose cover was hidden for playback shows its cover again when it is paged away and back. */
    @Test
    public void aPreviewPagePagedAwayAndBackShowsItsCoverAgain() throws Exception {
        TemplateListFragment.isInitialSelection = false;
        HomeActivity home = openTemplatesTab(6);
        TemplatePreviewFragment preview = previewSecondTemplate(home);
        int shown = preview.playingPosition;
        TemplateItemBinding page = DataBindingUtil.getBinding(preview.pagerLayoutManager.findViewByPosition(shown));
        // The current page's cover is hidden before the page is scrolled away.
        page.ivPreviewImg.setVisibility(android.view.View.INVISIBLE);

        androidx.recyclerview.widget.RecyclerView pager = preview.binding.videoTemplateDisplay;
        // Scrolls one pager height away and then back, so the same position is shown again.
        pager.scrollBy(0, pager.getHeight());
        MaterialSelectActivityTest.run(home, 5);
        pager.scrollBy(0, -pager.getHeight());
        MaterialSelectActivityTest.run(home, 5);

        // The same binding must be attached again and its cover visible.
        assertTrue(page.root.isAttachedToWindow());
        assertEquals(android.view.View.VISIBLE, page.ivPreviewImg.getVisibility());
    }

    /** On home's Templates tab, the second category tab's second template tapped: its preview, laid out. */
    private static TemplatePreviewFragment previewSecondTemplate(HomeActivity home) throws Exception {
        TemplateListFragment list = (TemplateListFragment) shown(home, "template");
        list.binding.tabLayout.getTabAt(1).view.performClick();
        MaterialSelectActivityTest.run(home, 5);
        TemplateSublistFragment category = (TemplateSublistFragment) list.getChildFragmentManager().findFragmentByTag("f1");
        // Taps the category's item at position 1, which opens its preview.
        category.binding.rvContent.findViewHolderForAdapterPosition(1).itemView.performClick();
        TemplatePreviewFragment preview = waitFor(home, () -> (TemplatePreviewFragment) shown(home, "preview_template"));
        MaterialSelectActivityTest.run(home, 5);
        return preview;
    }

    /** Report on a previewed template opens the report form; the template leaves the home lists and search, also after a restart. */
    @Test
    public void aReportedTemplateOpensTheFormAndLeavesTheHomeListsAndSearch() throws Exception {
        TemplateListFragment.isInitialSelection = false;
        HomeActivity home = openTemplatesTab(6);
        TemplatePreviewFragment preview = previewSecondTemplate(home);
        TemplateItemBinding page = DataBindingUtil.getBinding(preview.pagerLayoutManager.findViewByPosition(preview.playingPosition));
        // The reported template's id is kept to check that every list leaves it out.
        String reported = preview.getAdapter().getItem(preview.playingPosition).templateId;

        // The report control shows the report button; the button opens the form.
        page.root.findViewById(R.id.clReport).performClick();
        android.view.View report = page.root.findViewById(R.id.btnReport);
        assertEquals(android.view.View.VISIBLE, report.getVisibility());
        report.performClick();
        MaterialSelectActivityTest.run(home, 5);
        // The report form opens as an ACTION_VIEW intent; back then returns to home.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        home.getOnBackPressedDispatcher().onBackPressed();
        MaterialSelectActivityTest.run(home, 10);

        // The category's list and a search for the templates' title leave it out.
        TemplateListFragment list = (TemplateListFragment) shown(home, "template");
        TemplateSublistFragment category = (TemplateSublistFragment) list.getChildFragmentManager().findFragmentByTag("f1");
        List<String> listed = new ArrayList<>();
        for (TemplateCollectionWrapper w : ((SlideshowTemplateAdapter) category.binding.rvContent.getAdapter()).getTemplates()) {
            // Only entries of type 1 are templates in the category list.
            if (w.type == 1) listed.add(w.collection.templateId);
        }
        // Six installed, one reported, five left.
        assertEquals(5, listed.size());
        assertTrue(!listed.contains(reported));
        list.binding.ivSearch.performClick();
        MaterialSelectActivityTest.run(home, 5);
        SearchTemplateFragment search = (SearchTemplateFragment) shown(home, "search_template");
        search.binding.fdEditorView.setText("Party");
        search.binding.fdEditorView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        List<String> found = waitFor(home, () -> {
            List<TemplateCollectionWrapper> shown = search.searchLiveData.getValue();
            if (shown == null) return null;
            List<String> ids = new ArrayList<>();
            // In the search results, templates are the entries of type 1001. An empty list stays
            // null, so waitFor keeps polling.
            for (TemplateCollectionWrapper w : shown) if (w.type == 1001) ids.add(w.collection.templateId);
            return ids.isEmpty() ? null : ids;
        });
        assertEquals(5, found.size());
        assertTrue(!found.contains(reported));

        // The app started again loads the catalogue without it.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 50 && again.getViewModel().allTemplates.isEmpty(); i++) MaterialSelectActivityTest.run(again, 1);
        List<String> loaded = new ArrayList<>();
        for (Object t : again.getViewModel().allTemplates) loaded.add(((app.template.TemplateCollection) t).templateId);
        assertEquals(5, loaded.size());
        assertTrue(!loaded.contains(reported));
    }

    @Test
    public void aPreviewedTemplatesShareButtonOpensTheShareSheet() throws Exception {
        TemplateListFragment.isInitialSelection = false;
        HomeActivity home = openTemplatesTab(6);
        TemplatePreviewFragment preview = previewSecondTemplate(home);
        TemplateItemBinding page = DataBindingUtil.getBinding(preview.pagerLayoutManager.findViewByPosition(preview.playingPosition));

        page.root.findViewById(R.id.clShare).performClick();
        MaterialSelectActivityTest.run(home, 5);

        Fragment share = shown(home, "ShareBottomFragment");
        assertTrue(share != null && share.isAdded());
        // The share sheet gets the previewed template's local title, "Party " plus its index, as
        // share_name.
        String name = preview.getAdapter().getItem(preview.playingPosition).localTitle;
        assertTrue(name.startsWith("Party "));
        assertEquals(name, share.getArguments().getString("share_name"));
    }
}
