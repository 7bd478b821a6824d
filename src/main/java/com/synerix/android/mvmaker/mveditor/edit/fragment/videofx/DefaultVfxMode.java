package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

public final class DefaultVfxMode extends VfxMode {

    /**
     * Shared stateless instance; equality is by identity.
     */
    public static final DefaultVfxMode instance = new DefaultVfxMode();

    /** The same instance under the name the Kotlin track code reads. */
    public static final DefaultVfxMode Instance = instance;

}
