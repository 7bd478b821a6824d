/*
 * Table from MattingModel ordinal to switch case number: modNetMatting maps to 1 and every other
 * constant to 0, and a NoSuchFieldError leaves the table all zeros.
 */
package com.synerix.android.media.editorbase.meishe.matting;

public abstract class MattingModelSwitchMap {
    public static final int[] $SwitchMap$com$synerix$android$media$editorbase$meishe$matting$MattingModel;

    static {
        int[] is = new int[MattingModel.values().length];
        try {
            is[MattingModel.modNetMatting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // The constant may be missing from the enum at runtime.
        }
        $SwitchMap$com$synerix$android$media$editorbase$meishe$matting$MattingModel = is;
    }
}
