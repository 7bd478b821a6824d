/*
 * View model behind the speech-to-text language screens. It builds a fixed list of 31 recognizable
 * languages and a localized none entry that the translation target starts on. It also holds a
 * cancel flag that starts FALSE and a recognition state flow that starts at IdleState. Its fields
 * are public and mutable, so callers read and change them directly.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt;

import androidx.lifecycle.ViewModel;

import com.vidma.editor.R;

public final class SttLanguageViewModel extends ViewModel {

    /**
     * Null until a caller assigns it; the constructor leaves it unset.
     */
    public SttLanguage selectedLanguage;

    public boolean firstTime = true;

    /**
     * The order is the one built in the constructor; each entry pairs a locale tag such as en-US
     * with a name.
     */
    public final SttLanguage[] languages;

    public final SttLanguage noneLanguage;

    /**
     * Starts as the same instance as noneLanguage, so an identity check against noneLanguage tells
     * whether a translation target was picked.
     */
    public SttLanguage translateLanguage;

    /**
     * Starts FALSE; SttExitClickListener hands it TRUE on its non-zero click action.
     */
    public final androidx.lifecycle.p0_2<Boolean> cancelRequested;

    public final kotlinx.coroutines.flow.MutableStateFlow sttState;

    public SttLanguageViewModel() {
        // The array length must equal the number of entries filled below, 31, at indices 0 to 30;
        // adding a language means raising it.
        SttLanguage[] sttLanguageArr = new SttLanguage[31];
        sttLanguageArr[0] = new SttLanguage("en-US", "English");
        sttLanguageArr[1] = new SttLanguage("zh-CN", "Chinese");
        sttLanguageArr[2] = new SttLanguage("ar-EG", "Arabic");
        sttLanguageArr[3] = new SttLanguage("de-DE", "German");
        sttLanguageArr[4] = new SttLanguage("es-US", "Spanish");
        sttLanguageArr[5] = new SttLanguage("fr-FR", "French");
        sttLanguageArr[6] = new SttLanguage("fa-IR", "Persian");
        sttLanguageArr[7] = new SttLanguage("pt-PT", "Portuguese");
        sttLanguageArr[8] = new SttLanguage("id-ID", "Indonesian");
        sttLanguageArr[9] = new SttLanguage("ru-RU", "Russian");
        sttLanguageArr[10] = new SttLanguage("hi-IN", "Hindi");
        sttLanguageArr[11] = new SttLanguage("tr-TR", "Turkish");
        sttLanguageArr[12] = new SttLanguage("ja-JP", "Japanese");
        sttLanguageArr[13] = new SttLanguage("it-IT", "Italian");
        sttLanguageArr[14] = new SttLanguage("vi-VN", "Vietnamese");
        sttLanguageArr[15] = new SttLanguage("th-TH", "Thai");
        sttLanguageArr[16] = new SttLanguage("ko-KR", "Korean");
        sttLanguageArr[17] = new SttLanguage("en-IN", "English IN");
        sttLanguageArr[18] = new SttLanguage("en-AU", "English AU");
        sttLanguageArr[19] = new SttLanguage("en-CA", "English CA");
        sttLanguageArr[20] = new SttLanguage("en-PH", "English PH");
        sttLanguageArr[21] = new SttLanguage("en-GB", "English GB");
        sttLanguageArr[22] = new SttLanguage("pl-PL", "Polski");
        sttLanguageArr[23] = new SttLanguage("nl-NL", "Nederlands");
        sttLanguageArr[24] = new SttLanguage("bg-BG", "Български");
        sttLanguageArr[25] = new SttLanguage("hr-HR", "Hrvatski");
        sttLanguageArr[26] = new SttLanguage("ca-ES", "Català");
        sttLanguageArr[27] = new SttLanguage("he-IL", "עברית");
        sttLanguageArr[28] = new SttLanguage("el-GR", "Ελληνικά");
        sttLanguageArr[29] = new SttLanguage("hu-HU", "Magyar");
        sttLanguageArr[30] = new SttLanguage("sv-SE", "Svenska");
        this.languages = sttLanguageArr;
        // Read from the string resource R.string.none, so the none label follows the app's locale
        // at construction time.
        String string = coil.request.p_2.c().getString(R.string.none);
        this.noneLanguage = new SttLanguage("none", string);
        this.translateLanguage = this.noneLanguage;
        this.cancelRequested = new androidx.lifecycle.p0_2(Boolean.FALSE);
        // Raw MutableStateFlow seeded with IdleState.INSTANCE; getRecognizeState exposes it typed.
        this.sttState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
    }

    /** The spoken language of the clip (the device's when it is on the list; null = not chosen). */
    public SttLanguage currentLanguage;

    /** True while the language list is open for the spoken language, false for the translation. */
    public boolean autoDetect;

    /** The recognition's progress (sttState), as the auto-text screens emit and collect it. */
    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.MutableStateFlow<SttState> getRecognizeState() {
        // The cast is unchecked: a value stored through the raw field that is not an SttState
        // fails only when a collector reads it.
        return (kotlinx.coroutines.flow.MutableStateFlow<SttState>) sttState;
    }
}
