package com.synerix.android.mvmaker.mveditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.base.AppPrefs;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home's list of the videos the program exported (the mp4 files in DCIM/Vidma). */
@RunWith(RobolectricTestRunner.class)
public class HomeExportedVideosTest {

    private static void idle() throws InterruptedException {
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static VideoItem find(List<?> items, String path) {
        for (Object o : items) {
            if (o instanceof VideoItem && path.equals(((VideoItem) o).getThumb())) {
                return (VideoItem) o;
            }
        }
        return null;
    }

    @Test
    public void anExportedVideoIsListedAndItsRowOpensItsActions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.putBoolean("key_project_migrate_finish_test", true);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Vidma");
        dir.mkdirs();
        File video = new File(dir, "Trip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[] {0, 0, 0, 24});
        }
        // What the device's media reader reports for the file.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeViewModel viewModel = home.getViewModel();
        for (int i = 0; i < 50 && viewModel.exportedItemsData.d() == null; i++) {
            idle();
        }
        VideoItem item = find((List<?>) viewModel.exportedItemsData.d(), video.getPath());
        assertNotNull(item);
        assertEquals("Trip", item.getProjectName());
        assertEquals(4000L, item.getDurationMs());

        // The exported page of the home's archive tab shows it.
        home.getMainController().showArchive(false, false, false, false, false);
        idle();
        ArchiveProjectFragment archive =
                (ArchiveProjectFragment) home.getSupportFragmentManager().findFragmentByTag("archive");
        archive.binding.pager.setCurrentItem(1, false);
        idle();
        ExportedVideoListFragment page = archive.pagerAdapter.getProjectTab();
        assertTrue(page.adapter.getCurrentList().contains(item));

        // Tapping its row opens the exported video's actions (rename, move, save to, delete).
        RecyclerView list = page.binding.rvItems;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(page.adapter.getCurrentList().indexOf(item));
        assertNotNull(row);
        row.itemView.performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertNotNull(popup.getContentView().findViewById(com.vidma.editor.R.id.lLDelete));
    }
}
