/*
 * Reacts to edits in one of several search fields by reading the current text and writing it into
 * the state of the screen that owns the field. Only afterTextChanged does any work, and the
 * constructor's type picks the branch that runs. The two audio-list branches store the text as the
 * owner's keyword after every edit. Before storing it, they notify the owner's listener only when
 * the field has just become empty. The prompt branch stores the text as the fragment's prompt and
 * toggles two views. The stock-media branch runs an empty search and hides the keyboard.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchMusicAdapter;
import com.synerix.android.mvmaker.mveditor.home.ai.AiLabFragment;
import com.synerix.android.mvmaker.mveditor.home.ai.AiStyleTemplateViewHolder;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMediaFragment;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.EditTextBinding;
import app.databinding.EditTextListBinding;
import app.databinding.GradientPagerBinding;
import keyboard.KeyboardUtils;
import app.util.CommonUtils;

/**
 * Text watcher shared by several search inputs; {@code type} selects which screen it serves.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * The type selects which screen is served: 0 is a SearchAudioAdapter, 1 is a
     * SearchMusicAdapter, 2 is an AiLabFragment with an AiStyleTemplateViewHolder, and any other value
     * is a StockMediaFragment. The source and owner are cast to match, so a wrong pairing throws
     * ClassCastException on the first edit.
     */
    public final int type;
    /**
     * Binding or fragment that holds the edited field; which class it must be depends on type.
     */
    public final Object source;
    /**
     * Adapter, view holder or fragment whose state each edit updates; its class also depends on
     * type.
     */
    public final Object owner;

    public SearchTextWatcher(int type, Object source, Object owner) {
        this.type = type;
        this.source = source;
        this.owner = owner;
    }

    /**
     * Left empty because all work happens once the edit is applied, in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.type;
        // Defaults to the empty string, so a null text and an empty text lead to the same outcome
        // in every branch.
        String str = "";
        switch (i)
        {
            case 0:
                // Fails fast with a Kotlin null-check exception if a null editable is passed in.
                Intrinsics.checkNotNullParameter(editable, "editable");
                // Reads the text from the bound input view rather than from editable; a null text
                // becomes the empty string.
                String obj = ((EditTextBinding) this.source).inputText.getText() != null ? ((EditTextBinding) this.source).inputText.getText().toString() : "";
                if ((obj != null) && !TextUtils.isEmpty(obj)) {
                    str = obj;
                }
                // Fires only on a change to empty. With keyword "rock" and the field just cleared,
                // "" differs from "rock", so the listener runs. Typing "ro" notifies nothing here,
                // and a second clear in a row is skipped because keyword is already "".
                if (TextUtils.isEmpty(str) && !Intrinsics.areEqual(str, ((SearchAudioAdapter) this.owner).keyword)) {
                    if (CommonUtils.isLevelEnabled(2)) {
                        String s_1 = "EditText text isEmpty";
                        Log.v("SearchAudioAdapter", s_1);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("SearchAudioAdapter", s_1);
                        }
                    }
                    // The listener is optional; when it is null, keyword is still updated below.
                    OnAudioItemActionListener globalTextSearch = ((SearchAudioAdapter) this.owner).filterListener;
                    if (globalTextSearch != null) {
                        ((MultiFragmentCallback) globalTextSearch).onSearchTextChanged(str);
                    }
                }
                ((SearchAudioAdapter) this.owner).keyword = str;
                break;
            // Same flow as case 0, applied to the music adapter, its keyword and its
            // musicListener.
            case 1:
                Intrinsics.checkNotNullParameter(editable, "editable");
                String obj_1 = ((EditTextBinding) this.source).inputText.getText() != null ? ((EditTextBinding) this.source).inputText.getText().toString() : "";
                if ((obj_1 != null) && !TextUtils.isEmpty(obj_1)) {
                    str = obj_1;
                }
                if (TextUtils.isEmpty(str) && !Intrinsics.areEqual(str, ((SearchMusicAdapter) this.owner).keyword)) {
                    if (CommonUtils.isLevelEnabled(2)) {
                        String s_2 = "EditText text isEmpty";
                        Log.v("SearchAutoMusicAdapter", s_2);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("SearchAutoMusicAdapter", s_2);
                        }
                    }
                    OnAudioItemActionListener globalTextSearch_1 = ((SearchMusicAdapter) this.owner).musicListener;
                    if (globalTextSearch_1 != null) {
                        ((MultiFragmentCallback) globalTextSearch_1).onSearchTextChanged(str);
                    }
                }
                ((SearchMusicAdapter) this.owner).keyword = str;
                break;
            case 2:
                // Here source is the fragment and owner the view holder, unlike the
                // binding-then-owner pairing of the other branches.
                AiLabFragment this_1 = (AiLabFragment) this.source;
                // Takes the text from editable itself; a null editable leaves the prompt empty.
                if (editable != null) {
                    str = editable.toString();
                }
                this_1.ttiPrompt = str;
                GradientPagerBinding binding = this_1.binding;
                // An unset binding throws the uninitialized-property exception instead of
                // continuing with a null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Enables the fragment's title view only when the prompt has a non-whitespace
                // character, so "  " counts as empty.
                binding.titleText.setEnabled(!kotlin.text.StringsKt.isBlank(str));
                View tvClearInput = ((AiStyleTemplateViewHolder) this.owner).binding.titleText;
                Intrinsics.checkNotNullExpressionValue(tvClearInput, "tvClearInput");
                // Shows the holder's clear view (VISIBLE, 0) for a non-blank prompt and removes it
                // from layout (GONE, 8) otherwise.
                tvClearInput.setVisibility(!kotlin.text.StringsKt.isBlank(this_1.ttiPrompt) ? 0 : 8);
                break;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                String obj_3 = ((EditTextListBinding) this.source).etSearch.getText() != null ? ((EditTextListBinding) this.source).etSearch.getText().toString() : "";
                if ((obj_3 != null) && !TextUtils.isEmpty(obj_3)) {
                    str = obj_3;
                }
                // As in the audio branches, a search runs only when the field is empty and the
                // view model's keyword is not, for example right after clearing "cats". Non-empty
                // text starts no search from here.
                if (TextUtils.isEmpty(str)) {
                    StockMediaFragment f_1 = (StockMediaFragment) this.owner;
                    if (!Intrinsics.areEqual(str, f_1.getStockViewModel().keyword)) {
                        f_1.getStockViewModel().search(str);
                        // The keyboard is hidden only after that reset search, using the
                        // fragment's context and the search field.
                        Context requireContext = f_1.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        EditText fdEditorView = ((EditTextListBinding) this.source).etSearch;
                        Intrinsics.checkNotNullExpressionValue(fdEditorView, "fdEditorView");
                        KeyboardUtils.hideSoftInput(requireContext, fdEditorView);
                    }
                }
                break;
        }
    }
}
