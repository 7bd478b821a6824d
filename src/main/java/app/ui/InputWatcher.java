/*
 * A single TextWatcher reused by several screens, where the kind fixed at construction picks both
 * the branch that runs and the type the target is cast to. afterTextChanged mostly turns a button
 * or title on or off depending on whether the field is empty, blank or unchanged. Kind 3 also
 * resets the search filters and reloads templates when the query is cleared. onTextChanged acts
 * only for kind 1, pushing caption text into the editor on every change, and beforeTextChanged
 * does nothing.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;


import app.databinding.EditTextPanelBinding;
import app.databinding.EditorPanelBinding4;
import app.databinding.ExportSettingsBinding;
import app.databinding.TextEditBinding;
import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.caption.CaptionInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundCaptionInfo;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.controller.caption.CaptionTextEvent;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionController;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment;
import com.synerix.android.mvmaker.mveditor.home.SearchTemplateFragment;
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;
import com.synerix.android.mvmaker.mveditor.storage.ExportedVideoEditFragment;
import com.synerix.android.mvmaker.mveditor.storage.FolderPickerPresenter;
import com.synerix.android.mvmaker.mveditor.ui.main.VideoProjectEditFragment;
import com.synerix.android.mvmaker.mveditor.widget.FDEditorViewContainer;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsFx;
import com.vidma.editor.R;

import kotlin.text.StringsKt;

public final class InputWatcher implements TextWatcher {

    /**
     * Read by the switch in both afterTextChanged and onTextChanged, so one value must match the
     * target's type in both.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so passing a target that does not match its kind fails
     * with ClassCastException on the first edit.
     */
    public final Object target;

    public InputWatcher(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // True means the field is empty; only kind 2 uses it.
        boolean btnStatus = false;
        // Kind 1 does its work in onTextChanged; any kind without its own case does nothing.
        switch (kind) {
            case 0:
            case 1:
                break;

            case 2: {
                EditTextPanelBinding binding2 = (EditTextPanelBinding) target;
                // A null editable counts as empty. For example, "" gives alpha 0.3 and a disabled
                // image, and "a" gives alpha 1 and an enabled image.
                if (editable == null || editable.length() == 0) {
                    btnStatus = true;
                }
                binding2.imageView.setAlpha(btnStatus ? 0.3f : 1f);
                binding2.imageView.setEnabled(!btnStatus);
                break;
            }

            case 3: {
                // Throws on a null editable before anything else, although the text itself is then
                // read from etInput rather than from editable.
                Intrinsics.checkNotNullParameter(editable, "editable");
                ExportSettingsBinding binding = ((SearchTemplateFragment) target).binding;

                String text = "";
                // The binding is checked on every access, and a null binding throws instead of
                // skipping the update.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // A null text leaves text as "", so the cleared-query check below treats it as
                // empty.
                Editable findObj = binding.etInput.getText();
                if (findObj != null) {
                    String txt = findObj.toString();
                    if (txt != null) {
                        text = txt;
                    }
                }
                // The query was cleared: reset both filters and reload the template list
                if (TextUtils.isEmpty(text) && !Intrinsics.areEqual(text, ((SearchTemplateFragment) target).searchText)) {
                    // Comparing against the stored searchText makes the reset run once per
                    // clearing: "abc" to "" triggers it, and a later callback with searchText
                    // already "" does not.
                    if (CommonUtils.isLevelEnabled(2)) {
                        Log.v("home::SearchTemplate", "EditText text isEmpty");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("home::SearchTemplate", "EditText text isEmpty");
                        }
                    }
                    ((SearchTemplateFragment) target).clipsSelection = 0;
                    ((SearchTemplateFragment) target).setRatioSelection(0);
                    ExportSettingsBinding binding2 = ((SearchTemplateFragment) target).binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.spinnerFirst.setSelection(0);
                    ExportSettingsBinding binding3 = ((SearchTemplateFragment) target).binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding3.spinnerSecond.setSelection(0);
                    HomeViewModel viewModel = ((SearchTemplateFragment) target).getViewModel();
                    // Sends the empty query with four null arguments into searchLiveData.
                    viewModel.searchTemplates(((SearchTemplateFragment) target).searchLiveData, text, null, null, null, null);
                }
                ((SearchTemplateFragment) target).searchText = text;
                break;
            }

            case 4: {
                ExportedVideoEditFragment fragment1 = (ExportedVideoEditFragment) target;
                TextEditBinding itemBinding = fragment1.itemBinding;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }
                // Enabled only when the text has a non-whitespace character and differs from
                // initialName. For example, with initialName "clip", "clip" and "   " disable the
                // button and "clip2" enables it.
                String inputText = itemBinding.editTextView.getText().toString();
                fragment1.updateRenameButton(!StringsKt.isBlank(inputText) && !Intrinsics.areEqual(inputText, fragment1.initialName));
                break;
            }

            case 5:
                // Null or whitespace-only input always disables titleText.
                if (editable != null && !StringsKt.isBlank(editable)) {
                    FolderPickerPresenter presenter = (FolderPickerPresenter) target;
                    // On API levels below 29, confirm is enabled whenever this branch is reached,
                    // even if currentLocation still matches rootLocation.
                    boolean status = !Intrinsics.areEqual(presenter.currentLocation, presenter.rootLocation) || Build.VERSION.SDK_INT < 29;
                    presenter.binding.titleText.setEnabled(status);
                } else {
                    ((FolderPickerPresenter) target).binding.titleText.setEnabled(false);
                }
                break;

            case 7: {
                VideoProjectEditFragment fragment = (VideoProjectEditFragment) target;
                EditorPanelBinding4 itemBinding = fragment.itemBinding;
                if (itemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemBinding");
                    throw null;
                }
                // Any non-empty name, even one made only of spaces, enables delete.
                CharSequence nameText = ((android.widget.TextView) ((app.databinding.ItemVideoProjectEditBinding) itemBinding).fdEditorView).getText().toString();
                fragment.updateDeleteButton(nameText.length() > 0);
                break;
            }

            case 8:
                // Logs only when level 4 is enabled, and also sends the line to LogHelper when
                // debugEnabled is set.
                if (CommonUtils.isLevelEnabled(4)) {
                    String log = "method->afterTextChanged [s = " + editable + "]";
                    Log.i("FDEditor", log);
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("FDEditor", log);
                    }
                }
                // A null editable leaves the delete state as it was, while an empty string
                // disables it.
                if (editable != null) {
                    String content = editable.toString();
                    if (content == null) {
                        return;
                    }
                    ((FDEditorViewContainer) target).setDeleteEnabled(!TextUtils.isEmpty(content));
                }
                return;

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence value, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence editable, int start, int before, int count) {
        // Null text and every kind other than 1 do nothing here.
        switch (kind) {
            case 1:
                if (editable != null) {
                    CaptionFragment captionFragment = (CaptionFragment) target;
                    CaptionController captionController = captionFragment.captionController;
                    // captionController must be set before the user types, or the first change
                    // throws.
                    if (captionController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("captionController");
                        throw null;
                    }
                    Context context = captionFragment.getContext();
                    String value = editable.toString();
                    Intrinsics.checkNotNullParameter(value, "currContent");

                    // Blank input falls back to the placeholder text
                    String str = !(StringsKt.trim(value).toString().length() == 0) ? value :
                            context != null ? context.getString(R.string.click_to_enter_text)
                                    : null;
                    // For example, "  " trims to empty, so str becomes the placeholder string, or
                    // null when the fragment has no context.
                    int index = captionController.getCaptionState().boardIndex;
                    NvsFx nvsFx = captionController.getCaptionState().captionFx;
                    // Without a captionFx, nothing is sent or stored for this change.
                    if (nvsFx != null) {
                        CaptionTextEvent captionTextEvent = new CaptionTextEvent(str, nvsFx, index);
                        EditViewModel editViewModel = captionController.getCommandExecutor();
                        editViewModel.performCaptionAction(captionTextEvent);
                        // After the event runs, the same text is copied into whichever of
                        // CaptionInfo and CompoundCaptionInfo exist.
                        CaptionInfo captionInfo = captionController.getCaptionState().getCaptionInfo();
                        if (captionInfo != null) {
                            captionInfo.setText(str);
                        }
                        CompoundCaptionInfo compoundCaptionInfo = captionController.getCaptionState().getCompoundCaptionInfo();
                        if (compoundCaptionInfo != null) {
                            // The compound caption receives "" instead of null, stored at the same
                            // board index that was sent with the event.
                            if (str == null) {
                                str = "";
                            }
                            compoundCaptionInfo.setText(index, str);
                        }
                    }
                    return;
                }
                break;

            default:
                break;
        }
    }
}
