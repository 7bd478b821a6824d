/*
 * An empty interface that declares no methods for implementers to provide.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.color;

public interface TextColorCallback {
}
