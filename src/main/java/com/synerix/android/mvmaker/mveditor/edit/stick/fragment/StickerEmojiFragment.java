/*
 * Shows the emoji sticker panel. onCreateView inflates the layout and stores the binding.
 * onViewCreated connects the container to the inherited viewModel and state and starts a collector
 * in the fragment's scope. It then observes liveData through the view lifecycle owner and finally
 * launches EmojiQueryTask on the IO dispatcher, passing it this fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.p0_2;

import app.databinding.EmojiStickerBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.auto.FunctionObserver;
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerViewModel;
import com.synerix.android.mvmaker.mveditor.edit.stick.view.EmojiStickerContainer;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import reporting.ErrorReporter;

import kotlinx.coroutines.Dispatchers;

public final class StickerEmojiFragment extends BaseStickFragment {

    public static final int DEFAULT_INDEX = 0;
    public EmojiStickerBinding binding;
    public final StickerViewModel viewModel3;
    /**
     * Created once per fragment and observed in onViewCreated, where each value is passed to
     * EmojiListObserver.
     */
    public final p0_2 liveData;

    public StickerEmojiFragment(final StickerViewModel viewModel) {
        super();
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel3 = viewModel;
        this.liveData = new p0_2();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final androidx.databinding.ViewDataBinding b = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_emoji, container, false);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = (EmojiStickerBinding) b;
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        EmojiStickerBinding binding = this.binding;
        // onViewCreated depends on onCreateView having stored the binding; without it this throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final EmojiStickerContainer container = binding.stickerContainer;
        container.setStickerViewListener(this.viewModel);
        // The container's action mode is taken from the inherited state field at the moment the
        // view is created.
        container.setActionMode(this.state);
        ErrorReporter.launch(kotlinx.coroutines.f0_2.i(this), null, new EmojiLifecycleCollector(this, null), 3);

        this.liveData.e(this.getViewLifecycleOwner(), new FunctionObserver(17, new EmojiListObserver(this)));
        // Launched after the observer is registered, on the IO dispatcher, in the scope derived
        // from this fragment.
        ErrorReporter.launch(kotlinx.coroutines.f0_2.i(this), Dispatchers.getIO(), new EmojiQueryTask(this, null), 2);
    }
}
