/*
 * Flow collector that takes an album query result made of two lists and hands both to an
 * AlbumGroupingCoroutine launched on the default dispatcher. It then sets the view model's
 * canSelect to false and logs how many milliseconds passed since the start time given at
 * construction. It returns Unit without waiting for the grouping to finish.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import core.UnitValue;
import coroutine.CoroutineLauncher;

public final class AlbumLoadCollector implements FlowCollector {
    public final AlbumViewModel albumViewModel;
    public final String albumType;
    public final long startTimeMs;

    public AlbumLoadCollector(AlbumViewModel albumViewModel, String albumType, long startTimeMs) {
        this.albumViewModel = albumViewModel;
        this.albumType = albumType;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        // The emitted list needs at least two elements, each itself a List. A shorter list throws
        // IndexOutOfBoundsException.
        List list2 = (List) list.get(0);
        List list3 = (List) list.get(1);
        String albumType = this.albumType;
        AlbumViewModel albumViewModel = this.albumViewModel;
        CoroutineLauncher.launch(com.bumptech.glide.c_2.Z(albumViewModel), kotlinx.coroutines.Dispatchers.getDefault(),
                new AlbumGroupingCoroutine(albumViewModel, list2, list3, albumType, null), 2);
        albumViewModel.canSelect.i(false);
        // Wall-clock difference: a start of 1000 and a current time of 1800 logs 800 ms.
        long elapsed = System.currentTimeMillis() - this.startTimeMs;
        com.google.common.base.m_2.l0("dev_album_loading_time", new DurationBundleFiller(elapsed));
        return UnitValue.INSTANCE;
    }
}
