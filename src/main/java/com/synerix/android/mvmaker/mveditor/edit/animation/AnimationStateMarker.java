/*
 * An empty marker interface that declares no methods for implementers.
 */
package com.synerix.android.mvmaker.mveditor.edit.animation;

public interface AnimationStateMarker {
}
