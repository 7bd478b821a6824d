/*
 * Helpers that build the query pieces shared by the stock-media request URLs: choosing between two
 * API keys, the language parameter and the encoded search term.
 */
package com.synerix.android.mvmaker.mveditor.material;

import android.util.Log;

import app.util.CommonUtils;

import com.synerix.android.lib.log.LogHelper;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;
import java.util.Locale;

public final class PixabayUtils {
    // Alternates between the two API keys; any other input gets the second key.
    public static String switchApiKey(String apiKey) {
        return Intrinsics.areEqual(apiKey, "PIXABAY_API_KEY_A") ? "PIXABAY_API_KEY_B" : (Intrinsics.areEqual(apiKey, "PIXABAY_API_KEY_B") ? "PIXABAY_API_KEY_A" : "PIXABAY_API_KEY_B");
    }

    public static String getLangParam() {
        String language = null;
        try {
            // Uses the default locale's language code, so a German locale gives "&lang=de".
            language = Locale.getDefault().getLanguage();
            if (CommonUtils.isLevelEnabled(2)) {
                String message = "language is " + language;
                Log.v("Pixabay", message);
                if (CommonUtils.debugEnabled) {
                    LogHelper.verbose("Pixabay", message);
                }
            }
        }
        catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        // If reading the locale throws, language stays null and "en" is used.
        return "&lang=".concat(language == null ? "en" : language);
    }

    public static String getQueryParam(String query) {
        try {
            // A null query gives an empty string, so no q parameter is added. Otherwise URLEncoder
            // turns a space into '+', so "green screen" becomes "&q=green+screen".
            return query != null ? "&q=" + URLEncoder.encode(query, "UTF-8") : "";
        }
        catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only lets the method compile as always
            // exiting.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets a checked exception pass without a throws
        // clause naming it.
        throw (T) thrown;
    }
}
