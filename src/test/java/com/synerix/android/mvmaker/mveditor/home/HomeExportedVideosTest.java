/*
 * Exercises the home page's list of exported videos. Before each test a small mp4 is written to
 * DCIM/Vidma, and Robolectric's metadata retriever is told its duration and size. startHome opens
 * the archive tab's exported page, and row lays out the list so rows can be tapped. The tests
 * cover listing a video, playing it, select mode, renaming and deleting, where the delete tests
 * plug in a media scanner shadow and a media store provider. The state kept between steps is the
 * video file, its folder, the home activity and the page.
 */
package com.synerix.android.mvmaker.mveditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.export.preview.v2.MediaPlayerActivityV2;
import com.synerix.android.mvmaker.mveditor.export.preview.v2.PreviewMediaWrapper;
import com.vidma.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home's list of the videos the program exported (the mp4 files in DCIM/Vidma) and their actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeExportedVideosTest {

    /** The device's media scanner: each scanned file gets a row of the media store. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Reports each path as scanned with a content URI whose id comes from the path's hash.
         * With no callback nothing is reported.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                if (callback != null) {
                    callback.onScanCompleted(path, Uri.parse("content://media/external/video/media/" + Math.abs(path.hashCode())));
                }
            }
        }
    }

    /** The device's media store: it holds no rows the list reads, and removes the row of a deleted file. */
    public static class MediaStoreRows extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // An empty cursor with _id and _data columns, so a lookup by file path finds no row.
            return new MatrixCursor(new String[] {"_id", "_data"});
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * A delete always reports one row removed.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 1; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The DCIM/Vidma folder, the exported video in it, the started home activity and its
     * exported-videos page.
     */
    private File dir;
    private File video;
    private HomeActivity home;
    private ExportedVideoListFragment page;

    private static void idle() throws InterruptedException {
        // Sleep 200 ms so background threads can finish, then run one second of main looper time
        // and call Quiet.whileBusy.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        com.synerix.android.mvmaker.mveditor.Quiet.whileBusy();
    }

    private static VideoItem find(List<?> items, String path) {
        for (Object o : items) {
            // Items are matched by getThumb against the file path; entries that are not a
            // VideoItem are skipped, and null means no match.
            if (o instanceof VideoItem && path.equals(((VideoItem) o).getThumb())) {
                return (VideoItem) o;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first EditText in a view tree, or null if there is none.
     */
    static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One exported 4 s, 1280x720 video on disk, as the device's media reader reports it. */
    @Before
    public void exportedVideo() throws Exception {
        // This preference is set before home starts.
        AppPrefs.putBoolean("key_project_migrate_finish_test", true);
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Vidma");
        dir.mkdirs();
        video = new File(dir, "Trip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        // The shadow retriever reports these values for this path: a duration of 4000 ms and a
        // size of 1280x720.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
    }

    /** Home started, with the exported page of its archive tab shown. */
    private void startHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Wait up to 50 idle rounds until the view model's exported item list has a value.
        for (int i = 0; i < 50 && home.getViewModel().exportedItemsData.d() == null; i++) {
            idle();
        }
        home.getMainController().showArchive(false, false, false, false, false);
        idle();
        ArchiveProjectFragment archive =
                (ArchiveProjectFragment) home.getSupportFragmentManager().findFragmentByTag("archive");
        // Page 1 of the archive pager, shown without animation, is the exported-videos page that
        // getProjectTab returns.
        archive.binding.pager.setCurrentItem(1, false);
        idle();
        page = archive.pagerAdapter.getProjectTab();
    }

    /** The video's row, laid out. */
    private View row(VideoItem item) {
        RecyclerView list = page.binding.rvItems;
        // Measure and lay out the list at 1080x1920 so that its view holders are bound before they
        // are looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row is found by the item's index in the adapter's current list.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(page.adapter.getCurrentList().indexOf(item));
        assertNotNull(row);
        return row.itemView;
    }

    /** Taps the menu button of the video's row: its actions open. */
    private PopupWindow openActions(VideoItem item) throws Exception {
        row(item).findViewById(R.id.more).performClick();
        // Taps within half a second of the last are dropped; the host's clock starts near 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void anExportedVideoIsListedAndItsRowOpensItsActions() throws Exception {
        startHome();
        VideoItem item = find((List<?>) home.getViewModel().exportedItemsData.d(), video.getPath());
        assertNotNull(item);
        // The project name is the file name without its extension, and the duration comes from the
        // retriever's metadata.
        assertEquals("Trip", item.getProjectName());
        assertEquals(4000L, item.getDurationMs());
        assertTrue(page.adapter.getCurrentList().contains(item));

        // Its actions: rename, move, save to, delete.
        PopupWindow popup = openActions(item);
        assertNotNull(popup);
        assertNotNull(popup.getContentView().findViewById(R.id.lLDelete));
    }

    @Test
    public void tappingAnExportedVideoPlaysIt() throws Exception {
        startHome();
        VideoItem item = find(page.adapter.getCurrentList(), video.getPath());
        // Empty the queue of started activities, so the next one read is the player started by the
        // tap.
        while (shadowOf(home).getNextStartedActivity() != null) { }

        row(item).performClick();
        idle();

        Intent player = shadowOf(home).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(MediaPlayerActivityV2.class.getName(), player.getComponent().getClassName());
        PreviewMediaWrapper played = player.getParcelableExtra("media_edit_wrapper_params");
        // The wrapper holds the size and duration from the metadata and the file's path.
        assertEquals(new PreviewMediaWrapper(1280, 720, video.getPath(), 4000L), played);
    }

    @Test
    public void inSelectModeATapOnAnExportedVideoUnselectsIt() throws Exception {
        startHome();
        VideoItem item = find(page.adapter.getCurrentList(), video.getPath());
        // A long press enters select mode and checks this row.
        row(item).performLongClick();
        idle();
        assertTrue(row(item).findViewById(R.id.ivCheckbox).isSelected());

        // In select mode a tap clears the check instead of playing the video.
        row(item).performClick();
        idle();

        assertFalse(item.isSelected);
        assertFalse(row(item).findViewById(R.id.ivCheckbox).isSelected());
    }

    @Test
    public void renamingAnExportedVideoFromItsActionsRenamesTheFile() throws Exception {
        startHome();
        PopupWindow popup = openActions(find(page.adapter.getCurrentList(), video.getPath()));

        // Rename, then the new name typed in the rename sheet and done.
        popup.getContentView().findViewById(R.id.lLRename).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The rename sheet's text field is found by searching its decor view.
        editText(sheet.getWindow().getDecorView()).setText("Holiday");
        sheet.findViewById(R.id.ivDone).performClick();
        File renamed = new File(dir, "Holiday.mp4");
        // The rename happens in the background, so poll up to 20 idle rounds for the new file.
        for (int i = 0; i < 20 && !renamed.isFile(); i++) {
            idle();
        }

        assertTrue(renamed.isFile());
        // The file is moved under the new name; the old path no longer exists.
        assertFalse(video.exists());
    }

    @Test
    @Config(shadows = MediaScanner.class)
    public void deletingAnExportedVideoRemovesTheFileAndTheRow() throws Exception {
        // Register the provider under the media store's authority, "media".
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
        startHome();
        PopupWindow popup = openActions(find(page.adapter.getCurrentList(), video.getPath()));

        // Delete, then OK in the confirmation.
        popup.getContentView().findViewById(R.id.lLDelete).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeViewModel viewModel = home.getViewModel();
        // Poll until the video's item is gone from the view model's list.
        for (int i = 0; i < 20 && find((List<?>) viewModel.exportedItemsData.d(), video.getPath()) != null; i++) {
            idle();
        }

        assertFalse(video.exists());
        assertNull(find((List<?>) viewModel.exportedItemsData.d(), video.getPath()));
    }

    /** The device's media store, whose user-consent delete request comes back as a pending intent. */
    public static class MediaStoreWithConsent extends MediaStoreRows {
        @Override public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle result = new android.os.Bundle();
            // The consent request comes back as an immutable PendingIntent under the key "result".
            result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0, new Intent(),
                    android.app.PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
    }

    @Test
    @Config(shadows = MediaScanner.class)
    public void deletingTwoVideosReportsTheOneDeletedWhileTheOtherAwaitsConsent() throws Exception {
        Robolectric.setupContentProvider(MediaStoreWithConsent.class, "media");
        File other = new File(dir, "Beach.mp4");
        try (FileOutputStream out = new FileOutputStream(other)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        // Only a duration is registered for the second file.
        ShadowMediaMetadataRetriever.addMetadata(other.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        startHome();
        VideoItem trip = find(page.adapter.getCurrentList(), video.getPath());
        VideoItem beach = find(page.adapter.getCurrentList(), other.getPath());
        // A long press selects Trip, and a tap in select mode adds Beach.
        row(trip).performLongClick();
        idle();
        row(beach).performClick();
        idle();
        // The second file cannot be deleted directly (here it is already gone), so the system is asked.
        other.delete();

        // Delete, then OK in the confirmation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ArchiveProjectFragment archive =
                (ArchiveProjectFragment) home.getSupportFragmentManager().findFragmentByTag("archive");
        // The archive's title view is tapped with both videos selected.
        archive.binding.tvTitle.performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The page keeps a pending action while it waits for the system to consent to the second
        // delete.
        for (int i = 0; i < 20 && page.pendingAction == null; i++) {
            idle();
        }

        assertNotNull(page.pendingAction);
        // The first file is deleted at once, without waiting for that consent.
        assertFalse(video.exists());
        // The video deleted at once is reported as deleted.
        assertTrue(trip.isVisible());
    }
}
