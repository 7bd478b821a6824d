// Stand-in for libpag's PAGSurface (org.libpag): the GL texture a PAG player draws into. The
// stand-in keeps the texture's size and draws nothing into it.
package org.libpag;

public class PAGSurface {
    private final int textureId;
    private final int width;
    private final int height;
    private boolean released;

    private PAGSurface(int textureId, int width, int height) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
    }

    public static PAGSurface FromTextureForAsyncThread(int textureID, int width, int height,
            boolean flipY) {
        return new PAGSurface(textureID, width, height);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public void release() {
        released = true;
    }
}
