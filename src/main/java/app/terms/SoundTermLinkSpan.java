/*
 * Clickable text span that starts an ACTION_VIEW intent for mUrl from its AudioTermsFragment. If
 * CommonUtils.canLog(4) and isInternalTest both hold, it then logs the URL under the
 * SoundTermFragment tag.
 */
package app.terms;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;

public final class SoundTermLinkSpan extends ClickableSpan {
    public final String mUrl;
    public final AudioTermsFragment mContext;

    public SoundTermLinkSpan(String url, AudioTermsFragment context) {
        super();
        mUrl = url;
        mContext = context;
    }

    @Override
    public void onClick(View widget) {
        // Uri.parse does no validation, so the intent carries whatever string was passed in.
        Uri uri = Uri.parse(mUrl);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(it);
        if (CommonUtils.canLog(4)) {
            String message = coil.fetch.d_2.k("method->setTextLink url: ", this.mUrl, "SoundTermFragment");
            if (CommonUtils.isInternalTest) {
                LogHelper.info("SoundTermFragment", message);
            }
        }
    }
}
