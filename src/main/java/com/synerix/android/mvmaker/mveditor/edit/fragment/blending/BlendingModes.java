/*
 * Fixed catalogue of blending choices. It holds 19 entries, and each mode id from 0 to 18 appears
 * once.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.blending;

import kotlin.collections.CollectionsKt;
import com.vidma.editor.R;

import java.util.ArrayList;

public abstract class BlendingModes {
    /**
     * List position is not the mode id: index 1 is mode 3, "Screen", and index 3 is mode 1,
     * "Multiply". Code that finds an entry by mode must search the list rather than index it. The
     * names also form the adapter's resource keys, so "Soft Light" is looked up as
     * blending_mode_soft_light.
     */
    public static final ArrayList<BlendingData> MODES = CollectionsKt.arrayListOf(new BlendingData[]{new BlendingData(0, "Normal", R.drawable.blending_normal), new BlendingData(3, "Screen", R.drawable.blending_screen), new BlendingData(6, "Darken", R.drawable.blending_darken), new BlendingData(1, "Multiply", R.drawable.blending_multiply), new BlendingData(11, "Overlay", R.drawable.blending_overlay), new BlendingData(9, "Lighten", R.drawable.blending_lighten), new BlendingData(2, "Subtract", R.drawable.blending_subtract), new BlendingData(5, "Exclusion", R.drawable.blending_exclusion), new BlendingData(4, "Add", R.drawable.blending_add), new BlendingData(7, "Burn", R.drawable.blending_color_burn), new BlendingData(8, "Linear Burn", R.drawable.blending_linear_burn), new BlendingData(10, "Dodge", R.drawable.blending_color_dodge), new BlendingData(12, "Soft Light", R.drawable.blending_soft_light), new BlendingData(13, "Hard Light", R.drawable.blending_hard_light), new BlendingData(14, "Vivid Light", R.drawable.blending_vivid_light), new BlendingData(15, "Pin Light", R.drawable.blending_pin_light), new BlendingData(16, "Linear Light", R.drawable.blending_linear_light), new BlendingData(17, "Hard Mix", R.drawable.blending_hard_mix), new BlendingData(18, "Difference", R.drawable.blending_difference)});
}
