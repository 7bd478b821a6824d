/*
 * Runs the album loader coroutine against three pictures in two buckets of the test media store.
 * It checks the albums it groups and the picture page it posts to the view model.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.synerix.android.media.editorbase.base.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.project.MediaGroup;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumMediaLoadTest {

    @Test
    public void theDevicesPicturesAreListedInAlbums() throws Exception {
        DeviceMediaStore.install();
        DeviceMediaStore.addImage("beach.png", "Camera", 1);
        DeviceMediaStore.addImage("dog.png", "Camera", 2);
        DeviceMediaStore.addImage("meme.png", "Download", 3);

        AlbumViewModel viewModel = new AlbumViewModel();
        // "Albums" names the album that holds all media, which the loader lists first.
        LoadAlbumMediaCoroutine loader = new LoadAlbumMediaCoroutine(viewModel, false, "Albums");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.run(continuation));
        // The albums are grouped off the main thread and posted to it.
        for (int i = 0; i < 50 && viewModel.getResultLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<MediaGroup> albums = viewModel.getMediaItems().getValue();
        List<String> names = new ArrayList<>();
        for (MediaGroup album : albums) names.add(album.name + ":" + album.imageList.size());
        // The all-media album counts all three pictures, and each bucket follows with its own
        // count.
        assertEquals(List.of("Albums:3", "Camera:2", "Download:1"), names);
        // The first album (all media) is the one shown: its pictures are the picture page's list.
        List<?> imagePage = viewModel.getResultLiveData().getValue().get(1);
        List<String> shown = new ArrayList<>();
        for (Object media : imagePage) shown.add(((MediaInfo) media).getName());
        assertEquals(3, shown.size());
        assertEquals(true, shown.containsAll(List.of("beach.png", "dog.png", "meme.png")));
    }
}
