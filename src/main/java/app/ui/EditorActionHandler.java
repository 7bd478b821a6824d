/*
 * Handles the keyboard action key of a text field in one of three ways picked by mode, with target
 * cast to the matching owner. Mode 0 resubmits a SearchView's current query. Mode 1 runs a
 * template search from a SearchTemplateFragment's input. Any other mode submits a
 * RedeemCodeFragment's code. Each branch casts target without a check, so a target of the wrong
 * type throws ClassCastException, and a true return tells the platform the action was consumed.
 */
package app.ui;

import android.content.Context;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import app.databinding.ExportSettingsBinding;
import app.keyboard.KeyboardUtils;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;
import com.synerix.android.mvmaker.mveditor.home.SearchTemplateFragment;
import com.synerix.android.mvmaker.mveditor.setting.RedeemCodeFragment;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * Owner the action works on; its runtime type must match mode, or the cast in onEditorAction
     * fails.
     */
    public final Object target;
    /**
     * Selects the branch in onEditorAction: 0 for a SearchView, 1 for a SearchTemplateFragment,
     * anything else for a RedeemCodeFragment.
     */
    public final int mode;
    public EditorActionHandler(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        switch (this.mode) {
            default: {
                // Fires on IME_ACTION_DONE (6) or on any key event with KEYCODE_ENTER (66);
                // anything else returns false so the platform's default handling runs.
                if (actionId == 6 || (keyEvent != null && keyEvent.getKeyCode() == 66)) {
                    RedeemCodeFragment.submitRedeemCode((RedeemCodeFragment)this.target);
                    return true;
                }
                return false;
            }
            case 1: {
                // Only IME_ACTION_SEARCH (3) or an Enter key event starts a search; anything else
                // is logged and left unhandled by returning false.
                if (actionId != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
                    if (CommonUtils.isLevelEnabled(2)) {
                        final StringBuilder sb = new StringBuilder("EditText keyCode: ");
                        // Boxed so a missing key event is logged as text rather than dereferenced,
                        // e.g. "EditText keyCode: null" when only an action id arrives.
                        Integer value;
                        if (keyEvent != null) {
                            value = keyEvent.getKeyCode();
                        }
                        else {
                            value = null;
                        }
                        sb.append(value);
                        final String string = sb.toString();
                        Log.v("home::SearchTemplate", string);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("home::SearchTemplate", string);
                        }
                    }
                    return false;
                }
                // A null binding means the fragment's view isn't set up, which leads to the
                // UninitializedPropertyAccessException at the end of this case.
                final ExportSettingsBinding binding = ((SearchTemplateFragment)this.target).binding;
                if (binding != null) {
                    final Editable text = binding.etInput.getText();
                    String searchText;
                    if (text != null) {
                        final String string2 = text.toString();
                        if (string2 != null) {
                            // Leading and trailing whitespace is dropped, so "  cats " is stored
                            // and searched as "cats", and all-space input becomes an empty search.
                            searchText = StringsKt.trim(string2).toString();
                            if (searchText == null) {
                                searchText = "";
                            }
                            ((SearchTemplateFragment)this.target).searchText = searchText;
                            if (CommonUtils.isLevelEnabled(2)) {
                                final String string3 = "search : " + searchText;
                                Log.v("home::SearchTemplate", string3);
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.verbose("home::SearchTemplate", string3);
                                }
                            }
                            // The binding is read again from the field before each use; if it has
                            // been cleared by now, the uninitialized-property error is thrown
                            // instead of a NullPointerException.
                            final ViewDataBinding binding2 = ((SearchTemplateFragment)this.target).binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            final Context context = binding2.getRoot().getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            final ExportSettingsBinding binding3 = ((SearchTemplateFragment)this.target).binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            final EditText etInput = binding3.etInput;
                            Intrinsics.checkNotNullExpressionValue(etInput, "fdEditorView");
                            // The soft keyboard is hidden before the search is issued, using the
                            // root view's context and the input field.
                            KeyboardUtils.hideKeyboard(context, etInput);
                            final HomeViewModel homeViewModel = ((SearchTemplateFragment)this.target).getHomeViewModel();
                            final SearchTemplateFragment searchTemplateFragment = (SearchTemplateFragment)this.target;
                            // The duration and ratio filters are read from the fragment at this
                            // moment, so changing them afterwards takes effect only with a new
                            // search.
                            HomeViewModel.search(homeViewModel, searchTemplateFragment.searchLiveData, searchText, searchTemplateFragment.getDurationRange(), ((SearchTemplateFragment)this.target).getDurationLabel(), ((SearchTemplateFragment)this.target).getRatioValue(), ((SearchTemplateFragment)this.target).getRatioLabel(), 64);
                            return true;
                        }
                    }
                    // Reached when the input has no text: the same steps run with an empty string,
                    // so an empty query is still stored and sent.
                    searchText = "";
                    ((SearchTemplateFragment)this.target).searchText = searchText;
                    if (CommonUtils.isLevelEnabled(2)) {
                        final String string3 = "search : " + searchText;
                        Log.v("home::SearchTemplate", string3);
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("home::SearchTemplate", string3);
                        }
                    }
                    final ViewDataBinding binding2 = ((SearchTemplateFragment)this.target).binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final Context context = binding2.getRoot().getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    final ExportSettingsBinding binding3 = ((SearchTemplateFragment)this.target).binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final EditText etInput = binding3.etInput;
                    Intrinsics.checkNotNullExpressionValue(etInput, "fdEditorView");
                    KeyboardUtils.hideKeyboard(context, etInput);
                    final HomeViewModel homeViewModel = ((SearchTemplateFragment)this.target).getHomeViewModel();
                    final SearchTemplateFragment searchTemplateFragment = (SearchTemplateFragment)this.target;
                    HomeViewModel.search(homeViewModel, searchTemplateFragment.searchLiveData, searchText, searchTemplateFragment.getDurationRange(), ((SearchTemplateFragment)this.target).getDurationLabel(), ((SearchTemplateFragment)this.target).getRatioValue(), ((SearchTemplateFragment)this.target).getRatioLabel(), 64);
                    return true;
                }
                // Binding was null: this call always throws UninitializedPropertyAccessException,
                // so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passing submit=true with the current query makes the SearchView fire its submit
            // listener again, so the action key resubmits whatever text is already there.
            case 0: {
                ((SearchView)this.target).setQuery(((SearchView)this.target).getQuery(), true);
                return true;
            }
        }
    }
}
