/*
 * Stateless marker subtype of AbstractVideoFragment, shared as one INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

public final class CropLogEvents extends AbstractVideoFragment {

    public static final CropLogEvents INSTANCE = new CropLogEvents();
}
