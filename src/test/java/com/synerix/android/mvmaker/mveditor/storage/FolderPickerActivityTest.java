/*
 * Exercises the folder picker in save mode over Robolectric's mounted external storage. One test
 * writes an exported file, opens DCIM, renames the file to holiday and saves, then checks the
 * copy's bytes and that the media scanner received its path. The other test walks down DCIM/A/B/A
 * and checks that the clickable parts of the path label go back to the right level even when two
 * folders share a name. Rows are found by creating and binding view holders straight from the
 * adapter. The picker's background work is awaited by sleeping and idling the main looper in
 * bounded loops.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FolderPickerActivityTest {

    @Test
    public void saveAsCopiesTheExportIntoTheChosenFolder() throws Exception {
        // The device has its shared storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Under Robolectric this root is a temporary directory, so files made here are not on a
        // real device.
        File root = Environment.getExternalStorageDirectory();
        File exported = new File(root, "Movies/Vidma/export_1.mp4");
        // mkdirs creates every missing parent, so the export folder exists before the file is
        // written.
        exported.getParentFile().mkdirs();
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        Files.write(exported.toPath(), video);
        // DCIM has to exist for the picker's folder list to include a row to open.
        new File(root, "DCIM").mkdirs();

        // Built as the export page's "save as" builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderPickerActivity.class)
                .putExtra("file_path", exported.getAbsolutePath())
                .putExtra("folder_action", "save");
        FolderPickerActivity picker = Robolectric.buildActivity(FolderPickerActivity.class, intent).setup().get();
        // A simulated second lets the first folder scan post its rows before the adapter is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The user opens DCIM and saves under a new name.
        org.junit.Assert.assertFalse("finished at start", picker.isFinishing());
        RecyclerView folders = picker.findViewById(R.id.rvFolder);
        FolderListAdapter adapter = (FolderListAdapter) folders.getAdapter();
        View dcim = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Building and binding each row from the adapter finds rows that are off screen too.
            // The last match wins, and dcim stays null, failing the click, if no row reads DCIM.
            RecyclerView.ViewHolder row = adapter.createViewHolder(folders, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView name = row.itemView.findViewById(R.id.tvFolder);
            if ("DCIM".contentEquals(name.getText())) {
                dcim = row.itemView;
            }
        }
        dcim.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((TextView) picker.findViewById(R.id.etRename)).setText("holiday");
        // The save finishes after this call returns, so the loop below waits for it.
        picker.findViewById(R.id.tvAction).performClick();
        // The new name keeps the source file's .mp4 extension and lands in the opened folder.
        File saved = new File(root, "DCIM/holiday.mp4");
        // Polls up to 100 times, sleeping 50 ms of real time and idling one simulated second each
        // round, for about five seconds in all, until the scanner shadow records the new path. On
        // timeout the loop simply ends and the assertions below report the failure.
        for (int i = 0; i < 100 && !ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        // A byte-for-byte match shows the file was copied whole, not just created.
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        // The copy is handed to the media scanner so that galleries list it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }

    @Test
    public void tappingAParentInThePathOpensThatParentWhenADeeperFolderHasItsName() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        // The tree has two folders named A: one under DCIM and one under B.
        new File(root, "DCIM/A/B/A").mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderPickerActivity.class)
                .putExtra("file_path", new File(root, "DCIM/A/B/A/clip.mp4").getAbsolutePath())
                .putExtra("folder_action", "save");
        FolderPickerActivity picker = Robolectric.buildActivity(FolderPickerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Opens each level in order, as a user taps down, so the path label grows one part at a
        // time.
        openFolder(picker, "DCIM");
        openFolder(picker, "A");
        openFolder(picker, "B");
        openFolder(picker, "A");
        TextView path = picker.findViewById(R.id.tvPath);
        // The label shows the path relative to the storage root with a leading slash.
        assertEquals("/DCIM/A/B/A", path.getText().toString());

        // The first "A" is the upper folder's name: a tap there opens it. The last "A" is the
        // folder shown, with nothing to tap.
        Spanned shown = (Spanned) path.getText();
        // Character offsets in "/DCIM/A/B/A": the slash is 0, DCIM is 1 to 4, a slash is 5, the
        // first A is 6, a slash is 7, B is 8, a slash is 9, and the last A is 10. The span range
        // 10 to 11 therefore covers the shown folder and 6 to 7 covers the upper A.
        assertEquals(0, shown.getSpans(10, 11, ClickableSpan.class).length);
        ClickableSpan[] upper = shown.getSpans(6, 7, ClickableSpan.class);
        assertEquals(1, upper.length);
        // The span's onClick is called directly, which skips touch handling on the text view.
        upper[0].onClick(path);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The label ending at "/DCIM/A" proves that the upper folder was opened, not the deeper
        // one with the same name.
        assertEquals("/DCIM/A", path.getText().toString());
    }

    /** Taps the row of [folder] once the folder scan has listed it. */
    private static void openFolder(FolderPickerActivity picker, String folder) throws InterruptedException {
        RecyclerView folders = picker.findViewById(R.id.rvFolder);
        RecyclerView.Adapter adapter = folders.getAdapter();
        // The folder scan fills the adapter later, so each try rebuilds every row and looks for
        // the name. Between tries it sleeps 50 ms and idles one simulated second, for up to 100
        // tries, before failing with the folder's name.
        for (int tries = 0; tries < 100; tries++) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(folders, adapter.getItemViewType(i));
                adapter.bindViewHolder(row, i);
                TextView name = row.itemView.findViewById(R.id.tvFolder);
                if (folder.contentEquals(name.getText())) {
                    row.itemView.performClick();
                    // Idling lets the click's navigation and the next scan start before the caller
                    // looks for the next folder.
                    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                    return;
                }
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        throw new AssertionError("no folder " + folder);
    }
}
