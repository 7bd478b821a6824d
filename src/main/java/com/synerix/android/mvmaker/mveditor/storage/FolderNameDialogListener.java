/*
 * Handles the buttons of a dialog that asks for a new folder name. Action 0 hides the keyboard and
 * trims the typed name. If the name is acceptable and not already cached for the current location,
 * it launches CreateMediaFolder on the IO dispatcher with the full path. Any other action only
 * hides the keyboard.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import async.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import keyboard.KeyboardUtils;
import strings.BuilderFactory;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class FolderNameDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FolderPickerPresenter picker;
    public final EditText editText;

    public FolderNameDialogListener(FolderPickerPresenter picker, EditText editText, int action) {
        this.action = action;
        this.picker = picker;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        EditText editText = this.editText;
        FolderPickerPresenter picker = this.picker;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(picker, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$et");
                FolderPickerActivity activity = picker.activity;
                KeyboardUtils.hideKeyboard(activity, editText);
                Editable text = editText.getText();
                CharSequence trimmed;
                if (text != null) {
                    trimmed = kotlin.text.StringsKt.trim(text);
                } else {
                    trimmed = null;
                }

                String name = String.valueOf(trimmed);
                // A name is accepted only if it is non-blank and does not start with '.', checked
                // case-sensitively; otherwise nothing is created.
                if (!kotlin.text.StringsKt.isBlank(name) && !kotlin.text.StringsKt.startsWith(name, '.', false)) {
                    // Looks up the cached entries for currentLocation. With no cached list, no
                    // clash is assumed and creation goes ahead.
                    List files = (List) picker.folderCache.get(picker.currentLocation);
                    FileBean existing = null;
                    if (files != null) {
                        Iterator iterator = files.iterator();

                        // Scans for the first entry with exactly the same name. candidate ends up
                        // as that entry, or null once the iterator runs out.
                        while (true) {
                            Object candidate;
                            if (iterator.hasNext()) {
                                candidate = iterator.next();
                                if (!Intrinsics.areEqual(((FileBean) candidate).name, name)) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }

                            existing = (FileBean) candidate;
                            break;
                        }
                    }

                    // A duplicate name is silently ignored, and no message is shown.
                    if (existing == null) {
                        // The path is currentLocation, the separator and the name, so
                        // "/storage/Movies" and "Trip" give "/storage/Movies/Trip".
                        String path = BuilderFactory.concat(picker.currentLocation, File.separator, name);
                        ErrorReporter.launch(kotlinx.coroutines.f0_2.i(activity), kotlinx.coroutines.Dispatchers.getIO(),
                                new CreateMediaFolder(path, picker, name, null), 2);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(picker, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$et");
                KeyboardUtils.hideKeyboard(picker.activity, editText);
        }
    }
}
