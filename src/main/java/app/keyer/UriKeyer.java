/*
 * Builds a cache key from a Uri. Only android.resource URIs get the night-mode bits appended, so
 * one resource seen in light and dark mode is cached under two keys.
 */
package app.keyer;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.Uri;

import coil.request.Options;

import kotlin.jvm.internal.Intrinsics;

public final class UriKeyer implements Keyer {
    @Override
    public final String key(Object obj, Options options) {
        String str;
        Uri uri = (Uri) obj;
        // Intrinsics.areEqual tolerates a null scheme, which falls to the plain key.
        if (Intrinsics.areEqual(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            String uri2 = uri.toString();
            // uiMode & 48 keeps only the night bits, so a night key ends in -32 and a day key in
            // -16.
            Configuration configuration = options.getContext().getResources().getConfiguration();
            // resource keys differ by night mode
            str = uri2 + '-' + (configuration.uiMode & 48);
        } else {
            str = uri.toString();
        }
        return str;
    }
}
