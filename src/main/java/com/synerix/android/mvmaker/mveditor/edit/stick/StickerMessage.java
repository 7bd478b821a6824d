package com.synerix.android.mvmaker.mveditor.edit.stick;

import com.google.common.collect.f0_2;

/**
 * One-off UI effect carrying display text and whether it reports an error.
 */
public final class StickerMessage implements com.synerix.android.mvmaker.base.viewmodel.UiEffect {

    public final boolean isError;
    public final String message;

    public StickerMessage(boolean isError, String content) {
        f0_2.m(content, "content");
        this.isError = isError;
        this.message = content;
    }
}
