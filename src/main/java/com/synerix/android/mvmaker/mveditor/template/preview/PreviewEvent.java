package com.synerix.android.mvmaker.mveditor.template.preview;

/**
 * Base class of the template download events
 */
public abstract class PreviewEvent {}
