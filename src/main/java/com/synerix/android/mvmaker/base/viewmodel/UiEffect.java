/*
 * Empty marker interface that declares no members for implementers to supply.
 */
package com.synerix.android.mvmaker.base.viewmodel;

public interface UiEffect {
}
