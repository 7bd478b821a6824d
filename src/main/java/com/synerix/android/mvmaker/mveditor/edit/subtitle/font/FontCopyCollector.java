/*
 * Handles each value a font download flow emits: a BeatPosition whose value is the downloaded file
 * path. When that path is non-empty, the file is copied to the font path of each other language
 * listed in the pending font's language string. Unless an exception is thrown first, it then
 * launches FontDownloadCompleteCoroutine in the caption fragment's scope. That coroutine gets the
 * adapter, the container view, the font and the emitted value. Any exception, checked ones
 * included, is rethrown to whoever collects the flow.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font;

import android.text.TextUtils;

import com.synerix.android.mvmaker.mveditor.edit.stick.utils.NonAmplifyResDownloadHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.CaptionFragment;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import async.ErrorReporter;
import core.BeatPosition;
import core.Lazy;
import core.UnitValue;
import kotlin.coroutines.Continuation;
import app.template.Font;

public final class FontCopyCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {

    public final FontListAdapter adapter;
    /**
     * pendingItem's value is the Font whose language list is split, and its key is the language
     * left out of copying. fontItem supplies the download URL that names each destination.
     */
    public final BeatPosition pendingItem;
    public final Font fontItem;
    public final TextFontContainerView containerView;

    public FontCopyCollector(FontListAdapter adapter, BeatPosition beatPosition, Font font, TextFontContainerView textFontContainerView) {
        this.adapter = adapter;
        this.pendingItem = beatPosition;
        this.fontItem = font;
        this.containerView = textFontContainerView;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        try {
            BeatPosition beatPosition = (BeatPosition) obj;
            String data = (String) beatPosition.getValue();
            FontListAdapter fontListAdapter = this.adapter;
            fontListAdapter.getClass();
            if (!TextUtils.isEmpty(data)) {
                BeatPosition pending = this.pendingItem;
                String language = ((Font) pending.getValue()).language;
                // Example: language "en/fr/de" with pending key "en" gives targets fr and de. A
                // null language yields an empty list, which becomes null, so nothing is copied.
                List languages = language != null ? kotlin.text.StringsKt.split(language, new String[]{"/"}, false, 0) : kotlin.collections.EmptyList.INSTANCE;
                if (languages.isEmpty()) {
                    languages = null;
                }
                // every listed language except the pending item's key gets its own copy
                ArrayList<String> targetLanguages = null;
                if (languages != null) {
                    targetLanguages = new ArrayList<>();
                    for (Object item : languages) {
                        if (!Intrinsics.areEqual((String) item, pending.getKey())) {
                            targetLanguages.add((String) item);
                        }
                    }
                }
                if (targetLanguages != null) {
                    for (String language2 : targetLanguages) {
                        Lazy lazy = NonAmplifyResDownloadHelper.lazyInstance;
                        Font font = this.fontItem;
                        String str = font.downloadUrl;
                        if (str == null) {
                            str = "";
                        }
                        // Each destination comes from the font's download URL (empty if null) and
                        // the target language.
                        String destPath = NonAmplifyResDownloadHelper.getFontPath(str, language2, "");
                        File destFile = new File(destPath);
                        if (!destFile.exists()) {
                            destFile.createNewFile();
                        }
                        File sourceFile = new File(data);
                        // copyTo runs with overwrite true, so an existing destination is replaced.
                        // If the downloaded file is gone, the copy for that language is skipped.
                        if (!sourceFile.exists()) {
                            sourceFile = null;
                        }
                        if (sourceFile != null) {
                            kotlin.io.FilesKt.copyTo(sourceFile, new File(destPath), true, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                        }
                    }
                }
            }
            // The completion coroutine receives the emitted BeatPosition, not pendingItem. A
            // fragment that is not yet set throws UninitializedPropertyAccessException.
            TextFontContainerView textFontContainerView = this.containerView;
            CaptionFragment captionFragment = textFontContainerView.fragment;
            if (captionFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }
            FontListAdapter fontListAdapter2 = this.adapter;
            TextFontContainerView textFontContainerView2 = this.containerView;
            ErrorReporter.launch(kotlinx.coroutines.f0_2.i(captionFragment), null, new FontDownloadCompleteCoroutine(fontListAdapter2, textFontContainerView2, this.fontItem, beatPosition, null), 3);
            return UnitValue.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from createNewFile) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
