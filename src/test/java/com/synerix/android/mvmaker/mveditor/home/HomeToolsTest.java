/*
 * Robolectric tests of the home screen's tools row. homeAtTools starts home, scrolls its main list
 * to position 1 and idles so the row is laid out. tile finds a tile by its label text. The
 * slideshow test goes on from the tile through the media chooser, with three fake device images,
 * into the template edit page, and each started screen is built by hand from the intent the
 * previous one launched.
 */
package com.synerix.android.mvmaker.mveditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.template.TemplateEditActivity;
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumMediaAdapter;
import com.synerix.android.mvmaker.mveditor.ui.video.DeviceMediaStore;
import com.synerix.android.mvmaker.mveditor.ui.video.LocalAlbumFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivity;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectActivityTest;
import com.vidma.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The home's tools row and the steps its tiles lead to. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    /** Home, scrolled to its tools row (the list's second row). */
    private static HomeActivity homeAtTools() throws Exception {
        // Home is started the same way as in the project list tests.
        HomeActivity home = HomeProjectListTest.startHome();
        ((RecyclerView) home.findViewById(R.id.recyclerView)).scrollToPosition(1);
        // Idling after the scroll lets the RecyclerView lay out the tools row, so its child views
        // exist before anyone looks them up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return home;
    }

    /** The tile of the tools row that shows the label, or null. */
    private static View tile(HomeActivity home, int label) {
        // Only attached children are searched, so a tile that is in the adapter but not laid out
        // yields null.
        RecyclerView row = home.findViewById(R.id.rvToolList);
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView text = row.getChildAt(i).findViewById(R.id.tvTool);
            // contentEquals compares the label string with the view's CharSequence whatever its
            // type, so styled text still matches.
            if (text != null && home.getString(label).contentEquals(text.getText())) return row.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theToolsRowShowsItsTiles() throws Exception {
        HomeActivity home = homeAtTools();
        RecyclerView row = home.findViewById(R.id.rvToolList);

        // The adapter holds 13 tiles, but only some of them are laid out, so the next line only
        // checks that more than two are.
        assertEquals(13, row.getAdapter().getItemCount());
        assertTrue(row.getChildCount() > 2);
        assertNotNull(tile(home, R.string.vidma_editor_tool_fx));
        assertNotNull(tile(home, R.string.vidma_editor_tool_slideshow));
    }

    @Test
    public void slideshowWithThreePhotosOpensTheSlideshowPage() throws Exception {
        // The chooser can read the images without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        DeviceMediaStore.install();
        // Adds three images, p1.png to p3.png, in the "Camera" album.
        for (int i = 1; i <= 3; i++) DeviceMediaStore.addImage("p" + i + ".png", "Camera", i);
        HomeActivity home = homeAtTools();

        tile(home, R.string.vidma_editor_tool_slideshow).performClick();
        // Robolectric records the launch instead of starting the screen, so the chooser is built
        // below from this intent.
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(MaterialSelectActivity.class.getName(), pick.getComponent().getClassName());
        MaterialSelectActivity chooser = Robolectric.buildActivity(MaterialSelectActivity.class, pick).setup().get();
        MaterialSelectActivityTest.run(chooser, 20);
        LocalAlbumFragment album = (LocalAlbumFragment) chooser.getSupportFragmentManager().findFragmentByTag("material");
        // Switches the album to its images tab before the pictures adapter is taken from the
        // pager.
        album.binding.tvImage.performClick();
        MaterialSelectActivityTest.run(chooser, 10);
        AlbumMediaAdapter pictures = album.pagerAdapter.adapters.get(1);
        // Positions 1 to 3 are clicked; position 0 is never clicked.
        for (int i = 1; i <= 3; i++) {
            // The user scrolls the album down until the picture shows.
            for (int k = 0; k < 5 && pictures.recyclerView.findViewHolderForAdapterPosition(i) == null; k++) {
                // Scrolls at most five times, by 200 pixels each, so a picture that never shows
                // fails at the click below.
                pictures.recyclerView.scrollBy(0, 200);
            }
            pictures.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            // The picture is checked on a worker thread before it joins the selection.
            for (int k = 0; k < 50 && chooser.mediaItemSelectAdapter.items.size() < i; k++) MaterialSelectActivityTest.run(chooser, 1);
        }
        // With three pictures selected, the next button creates the project and starts the
        // following screen.
        chooser.getBinder().getIvNext().performClick();
        MaterialSelectActivityTest.run(chooser, 30);

        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TemplateEditActivity.class.getName(), next.getComponent().getClassName());
        // The slideshow is started with the "autocut" home action.
        assertEquals("autocut", next.getStringExtra("home_action"));
        // The new project holds the three photos; the slideshow page opens on it at its swap step.
        assertEquals(3, StreamingProjectManager.currentProject.keyframeList.size());
        TemplateEditActivity page = Robolectric.buildActivity(TemplateEditActivity.class, next).setup().get();
        MaterialSelectActivityTest.run(page, 10);
        // The edit page shows its swap step under the tag "template_swap".
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("template_swap"));
    }
}
