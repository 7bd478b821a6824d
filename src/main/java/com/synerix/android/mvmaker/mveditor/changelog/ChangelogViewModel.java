/*
 * Keeps the list of changelog versions inside a lifecycle-scoped ViewModel.
 */
package com.synerix.android.mvmaker.mveditor.changelog;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class ChangelogViewModel extends ViewModel {

    public volatile ArrayList versions;
}
