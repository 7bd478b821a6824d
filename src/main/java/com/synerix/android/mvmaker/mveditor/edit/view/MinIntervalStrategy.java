/*
 * Carries the ScaleRuler that supplies the rounding step for animated scale results.
 */
package com.synerix.android.mvmaker.mveditor.edit.view;

public final class MinIntervalStrategy implements ValueStrategy {

    public final ScaleRuler scaleView;

    public MinIntervalStrategy(ScaleRuler scaleView) {
        this.scaleView = scaleView;
    }
}
