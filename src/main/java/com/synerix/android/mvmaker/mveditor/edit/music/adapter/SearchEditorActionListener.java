/*
 * Handles the soft keyboard's search action for three search boxes. On IME search or Enter it
 * reads the box text, using empty text when there is none, hides the keyboard and starts a search.
 * The two adapter kinds store the text as the adapter's keyword and pass it to the adapter's
 * listener through onSearchTextChanged, while the third kind calls search on the fragment's stock
 * view model. Any other action returns false, which tells the TextView the event was not consumed.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchMusicAdapter;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMediaFragment;

import app.databinding.EditTextBinding;
import app.databinding.EditTextListBinding;
import keyboard.KeyboardUtils;
import app.util.CommonUtils;

/**
 * One editor-action listener serves three search boxes. kind fixes the casts: 0 expects an
 * EditTextBinding with a SearchAudioAdapter, 1 an EditTextBinding with a SearchMusicAdapter,
 * and any other value an EditTextListBinding with a VideoFragment. A mismatched pair only fails
 * with ClassCastException when an action fires, not when the listener is built.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final ViewDataBinding binding;
    /**
     * The adapter or fragment that receives the keyword, cast per kind when an action fires.
     */
    public final Object target;
    public final int kind;

    public SearchEditorActionListener(ViewDataBinding binding, Object target, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.target = target;
    }

    /**
     * Returns true only for a search or Enter action, which starts a search; handled starts true
     * and each path that is not a search clears it.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = true;
        String keyword = "";
        switch (this.kind) {
            case 0: {
                // 3 is IME_ACTION_SEARCH, 66 is KEYCODE_ENTER
                if (i != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
                    // Any other action is logged at level 2 with its key code, or with null when
                    // no KeyEvent came with it.
                    if (CommonUtils.isLevelEnabled(2)) {
                        String logMessage = "EditText keyCode: "
                                + (keyEvent != null ? Integer.valueOf(keyEvent.getKeyCode()) : null);
                        Log.v("SearchAudioAdapter", logMessage);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("SearchAudioAdapter", logMessage);
                        }
                    }
                    handled = false;
                } else {
                    // If getText returns null, keyword stays as the empty string rather than null.
                    Editable query = ((EditTextBinding) this.binding).inputText.getText();
                    if (query != null) {
                        String valueOf = query.toString();
                        if (valueOf != null) {
                            keyword = valueOf;
                        }
                    }

                    ((SearchAudioAdapter) this.target).keyword = keyword;
                    if (CommonUtils.isLevelEnabled(2)) {
                        String logMessage = "search : ".concat(keyword);
                        Log.v("SearchAudioAdapter", logMessage);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("SearchAudioAdapter", logMessage);
                        }
                    }

                    // The keyboard is hidden before the listener runs, using the context of the
                    // search box's root view.
                    Context context = ((EditTextBinding) this.binding).getRoot().getContext();
                    EditText editText = ((EditTextBinding) this.binding).inputText;
                    KeyboardUtils.hideKeyboard(context, editText);
                    // If the listener is null, the keyword is still stored but no search is
                    // reported.
                    OnAudioItemActionListener multiFragmentCallback = ((SearchAudioAdapter) this.target).filterListener;
                    if (multiFragmentCallback != null) {
                        ((MultiFragmentCallback) multiFragmentCallback).onSearchTextChanged(keyword);
                    }
                }
                return handled;
            }
            case 1: {
                // Same flow as case 0, but against a SearchMusicAdapter and its musicListener,
                // logging under its own tag.
                if (i != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
                    if (CommonUtils.isLevelEnabled(2)) {
                        String logMessage = "EditText keyCode: "
                                + (keyEvent != null ? Integer.valueOf(keyEvent.getKeyCode()) : null);
                        Log.v("SearchAutoMusicAdapter", logMessage);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("SearchAutoMusicAdapter", logMessage);
                        }
                    }
                    handled = false;
                } else {
                    Editable query = ((EditTextBinding) this.binding).inputText.getText();
                    if (query != null) {
                        String valueOf = query.toString();
                        if (valueOf != null) {
                            keyword = valueOf;
                        }
                    }

                    ((SearchMusicAdapter) this.target).keyword = keyword;
                    if (CommonUtils.isLevelEnabled(2)) {
                        String logMessage = "search : ".concat(keyword);
                        Log.v("SearchAutoMusicAdapter", logMessage);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("SearchAutoMusicAdapter", logMessage);
                        }
                    }

                    Context context = ((EditTextBinding) this.binding).getRoot().getContext();
                    EditText editText = ((EditTextBinding) this.binding).inputText;
                    KeyboardUtils.hideKeyboard(context, editText);
                    OnAudioItemActionListener multiFragmentCallback = ((SearchMusicAdapter) this.target).musicListener;
                    if (multiFragmentCallback != null) {
                        ((MultiFragmentCallback) multiFragmentCallback).onSearchTextChanged(keyword);
                    }
                }
                return handled;
            }
            default: {
                // This branch logs nothing, and it stores the keyword nowhere before searching.
                if (i != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
                    handled = false;
                } else {
                    EditTextListBinding listBinding = (EditTextListBinding) this.binding;
                    Editable editable = listBinding.inputText.getText();
                    if (editable != null) {
                        String valueOf = editable.toString();
                        if (valueOf != null) {
                            keyword = valueOf;
                        }
                    }

                    StockMediaFragment fragment = (StockMediaFragment) this.target;
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the action fires.
                    Context context = fragment.requireContext();
                    EditText mcEditText = listBinding.inputText;
                    KeyboardUtils.hideKeyboard(context, mcEditText);
                    int channel = StockMediaFragment.CHANNEL_NONE;
                    // The search runs with the raw text, which may be empty.
                    fragment.getStockViewModel().search(keyword);
                }
                return handled;
            }
        }
    }
}
