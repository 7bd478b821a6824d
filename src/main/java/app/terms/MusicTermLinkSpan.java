/*
 * Clickable text span that opens its stored URL through an ACTION_VIEW intent started from the
 * owning MusicTermsFragment. It then logs the URL when CommonUtils.canLog(4) holds and
 * CommonUtils.isInternalTest is set.
 */
package app.terms;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;

public final class MusicTermLinkSpan extends ClickableSpan {
    public final String mUrl;
    public final MusicTermsFragment mContext;

    public MusicTermLinkSpan(String str, MusicTermsFragment musicTermsFragment) {
        this.mUrl = str;
        this.mContext = musicTermsFragment;
    }

    @Override
    public void onClick(View view) {
        Uri parse = Uri.parse(this.mUrl);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        this.mContext.startActivity(intent);
        // The message is built whenever canLog(4) passes, but it is logged only when
        // isInternalTest is also true.
        if (CommonUtils.canLog(4)) {
            String message = coil.fetch.d_2.k("method->setTextLink url: ", this.mUrl, "MusicTermFragment");
            if (CommonUtils.isInternalTest) {
                LogHelper.info("MusicTermFragment", message);
            }
        }
    }
}
