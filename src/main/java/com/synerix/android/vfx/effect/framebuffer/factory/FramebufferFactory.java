/*
 * Declares a final class with no members, so it adds no behaviour.
 */
package com.synerix.android.vfx.effect.framebuffer.factory;

public final class FramebufferFactory {
}
