/*
 * Shows recently used stickers. onCreateView inflates the layout and stores the binding.
 * onViewCreated connects the container to the inherited viewModel and state, starts a collector in
 * the fragment's scope, and observes the history LiveData of a RecentStickerViewModel. That model
 * is built lazily by RecentViewModelInit on the first getValue, which happens in onViewCreated
 * rather than in the constructor.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.m0_2;

import app.databinding.RecentHistoryBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerViewModel;
import com.synerix.android.mvmaker.mveditor.edit.stick.view.RecentHistoryContainer;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import lazy.LazyValue;
import reporting.ErrorReporter;
import lazyinit.LazyFactory;
import recent.RecentStickerViewModel;

public final class StickerHistoryFragment extends BaseStickFragment {

    public static final int DEFAULT_INDEX = 0;
    public RecentHistoryBinding binding;
    public final StickerViewModel viewModel4;
    /**
     * Lazy holder for the RecentStickerViewModel; RecentViewModelInit receives this fragment and
     * runs only on the first getValue.
     */
    public final LazyValue historyLazy;

    public StickerHistoryFragment(final StickerViewModel viewModelV2) {
        Intrinsics.checkNotNullParameter(viewModelV2, "viewModelV2");
        this.viewModel4 = viewModelV2;
        this.historyLazy = LazyFactory.create(new RecentViewModelInit(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final androidx.databinding.ViewDataBinding b = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_history, container, false);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = (RecentHistoryBinding) b;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecentHistoryBinding binding = this.binding;
        // Throws if onCreateView has not stored the binding yet.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final RecentHistoryContainer container = binding.recentHistoryContainer;
        container.setStickerViewListener(this.viewModel);
        container.setActionMode(this.state);
        ErrorReporter.launch(kotlinx.coroutines.f0_2.i(this), null, new RecentLifecycleCollector(this, null), 3);
        // Two lazy reads: the first creates the view model if needed, and the second fetches its
        // history LiveData, which is cast to m0_2 for observing.
        m0_2 historyLiveData = (m0_2) ((RecentStickerViewModel) this.historyLazy.getValue()).historyLiveData.getValue();
        // History updates are passed to RecentHistoryObserver through the view lifecycle owner.
        historyLiveData.e(this.getViewLifecycleOwner(), new FunctionObserver(18, new RecentHistoryObserver(this)));
    }
}
