package vfx.asset;

/**
 * One input of a shader pass, as an effect's config names it (see VfxTypeAdapter): the frame being
 * rendered (EmptyAsset), the output of another buffer pass (BufferAsset) or an image file
 * (ImageAsset).
 */
public abstract class ShaderInput {
}
