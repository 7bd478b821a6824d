/*
 * Empty marker interface; it declares no methods, only a type.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

public interface CropMarker {}
