package gl;

/**
 * The GL objects of one offscreen frame buffer: the texture it renders into, the frame buffer and
 * its depth render buffer.
 */
public final class FboIds {
    public final int textureId;
    public final int framebufferId;
    public final int renderbufferId;

    public FboIds(int textureId, int framebufferId, int renderbufferId) {
        this.textureId = textureId;
        this.framebufferId = framebufferId;
        this.renderbufferId = renderbufferId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FboIds)) return false;
        FboIds o = (FboIds) other;
        return textureId == o.textureId && framebufferId == o.framebufferId && renderbufferId == o.renderbufferId;
    }

    @Override
    public int hashCode() {
        return (textureId * 31 + framebufferId) * 31 + renderbufferId;
    }

    @Override
    public String toString() {
        return "FboIds(texture=" + textureId + ", framebuffer=" + framebufferId + ", renderbuffer=" + renderbufferId + ")";
    }
}
