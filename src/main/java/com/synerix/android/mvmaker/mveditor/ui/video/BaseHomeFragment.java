/*
 * Starts media compression once a dialog is dismissed. The listener holds the view model, the host
 * activity, two media lists, a compress type and a callback. On dismiss it first shows the
 * compression progress for processMedias on the activity. It then calls startCompress with list,
 * processMedias, the compress type, the callback and false. The progress display is always set up
 * before compression is started.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import functions.Block1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BaseHomeFragment implements DialogInterface.OnDismissListener {

    public final AlbumViewModel viewModel;
    public final FragmentActivity activity;
    public final ArrayList processMedias;
    public final ArrayList list;
    public final int compressType;
    public final Block1 callback;

    public BaseHomeFragment(AlbumViewModel albumViewModel, FragmentActivity activity, ArrayList arrayList, ArrayList arrayList2, int i, Block1 block1) {
        this.viewModel = albumViewModel;
        this.activity = activity;
        this.processMedias = arrayList;
        this.list = arrayList2;
        this.compressType = i;
        this.callback = block1;
    }

    @Override
    // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        AlbumViewModel albumViewModel = this.viewModel;
        FragmentActivity fragmentActivity = this.activity;
        ArrayList arrayList = this.processMedias;
        ArrayList arrayList2 = this.list;
        int i = this.compressType;
        Block1 block1 = this.callback;
        // These checks throw at once, naming the captured value, if the view model, activity or
        // either list is null. The compress type and the callback are passed on unchecked.
        Intrinsics.checkNotNullParameter(albumViewModel, "this$0");
        Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
        Intrinsics.checkNotNullParameter(arrayList, "$processMedias");
        Intrinsics.checkNotNullParameter(arrayList2, "$list");
        albumViewModel.showCompressProgress(fragmentActivity, arrayList);
        albumViewModel.startCompress(arrayList2, arrayList, i, block1, false);
    }
}
