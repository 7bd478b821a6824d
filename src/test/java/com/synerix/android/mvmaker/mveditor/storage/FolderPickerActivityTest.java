package com.synerix.android.mvmaker.mveditor.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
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
        File root = Environment.getExternalStorageDirectory();
        File exported = new File(root, "Movies/Vidma/export_1.mp4");
        exported.getParentFile().mkdirs();
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        Files.write(exported.toPath(), video);
        new File(root, "DCIM").mkdirs();

        // Built as the export page's "save as" builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderPickerActivity.class)
                .putExtra("file_path", exported.getAbsolutePath())
                .putExtra("folder_action", "save");
        FolderPickerActivity picker = Robolectric.buildActivity(FolderPickerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The user opens DCIM and saves under a new name.
        org.junit.Assert.assertFalse("finished at start", picker.isFinishing());
        RecyclerView folders = picker.findViewById(R.id.rvFolder);
        FolderListAdapter adapter = (FolderListAdapter) folders.getAdapter();
        View dcim = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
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
        picker.findViewById(R.id.tvAction).performClick();
        File saved = new File(root, "DCIM/holiday.mp4");
        for (int i = 0; i < 100 && !ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
        // The copy is handed to the media scanner so that galleries list it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
    }
}
