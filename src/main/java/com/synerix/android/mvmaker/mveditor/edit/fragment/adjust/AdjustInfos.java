/*
 * Holds a shared table of eleven AdjustItem rows, one for each AdjustType constant, built once
 * when the class is first used.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust;

import com.vidma.editor.R;

public abstract class AdjustInfos {
    /**
     * The array and each item's mutable value and selection are shared by everything that reads
     * this field.
     */
    public static final AdjustItem[] infos;

    static {
        AdjustItem[] adjustItemArr = new AdjustItem[11];
        // Mask 1788 sets bits 32, 64, 512 and 1024, so the 0.0f max becomes 100, min becomes -100,
        // drawLineMod becomes 5 and lineGap becomes dpToPx(2). The same holds for the six rows
        // that follow.
        adjustItemArr[0] = new AdjustItem(R.drawable.edit_adjust_brightness, AdjustType.Brightness, false, 0.0f, R.string.vidma_adjust_bright, 0, 1788);
        adjustItemArr[1] = new AdjustItem(R.drawable.edit_adjust_contrast, AdjustType.Contrast, false, 0.0f, R.string.vidma_adjust_contrast, 0, 1788);
        adjustItemArr[2] = new AdjustItem(R.drawable.edit_adjust_saturation, AdjustType.Saturation, false, 0.0f, R.string.vidma_adjust_saturation, 0, 1788);
        adjustItemArr[3] = new AdjustItem(R.drawable.edit_adjust_highlight, AdjustType.Highlights, false, 0.0f, R.string.vidma_adjust_highlight, 0, 1788);
        adjustItemArr[4] = new AdjustItem(R.drawable.edit_adjust_shadow, AdjustType.Shadow, false, 0.0f, R.string.editor_shadow, 0, 1788);
        adjustItemArr[5] = new AdjustItem(R.drawable.edit_adjust_temperature, AdjustType.Temperature, false, 0.0f, R.string.vidma_adjust_temperature, 0, 1788);
        adjustItemArr[6] = new AdjustItem(R.drawable.edit_adjust_tone, AdjustType.Tint, false, 0.0f, R.string.vidma_adjust_tint, 0, 1788);
        // Mask 1676 leaves bits 16, 32 and 64 clear, so isVip stays true, max stays 100 and min is
        // 0.
        adjustItemArr[7] = new AdjustItem(R.drawable.edit_adjust_noise, AdjustType.Noise, true, 100.0f, R.string.vidma_adjust_noise, 0, 1676);
        // Mask 1772 leaves bit 16 clear, which keeps isVip true, but sets bits 32 and 64, giving a
        // range of -100 to 100.
        adjustItemArr[8] = new AdjustItem(R.drawable.edit_adjust_vignette, AdjustType.Vignette, true, 0.0f, R.string.vidma_adjust_vignette, 0, 1772);
        adjustItemArr[9] = new AdjustItem(R.drawable.edit_adjust_sharpness, AdjustType.Sharpen, true, 100.0f, R.string.vidma_adjust_sharp, 0, 1676);
        // Mask 1180 leaves bits 32, 64 and 512 clear, so the range is 0 to 100 and drawLineMod 5
        // comes from the argument.
        adjustItemArr[10] = new AdjustItem(R.drawable.edit_adjust_balckpoint, AdjustType.Fade, false, 100.0f, R.string.vidma_adjust_blackpoint, 5, 1180);
        infos = adjustItemArr;
    }
}
