package app.keyer;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import coil.request.o_2;
import coil.util.j_2;

import com.google.common.collect.f0_2;

public final class UriKeyer implements Keyer {
    @Override
    public final String key(Object obj, o_2 options) {
        String str;
        Uri uri = (Uri) obj;
        if (f0_2.f(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            String uri2 = uri.toString();
            // reading the shared config table makes sure the utility class is initialised
            Bitmap.Config[] configs = j_2.a;
            Configuration configuration = options.a.getResources().getConfiguration();
            // resource keys differ by night mode
            str = uri2 + '-' + (configuration.uiMode & 48);
        } else {
            str = uri.toString();
        }
        return str;
    }
}
