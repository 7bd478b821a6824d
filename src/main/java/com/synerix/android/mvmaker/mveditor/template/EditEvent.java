/*
 * An empty abstract base shared by the editor's seek, trim, play and caption event values.
 */
package com.synerix.android.mvmaker.mveditor.template;

public abstract class EditEvent {
}
