/*
 * Carries one image path, set after construction; toString gives e.g. "ImageAsset-bg.png".
 */
package vfx.asset;

import strings.BuilderFactory;

public final class ImageAsset extends BackPressCallback {
    public String path;

    public String toString() {
        return BuilderFactory.concat(ImageAsset.class.getSimpleName(), "-", this.path);
    }
}
