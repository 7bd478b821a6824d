/*
 * Marker type with no methods; ScaleAnimatorListener casts it to MinIntervalStrategy.
 */
package com.synerix.android.mvmaker.mveditor.edit.view;

public interface ValueStrategy {

}
