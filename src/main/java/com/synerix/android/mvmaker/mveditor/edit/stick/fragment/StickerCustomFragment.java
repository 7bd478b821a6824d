/*
 * Shows a custom sticker list. onCreateView inflates the layout and stores the binding, and
 * onViewCreated then requires that binding. onViewCreated hands the container to the inherited
 * viewModel as its listener, observes resultLiveData, starts a collector in the fragment's scope,
 * and reads the detail type and VIP flag from the arguments. When a detail type is present, it
 * launches StickerListLoader on the IO dispatcher in viewModel2's scope and gives it
 * resultLiveData to fill; when the detail type is absent, it only shows an error toast.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.p0_2;

import app.databinding.StickerContainerBinding2;

import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerListLoader;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import reporting.ErrorReporter;

import kotlinx.coroutines.Dispatchers;

public final class StickerCustomFragment extends BaseStickFragment {

    public static final int DEFAULT_INDEX = 0;
    public StickerContainerBinding2 binding;
    /**
     * Model supplied at construction whose scope runs the list loader; it is separate from the
     * inherited viewModel, which serves as the container listener.
     */
    public final StickerViewModel viewModel2;
    /**
     * Set from the sticker_vip_state argument in onViewCreated; false when the fragment has no
     * arguments.
     */
    public boolean vipState;
    /**
     * Passed to StickerListLoader and observed through the view lifecycle owner, so loaded lists
     * reach StickerListObserver through it.
     */
    public final p0_2 resultLiveData;

    public StickerCustomFragment(final StickerViewModel viewModelV2) {
        Intrinsics.checkNotNullParameter(viewModelV2, "viewModelV2");
        this.viewModel2 = viewModelV2;
        this.resultLiveData = new p0_2();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final androidx.databinding.ViewDataBinding b = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.sticker_custom_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = (StickerContainerBinding2) b;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        StickerContainerBinding2 binding = this.binding;
        // The binding exists only after onCreateView has run; reaching this point without it
        // throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.stickerContainer.setStickerViewListener(this.viewModel);
        this.resultLiveData.e(this.getViewLifecycleOwner(), new FunctionObserver(16, new StickerListObserver(this)));

        ErrorReporter.launch(kotlinx.coroutines.f0_2.i(this), null, new StickerLifecycleCollector(this, null), 3);
        StickerViewModel viewModelV2 = this.viewModel2;
        Bundle argument = getArguments();
        String detailType;
        // Missing arguments and a missing key both fall back to an empty string, which takes the
        // toast branch below.
        if (argument == null || (detailType = argument.getString("sticker_detail_type")) == null) {
            detailType = "";
        }

        Bundle argument2 = getArguments();
        this.vipState = argument2 != null ? argument2.getBoolean("sticker_vip_state") : false;
        if (TextUtils.isEmpty(detailType)) {
            Toast toast = Toast.makeText(requireActivity(), R.string.vidma_unexpected_error, Toast.LENGTH_LONG);
            Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
            toast.show();
        } else {
            ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModelV2), Dispatchers.getIO(), new StickerListLoader(detailType, viewModelV2, false, this.resultLiveData, null), 2);
        }
    }
}
