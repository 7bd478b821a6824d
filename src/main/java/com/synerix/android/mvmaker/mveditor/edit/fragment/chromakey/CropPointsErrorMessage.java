package com.synerix.android.mvmaker.mveditor.edit.fragment.chromakey;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/** The log line for crop points too few to make a crop rectangle (fewer than 8 values). */
final class CropPointsErrorMessage implements Function0<String> {
    private final float[] cropPoints;

    CropPointsErrorMessage(float[] cropPoints) {
        this.cropPoints = cropPoints;
    }

    @Override
    public String invoke() {
        return "method->cropBitmapIfNeeded invalid crop points: " + Arrays.toString(cropPoints);
    }
}
