/*
 * Static helpers that read the app's version code from the package manager and build a
 * hyphen-joined language tag from a Locale. Lookup failures are logged through the shared
 * GmsLogger rather than thrown.
 */
package mlkit.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.Locale;

public abstract class CommonUtils {
    public static final GmsLogger logger = new GmsLogger("CommonUtils", "");

    public static String getAppVersion(Context context) {
        String str = "";
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf = String.valueOf(e.toString());
            GmsLogger gmsLogger = logger;
            String concat = "Exception thrown when trying to get app version ".concat(valueOf);
            gmsLogger.e("CommonUtils", concat);
            // On NameNotFoundException the error is logged and an empty string is returned, so
            // callers must treat an empty result as an unknown version.
            return str;
        }
    }

    public static String getLocaleTag(Locale locale) {
        // Lollipop and later use Locale.toLanguageTag. Older versions join language, country and
        // variant with hyphens and skip empty parts, so language en with country US gives en-US.
        if (PlatformVersion.isAtLeastLollipop()) {
            return locale.toLanguageTag();
        }
        StringBuilder sb = new StringBuilder(locale.getLanguage());
        if (!TextUtils.isEmpty(locale.getCountry())) {
            sb.append("-");
            sb.append(locale.getCountry());
        }
        if (!TextUtils.isEmpty(locale.getVariant())) {
            sb.append("-");
            sb.append(locale.getVariant());
        }
        return sb.toString();
    }
}
