/*
 * Empty abstract base class that declares no fields or methods of its own.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

public abstract class AbstractVideoFragment {
}
