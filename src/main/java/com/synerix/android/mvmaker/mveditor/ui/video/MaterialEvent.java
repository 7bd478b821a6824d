/*
 * Common base type for the material events in this package.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

public abstract class MaterialEvent {}
