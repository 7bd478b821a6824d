/*
 * Marker type with no methods; ScaleAnimatorListener casts it to TransformActionListener.
 */
package com.synerix.android.mvmaker.mveditor.edit.view;

public interface ScrollListener {

}
