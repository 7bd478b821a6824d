/*
 * Drives the media selection screen as it opens for a new project. The tests cover the initial
 * album view, picking a picture through its preview, refusing a too-short video, handing chosen
 * pictures to the editor, and the album picker popup. run is the pump shared with the other tests:
 * each step advances the main looper by 100 ms, draws the decor view, and sleeps 30 ms of real
 * time for background loading. Tests that need media install the test store and add files before
 * opening, because the album loads when the screen opens.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconMaskBinding;
import app.databinding.MediaInfoBinding;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.ProjectKind;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.edit.EditActivity;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialSelectActivityTest {

    /** The media selection as the home screen opens it for a new project. */
    static MaterialSelectActivity openForNewProject() throws Exception {
        // These three extras are how the home screen marks a new-project selection that goes on to
        // choosing a ratio.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialSelectActivity.class)
                .putExtra("from", "create_project")
                .putExtra("project_type", "new_proj")
                .putExtra("navi_to_choose_ratio", true);
        MaterialSelectActivity activity = Robolectric.buildActivity(MaterialSelectActivity.class, intent).setup().get();
        run(activity, 20);
        return activity;
    }

    /**
     * Lets the album load (on the IO dispatcher) and the main thread's work run, drawing the
     * screen's frames (the selection panel's motion runs as the layout is drawn).
     */
    public static void run(Activity activity, int steps) throws Exception {
        // A fixed 320x470 canvas is the draw target, so layout-driven motion runs on every step.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < steps; i++) {
            // idleFor advances the looper clock so delayed posts and animations run, not just work
            // that is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(canvas);
            // The real sleep gives the IO dispatcher time to post results before the next idle
            // picks them up.
            Thread.sleep(30);
        }
    }

    @Test
    public void theMediaSelectionOpensOnTheAlbum() throws Exception {
        MaterialSelectActivity activity = openForNewProject();

        // With no media picked, next starts disabled.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("material") instanceof LocalAlbumFragment);
        assertTrue(activity.getBinder().getTvAlbum().isSelected());
        assertTrue(!activity.getBinder().getIvNext().isEnabled());
    }

    @Test
    public void aPictureConfirmedInItsPreviewJoinsTheSelection() throws Exception {
        DeviceMediaStore.install();
        DeviceMediaStore.addImage("beach.png", "Camera", 1);
        MaterialSelectActivity activity = openForNewProject();
        LocalAlbumFragment album = (LocalAlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("material");
        album.binding.tvImage.performClick();
        run(activity, 10);
        // Adapter 1 is the picture page. Its child 0 is the search item, so child 1 is the first
        // picture.
        MediaInfoBinding item = DataBindingUtil.getBinding(album.pagerAdapter.adapters.get(1).recyclerView.getChildAt(1));

        // The item's preview button opens the picture's preview; its OK closes it and picks the picture.
        item.ivAction.performClick();
        run(activity, 10);
        Fragment preview = activity.getSupportFragmentManager().findFragmentByTag("preview_image");
        assertNotNull(preview);
        preview.requireView().findViewById(R.id.ivOk).performClick();
        run(activity, 15);

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("preview_image"));
        // Confirming in the preview both closes it and adds the picture to the selection list.
        assertEquals(1, activity.mediaItemSelectAdapter.items.size());
        assertEquals("beach.png", activity.mediaItemSelectAdapter.items.get(0).getName());
        assertTrue(activity.getBinder().getIvNext().isEnabled());
    }

    @Test
    public void aVideoShorterThan100MsIsRefusedWithTheTooShortMessage() throws Exception {
        DeviceMediaStore.install();
        // 50 ms is below the 100 ms minimum the test name sets, so a tap must be refused.
        DeviceMediaStore.addVideo("blink.mp4", "Camera", 1, 50);
        MaterialSelectActivity activity = openForNewProject();
        LocalAlbumFragment album = (LocalAlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("material");

        // A tap on the 50 ms video (its page starts with the stock search item).
        album.pagerAdapter.adapters.get(0).recyclerView.getChildAt(1).performClick();
        run(activity, 10);

        assertEquals(activity.getString(R.string.vidma_video_too_short), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused video is not added, so the selection stays empty and next stays disabled.
        assertEquals(0, activity.mediaItemSelectAdapter.items.size());
        assertTrue(!activity.getBinder().getIvNext().isEnabled());
    }

    @Test
    public void chosenPicturesGoToTheEditorAsANewProject() throws Exception {
        DeviceMediaStore.install();
        File beach = DeviceMediaStore.addImage("beach.png", "Camera", 1);
        File dog = DeviceMediaStore.addImage("dog.png", "Camera", 2);
        MaterialSelectActivity activity = openForNewProject();
        LocalAlbumFragment album = (LocalAlbumFragment) activity.getSupportFragmentManager().findFragmentByTag("material");

        // The pictures tab, then a tap on each picture (the page starts with the stock search item).
        album.binding.tvImage.performClick();
        run(activity, 10);
        AlbumMediaAdapter pictures = album.pagerAdapter.adapters.get(1);
        pictures.recyclerView.getChildAt(1).performClick();
        run(activity, 10);
        // Child 2 is the second picture, and each pick is pumped before the next tap.
        pictures.recyclerView.getChildAt(2).performClick();
        run(activity, 10);
        assertEquals(2, activity.mediaItemSelectAdapter.items.size());
        assertEquals(2, activity.getBinder().getRvSelectedList().getChildCount());
        // The label counts the pictures picked, here "2 Photo".
        assertEquals("2 Photo", activity.getBinder().getSelectLabel().getText().toString());
        assertTrue(activity.getBinder().getIvNext().isEnabled());

        activity.getBinder().getIvNext().performClick();
        run(activity, 30);

        // getNextStartedActivity reports the intent the next button launched, without running that
        // activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ProjectKind.NewProject, next.getSerializableExtra("project_type"));
        // The chosen files are already built into the shared current project by the time the
        // editor is launched.
        MediaEditProject project = StreamingProjectManager.currentProject;
        List<String> paths = new ArrayList<>();
        for (MediaInfo clip : project.mediaInfos) paths.add(clip.getLocalPath());
        assertEquals(2, paths.size());
        assertTrue(paths.contains(beach.getAbsolutePath()));
        assertTrue(paths.contains(dog.getAbsolutePath()));
        // The selection screen finishes itself after handing off.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAlbumPickerListsEachAlbumWithItsCountAndATapPicksOne() throws Exception {
        DeviceMediaStore.install();
        DeviceMediaStore.addImage("beach.png", "Camera", 1);
        DeviceMediaStore.addImage("dog.png", "Pets", 2);
        DeviceMediaStore.addImage("cat.png", "Pets", 3);
        MaterialSelectActivity activity = openForNewProject();

        activity.binding.llSelectAlbum.performClick();
        run(activity, 5);
        RecyclerView list = activity.getAlbumSelectPopupWindow().getContentView().findViewById(R.id.rv);
        IconMaskBinding pets = null;
        // Scans the popup's rows for the "Pets" label. If no row matches, pets stays null and the
        // next line fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            IconMaskBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if ("Pets".contentEquals(row.mboundView2.getText())) {
                pets = row;
            }
        }
        // Pets holds dog.png and cat.png, so its count shows "2".
        assertEquals("2", pets.mboundView3.getText().toString());

        pets.getRoot().performClick();
        run(activity, 5);
        // The row's handler records the pick, and the popup closes after it.
        assertTrue(pets.mHandler.changed);
        assertTrue(!activity.getAlbumSelectPopupWindow().isShowing());
    }
}
