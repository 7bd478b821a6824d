/*
 * Robolectric tests that drive the editor's filter, adjust and background panels through their
 * real views, then check both the project model and the engine clips. Before each test a local JDK
 * HttpServer is started, and its address is put in the base URL system property so resource
 * downloads reach it; after each test that property, the resource database path and the server are
 * torn down. The await helper polls a condition while running queued main-looper work. openPage
 * and tapRow build on await to reach a sheet's page and click a list row. Tests that download
 * filters call serveFilters before building the editor, so the panel reads the database it writes.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsVideoClip;
import com.sun.net.httpserver.HttpServer;
import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.download.NetworkConfigProvider;
import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipOperationsJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.controller.PipMenuJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.fragment.CropTransformAnimationJobsTest;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundBean;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler;
import com.vidma.editor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Filter, adjust and background panels of a selected clip, driven by their rows and buttons, with the assets the app ships. */
@RunWith(RobolectricTestRunner.class)
public class FilterAdjustBackgroundJobsTest {

    /**
     * Created in start and stopped in stop; serveFilters adds a download handler to it for the
     * current test only.
     */
    private HttpServer server;

    /**
     * Runs before each test; when the cached address is already known, the server must bind that
     * same port or the address read earlier would point at nothing.
     */
    @Before
    public void start() throws Exception {
        // The program reads its resource server's address once per run.
        int port = ResDownloader.cacheDir.isInitialized()
                ? URI.create((String) ResDownloader.cacheDir.getValue()).getPort() : 0;
        // Port 0 lets the system pick any free port; a backlog of 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.start();
        // Reads the bound port after start, so a requested 0 becomes the port actually chosen, and
        // the property matches where the server listens.
        System.setProperty(NetworkConfigProvider.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Undoes start and serveFilters so the next test begins without this test's URL, database path
     * or open database.
     */
    @After
    public void stop() {
        System.clearProperty(NetworkConfigProvider.BASE_URL_PROPERTY);
        // Clears the path first, then resets the helper, so no cached handle to this test's
        // database file survives.
        AppPrefs.setResDbPath(null);
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Checks before sleeping, so a condition that already holds returns at once; otherwise it
     * retries at most 250 times, 20 ms apart, about 5 seconds in all. It returns quietly on
     * timeout, and the caller's next assertion reports the failure.
     */
    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Runs tasks posted to the main looper between checks, so UI callbacks the condition
            // waits on get to run.
            ShadowLooper.idleMainLooper();
        }
    }

    static MediaEditProject project() {
        // Read again on every call, so helpers always see the project as it is now.
        return StreamingProjectManager.currentProject;
    }

    static NvsVideoClip engineClip(int index) {
        // Maps the model's media info at index to its engine clip, so tests can check what the
        // engine actually carries.
        return project().getClipFor(project().mediaInfos.get(index));
    }

    /** The first clip's filter (its normal filter's segment), null when it has none. */
    static VfxSegment normalFilter() {
        FilterInfo info = project().mediaInfos.get(0).getFilterData().getNormalFilter();
        return info == null ? null : info.getVfxSegment();
    }

    /**
     * Returns true when any raw effect's attachment under that key equals type; a clip with no raw
     * effects gives false, and a missing attachment never matches because equals is called on
     * type.
     */
    static boolean hasFx(NvsVideoClip clip, String type) {
        for (int i = 0; i < clip.getRawFxCount(); i++) {
            if (type.equals(clip.getRawFxByIndex(i).getAttachment("FILTER_TYPE_CUSTOM_VIDMA"))) return true;
        }
        return false;
    }

    /** Taps the clip menu's tool and waits for the child page of [page]'s class inside its sheet. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openPage(EditActivity activity, EditMenuItem item, String tag, Class<T> page) throws Exception {
        // Fires the menu action through the clip controller, the same path a tap on the tool
        // takes.
        ClipOperationsJobsTest.clipController(activity).handleMenuAction(item);
        // A one-slot array, because the lambda below cannot assign a local variable.
        Object[] found = new Object[1];
        await(() -> {
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The sheet may not exist yet or may still be attaching; the poll keeps going until it
            // is added.
            if (sheet == null || !sheet.isAdded()) return false;
            for (Fragment child : sheet.getChildFragmentManager().getFragments()) {
                // Only a child with a view counts, so the page returned is already inflated and
                // its bindings usable.
                if (page.isInstance(child) && child.getView() != null) found[0] = child;
            }
            return found[0] != null;
        });
        // The tag is the message, so a timeout names the sheet that never showed its page.
        assertNotNull(tag, found[0]);
        // The cast holds because only instances of page are ever stored in found.
        return (T) found[0];
    }

    public static void tapRow(RecyclerView list, int position) throws Exception {
        // NO_ID means the whole row is clicked rather than a view inside it.
        tapRow(list, position, View.NO_ID);
    }

    /** Scrolls the list to its row at [position] and taps the row (or its view [id]) once it is there. */
    static void tapRow(RecyclerView list, int position, int id) throws Exception {
        await(() -> {
            // Every poll scrolls, measures at exactly 1080 by 400 and lays out by hand; a
            // RecyclerView binds view holders only during layout, so without this the holder for
            // position would stay null.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // If the row never appeared within the wait, this call fails here.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
    }

    /** The resource lists: filter category "Basic" with Warm (filters/warm.zip, served) and Broken (filters/broken.zip, missing). */
    void serveFilters(Application app) throws Exception {
        // The database lives under the app's files directory at resdb/filter.db.
        File file = new File(app.getFilesDir(), "resdb/filter.db");
        file.getParentFile().mkdirs();
        // Deleting any file left by an earlier test matters because the CREATE TABLE statements
        // below would fail on tables that already exist.
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE FilterCategory (id TEXT, displayName TEXT, sort INTEGER, type TEXT, online INTEGER, versionCode INTEGER, updatedAt TEXT)");
        // A single online category, "Basic", whose type "basic" matches the type given to both
        // detail rows.
        db.execSQL("INSERT INTO FilterCategory VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{"c1", "Basic", 1, "basic", 1, 1, ""});
        db.execSQL("CREATE TABLE FilterDetail (id TEXT, displayName TEXT, coverUrl TEXT, downloadUrl TEXT, sort INTEGER, online INTEGER,"
                + " versionCode INTEGER, payCode INTEGER, langCode TEXT, type TEXT, updatedAt TEXT)");
        // Warm sorts 1 and Broken 2, which puts them at rows 1 and 2 after the Original row at 0;
        // each gets the download path "filters/<id>.zip", for example "filters/warm.zip".
        for (Object[] row : new Object[][]{{"warm", "Warm", 1}, {"broken", "Broken", 2}}) {
            db.execSQL("INSERT INTO FilterDetail VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{row[0], row[1], "", "filters/" + row[0] + ".zip", row[2], 1, 1, 0, "all", "basic", ""});
        }
        db.close();
        // Points the app at this file, then resets the helper so the next query opens it instead
        // of any database opened before.
        AppPrefs.setResDbPath(file.getPath());
        ResourceDbHandler.INSTANCE.getDatabaseHelper().reset();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The archive holds one entry, warm/config.json, with a name and empty vertex and fragment
        // shaders; it is built in memory and served as bytes.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("warm/config.json"));
            out.write(("{\"name\":\"warm\",\"publishDate\":\"2024\",\"vfxEngineMinVersion\":\"1\","
                    + "\"shader\":{\"vertexShader\":\"void main(){}\",\"fragmentShader\":\"void main(){}\"}}").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        byte[] body = zip.toByteArray();
        // Only Warm's path gets a handler; the JDK server answers a request for broken.zip, which
        // matches no context, with 404, and that is the download failure the first test expects.
        server.createContext("/public/filters/warm.zip", exchange -> {
            // The content length is sent up front, then the body is written; closing the stream
            // ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void aFilterTappedDownloadsAndGoesOnTheClipCancelTakesItOffConfirmKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        serveFilters(app);
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);

        // Rows: Original, then Basic's Warm and Broken. Warm downloads, unpacks and goes on the clip.
        FilterPanelFragment panel = openPage(activity, EditMenuItem.Filter, "FilterAdjustFragment", FilterPanelFragment.class);
        tapRow(panel.binding.rvFilters, 1);
        // The download and unpacking finish on other threads; the filter segment appears once Warm
        // is applied.
        await(() -> normalFilter() != null);
        // The applied filter points into the unpacked folder under the app's filter directory, not
        // at the zip.
        assertTrue(normalFilter().getFilterPath().startsWith(new File(app.getFilesDir(), "filter").getPath()));
        assertTrue(hasFx(engineClip(0), "normal"));
        // Cancel takes it off again.
        activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment").requireView().findViewById(R.id.iv_cancel).performClick();
        // The sheet's removal marks the cancel handling as done.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment") == null);
        assertNull(normalFilter());
        assertFalse(hasFx(engineClip(0), "normal"));

        // Broken is missing on the server: the failure message shows. Warm, now on the device, applies at once and is confirmed.
        panel = openPage(activity, EditMenuItem.Filter, "FilterAdjustFragment", FilterPanelFragment.class);
        tapRow(panel.binding.rvFilters, 2);
        // The toast shows once the failed request comes back, so the wait polls for its text.
        await(() -> app.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        tapRow(panel.binding.rvFilters, 1);
        await(() -> normalFilter() != null);
        activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment").requireView().findViewById(R.id.iv_confirm).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment") == null);
        assertNotNull(normalFilter());
        assertTrue(hasFx(engineClip(0), "normal"));
        // Confirm affects only the selected clip; the second clip stays without a filter.
        assertFalse(hasFx(engineClip(1), "normal"));
    }

    @Test
    public void aFilterAppliedToAllAndConfirmedIsTakenOffBothClipsByOneUndo() throws Exception {
        serveFilters(RuntimeEnvironment.getApplication());
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        FilterPanelFragment panel = openPage(activity, EditMenuItem.Filter, "FilterAdjustFragment", FilterPanelFragment.class);
        tapRow(panel.binding.rvFilters, 1);
        await(() -> normalFilter() != null);
        // The apply-to-all pill opens its item; the item puts Warm on the other clip too. Then confirm.
        panel.binding.tvApplyAll.performClick();
        ((ViewGroup) panel.binding.tvApplyAll.getChildAt(0)).getChildAt(0).performClick();
        // The second clip carries the filter before confirm is pressed.
        assertTrue(hasFx(engineClip(1), "normal"));
        activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment").requireView().findViewById(R.id.iv_confirm).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment") == null);

        // A single undo must clear both clips, which shows apply-to-all and confirm were kept as
        // one history step.
        activity.findViewById(R.id.undo).performClick();
        // The undo's effects are posted to the main looper and need running before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(normalFilter());
        assertFalse(hasFx(engineClip(0), "normal"));
        assertFalse(hasFx(engineClip(1), "normal"));
    }

    /** The first clip's adjustment of [type], null when it has none. */
    static FilterInfo adjustment(String type) {
        // Null when the first clip has no adjuster filter of that type.
        return project().mediaInfos.get(0).getFilterData().findAdjusterFilter(type);
    }

    @Test
    public void adjustOpensOnItsPageChangesNothingAndADragSetsTheValueUnderTheRuler() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        AdjustFragment page = openPage(activity, EditMenuItem.Adjust, "FilterAdjustFragment", AdjustFragment.class);
        FilterAdjustFragment sheet = (FilterAdjustFragment) activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment");
        // Opened from the Adjust tool, the shared sheet shows its second page, index 1, rather
        // than the filter page at 0.
        assertEquals(1, sheet.getBinding().viewPager.getCurrentItem());
        // The page fills its adjust states after opening; drags before that would act on nothing.
        await(() -> page.filterStates != null);

        // Drawn where it opened, the ruler leaves brightness at 0; 30 steps up make it 30.
        CropTransformAnimationJobsTest.drag(page.binding.rulerView, 0f);
        // A drag of 0 may create no brightness filter or one at intensity 0; either passes.
        assertTrue(adjustment("brightness") == null || adjustment("brightness").getVfxSegment().getIntensity() == 0f);
        CropTransformAnimationJobsTest.drag(page.binding.rulerView, 30f);
        // The ruler's steps map to intensity by dividing by 100: 30 steps give 0.3.
        assertEquals(0.3f, adjustment("brightness").getVfxSegment().getIntensity(), 1e-6);
    }

    @Test
    public void theFirstTapOnContrastMakesTheRulerEditContrast() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        AdjustFragment page = openPage(activity, EditMenuItem.Adjust, "FilterAdjustFragment", AdjustFragment.class);
        await(() -> page.filterStates != null);

        // Row 1 is contrast; the click goes to the item layout inside the row, the view that takes
        // the tap.
        tapRow(page.binding.rvItems, 1, R.id.itemLayout);
        CropTransformAnimationJobsTest.drag(page.binding.rulerView, 20f);
        assertEquals(0.2f, adjustment("contrast").getVfxSegment().getIntensity(), 1e-6);
        // Brightness keeps 0, so the drag went only to the newly selected item.
        assertTrue(adjustment("brightness") == null || adjustment("brightness").getVfxSegment().getIntensity() == 0f);
    }

    @Test
    public void theSharpenRulerStopsAtSharpensMaximum() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        AdjustFragment page = openPage(activity, EditMenuItem.Adjust, "FilterAdjustFragment", AdjustFragment.class);
        await(() -> page.filterStates != null);
        CropTransformAnimationJobsTest.drag(page.binding.rulerView, 0f);

        // Sharpen runs 0..100: dragged far up, it stops at 100.
        tapRow(page.binding.rvItems, 9, R.id.itemLayout);
        // Runs the selection's posted work so the ruler takes sharpen's range before the drag.
        ShadowLooper.idleMainLooper();
        CropTransformAnimationJobsTest.drag(page.binding.rulerView, 150f);
        // The drag of 150 is cut off at sharpen's maximum of 100, and 100 divided by 100 gives 1.
        assertEquals(1f, adjustment("sharpen").getVfxSegment().getIntensity(), 1e-6);
    }

    @Test
    public void resetAsksThenClearsTheAdjustmentsAndTheRulerEditsBrightnessFromZero() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        AdjustFragment page = openPage(activity, EditMenuItem.Adjust, "FilterAdjustFragment", AdjustFragment.class);
        await(() -> page.filterStates != null);
        CropTransformAnimationJobsTest.drag(page.binding.rulerView, 0f);
        tapRow(page.binding.rvItems, 1, R.id.itemLayout);
        CropTransformAnimationJobsTest.drag(page.binding.rulerView, 20f);
        // Runs main-looper tasks due within the next second, so work left over from the drag is
        // done before reset.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.binding.ivReset.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(adjustment("contrast"));
        // Contrast is gone from the engine clip as well as from the model.
        assertFalse(hasFx(engineClip(0), "contrast"));
        // Brightness, selected again, moves from 0.
        CropTransformAnimationJobsTest.drag(page.binding.rulerView, 10f);
        // 10 steps give 0.1 on brightness, so reset selected brightness again and started the
        // ruler at 0.
        assertEquals(0.1f, adjustment("brightness").getVfxSegment().getIntensity(), 1e-6);
        assertNull(adjustment("contrast"));
    }

    @Test
    public void anOverlaysFilterAppliedToAllOverlaysAndConfirmedIsUndone() throws Exception {
        serveFilters(RuntimeEnvironment.getApplication());
        EditActivity activity = PipMenuJobsTest.editorWithSelectedOverlay();
        // Adds a second overlay, so apply-to-all has another overlay to reach.
        PipMenuJobsTest.editorWithSelectedOverlay(activity, "d.mp4", 3000L);
        // The filter sheet opens through the overlay controller, not the clip controller openPage
        // uses, so the wait below is written out in full.
        PipMenuJobsTest.pip(activity).handleMenuAction(EditMenuItem.Filter);
        FilterPanelFragment[] panel = new FilterPanelFragment[1];
        await(() -> {
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment");
            // The sheet may not exist yet, so an empty list stands in for its children until it
            // does.
            for (Fragment child : sheet == null ? new ArrayList<Fragment>() : sheet.getChildFragmentManager().getFragments()) {
                if (child instanceof FilterPanelFragment && child.getView() != null) panel[0] = (FilterPanelFragment) child;
            }
            return panel[0] != null;
        });
        MediaInfo first = (MediaInfo) project().pipList.get(0);
        MediaInfo second = (MediaInfo) project().pipList.get(1);
        tapRow(panel[0].binding.rvFilters, 1);
        // The first overlay counts as filtered only once its normal filter has a segment.
        await(() -> first.getFilterData().getNormalFilter() != null && first.getFilterData().getNormalFilter().getVfxSegment() != null);
        panel[0].binding.tvApplyAll.performClick();
        ((ViewGroup) panel[0].binding.tvApplyAll.getChildAt(0)).getChildAt(0).performClick();
        activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment").requireView().findViewById(R.id.iv_confirm).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("FilterAdjustFragment") == null);
        // After apply-to-all and confirm, the second overlay carries the filter too.
        assertNotNull(second.getFilterData().getNormalFilter().getVfxSegment());

        // The overlay code keeps two steps, apply-to-all and the confirmed overlay's; undone, both overlays are plain again.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.undo).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Undo takes off the filters but leaves both overlays in place.
        assertEquals(2, project().pipList.size());
        for (MediaInfo overlay : Arrays.asList(first, second)) {
            // A plain overlay has either no normal filter or one without a segment; both pass.
            assertTrue(overlay.getFilterData().getNormalFilter() == null || overlay.getFilterData().getNormalFilter().getVfxSegment() == null);
        }
        for (NvsVideoClip clip : PipMenuJobsTest.overlayClips()) assertFalse(hasFx(clip, "normal"));
    }

    @Test
    public void theBrightnessRulerAt30GivesTheClipAnAdjustFilter() throws Exception {
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(0);
        AdjustFragment page = openPage(activity, EditMenuItem.Adjust, "FilterAdjustFragment", AdjustFragment.class);
        await(() -> page.filterStates != null);
        // The adjust page lists 11 adjustment items.
        assertEquals(11, page.filterStates.size());

        // Brightness is selected first; the ruler (-100..100 from its left end) reports 130 when the finger lifts.
        page.binding.rulerView.getOnResultListener().onValueResult(130f, true, true);

        FilterInfo brightness = project().mediaInfos.get(0).getFilterData().findAdjusterFilter("brightness");
        assertEquals(0.3f, brightness.getVfxSegment().getIntensity(), 1e-6);
        // The shipped brightness folder, copied out of the assets.
        assertTrue(new File(brightness.getVfxSegment().getFilterPath(), "config.json").isFile());
        assertTrue(brightness.getVfxSegment().getFilterPath().endsWith("filter/adjust/brightness"));
        assertTrue(hasFx(engineClip(0), "brightness"));
        // The brightness effect lands on the selected clip only.
        assertFalse(hasFx(engineClip(1), "brightness"));
    }

    @Test
    public void theBackgroundPanelListsItsBuiltInItemsAndAColourPickedReachesTheClip() throws Exception {
        // The second clip is selected, so the colour must reach mediaInfos index 1.
        EditActivity activity = ClipOperationsJobsTest.editorWithSelectedClip(1);
        ImageBackgroundFragment page = openPage(activity, EditMenuItem.Bg, "BackgroundBottomDialogFragment", ImageBackgroundFragment.class);
        // The selector is set once the page has loaded its items.
        await(() -> page.getBgSelector() != null);
        // The built-in none, colour, blur and add-picture items, and the shipped picture.
        List<Integer> types = new ArrayList<>();
        String asset = null;
        // Each item is a BackgroundArchive; its bean gives the type, and the last asset bean's
        // path is kept.
        for (Object item : page.getBgSelector().items) {
            BackgroundBean bean = ((BackgroundArchive) item).bean;
            types.add(bean.type);
            if (bean.isAsset) asset = bean.path;
        }
        // Types 1, 6, 3 and 2 must all be present; the list prints on failure.
        assertTrue(types.toString(), types.containsAll(Arrays.asList(1, 6, 3, 2)));
        assertEquals("background/basic_grey.png", asset);

        // The colour item, then the third colour of its palette.
        tapRow(page.binding.colorList, types.indexOf(6));
        // Taps the view with id riv in palette row 2, the third colour.
        tapRow(page.binding.colorView.recyclerView, 2, R.id.riv);

        String colour = page.binding.colorView.getSelectedColor();
        // The clip's background info is read back with type 0 after the colour is picked.
        assertEquals(0, project().mediaInfos.get(1).getBackgroundInfo().getType());
        assertEquals(colour, project().mediaInfos.get(1).getBackgroundInfo().getColorValue());
        // Rules out black, so the equality check above cannot pass with both sides "#000000".
        assertNotEquals("#000000", colour);
    }
}
