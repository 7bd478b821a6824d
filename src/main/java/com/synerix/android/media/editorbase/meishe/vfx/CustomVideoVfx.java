package com.synerix.android.media.editorbase.meishe.vfx;

import com.synerix.android.vfx.vfx.model.VFXConfig;
import com.meicam.sdk.NvsCustomVideoFx;

/**
 * A shader effect that draws each frame itself (it overrides onRender): onInit also builds the
 * config's shader program ([program]), which onRender draws with; onCleanup deletes it.
 */
public abstract class CustomVideoVfx extends VfxRenderer {

    /** The built shader program (0 until onInit built it). */
    public int program;

    public CustomVideoVfx(VFXConfig config) {
        super(config);
    }

    /** The effect's config under the name the log messages read. */
    public final VFXConfig getVfxResource() {
        return this.config;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.program = useProgram() ? this.programId : 0;
    }

    @Override
    public void onCleanup() {
        super.onCleanup();
        this.program = 0;
    }

    /** The base's draw step is not used: these effects draw the whole frame in onRender. */
    @Override
    public void onDoRender(NvsCustomVideoFx.RenderContext renderContext) {
    }
}
