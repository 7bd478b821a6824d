package vfx.asset;

/**
 * The common base of the asset classes that a shader input can be (EmptyAsset, BufferAsset,
 * ImageAsset): the name they and VfxTypeAdapter give ShaderInput.
 */
public abstract class BackPressCallback extends ShaderInput {
}
