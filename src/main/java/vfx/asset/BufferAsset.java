/*
 * Wraps one BufferType as an asset; the buffer must be non-null, and toString prints e.g.
 * "BufferAsset-A".
 */
package vfx.asset;

import kotlin.jvm.internal.Intrinsics;
import strings.BuilderFactory;

public final class BufferAsset extends BackPressCallback {

    public final BufferType buffer;

    public BufferAsset(BufferType buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        this.buffer = buffer;
    }
    public String toString() {
        return BuilderFactory.concat(BufferAsset.class.getSimpleName(), "-", this.buffer.name());
    }
}
