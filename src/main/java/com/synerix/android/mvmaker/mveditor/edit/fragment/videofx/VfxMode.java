/*
 * Empty abstract base that ClipVfxMode and DefaultVfxMode extend.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx;

public abstract class VfxMode {
}
