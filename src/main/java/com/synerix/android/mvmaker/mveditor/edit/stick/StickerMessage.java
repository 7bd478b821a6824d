package com.synerix.android.mvmaker.mveditor.edit.stick;

import kotlin.jvm.internal.Intrinsics;

/**
 * One-off UI effect: whether the loading dialog is shown (enabled) and the text it shows.
 */
public final class StickerMessage implements com.synerix.android.mvmaker.base.viewmodel.UiEffect {

    public final boolean enabled;
    public final String content;

    public StickerMessage(boolean enabled, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.enabled = enabled;
        this.content = content;
    }
}
