/*
 * Resolves a cover path to a full URL once and caches it in resolvedUrl.
 */
package com.synerix.android.mvmaker.mveditor.amplify;

import android.webkit.URLUtil;

import com.synerix.android.media.editorbase.download.ResDownloader;
import kotlin.jvm.internal.Intrinsics;

public final class ResolvableUrl {
    public final String originUrl;
    public final boolean isSound;
    public String resolvedUrl;

    public ResolvableUrl(String originUrl, boolean z) {
        Intrinsics.checkNotNullParameter(originUrl, "originUrl");
        this.originUrl = originUrl;
        this.isSound = z;
        this.resolvedUrl = "";
    }

    public final String resolve() {
        String str = this.originUrl;
        if (str.length() == 0) {
            return "";
        }
        // An empty resolvedUrl means not yet resolved, so if buildPublicUrl returns "" the work is
        // repeated on every call.
        if (this.resolvedUrl.length() > 0) {
            return this.resolvedUrl;
        }
        // File and network URLs are kept exactly as given; only other strings are passed on with
        // the isSound flag.
        if (URLUtil.isFileUrl(str) || URLUtil.isNetworkUrl(str)) {
            this.resolvedUrl = str;
            return str;
        }
        // Relative paths are expanded to a full resource URL.
        String buildPublicUrl = ResDownloader.buildPublicUrl(str, this.isSound);
        this.resolvedUrl = buildPublicUrl;
        return buildPublicUrl;
    }
}
