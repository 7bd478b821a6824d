/*
 * Abstract base for the state classes here, which also count as EditEvent values.
 */
package com.synerix.android.mvmaker.mveditor.edit;

public abstract class EditState implements EditEvent {
}
