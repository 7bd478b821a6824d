package share;

import android.net.Uri;

import java.util.ArrayList;

/**
 * What to share and how (read by CommonExtsKt.shareContent): the content URIs, their MIME type,
 * an optional target app and text, whether several URIs go out together (otherwise only the
 * first), and whether the system chooser is shown (the chooser reports the picked app to the
 * caller's IntentSender). Some callers set uris, mimeType and showChooser under the short names
 * e, b and d.
 */
public class ShareParams {

    /** What kind of content is shared (1 = the exported video). */
    public final int type;

    public ArrayList<Uri> uris;

    public String mimeType;

    /** Package of the app to share to; null or empty lets the user pick. */
    public String packageName;

    public String text;

    public boolean allowMultiple;

    public boolean showChooser;

    public ShareParams(int type) {
        this.type = type;
    }

    public ArrayList<Uri> getUris() {
        return uris;
    }

    public void setUris(ArrayList<Uri> uris) {
        this.uris = uris;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getText() {
        return text;
    }

    public boolean getAllowMultiple() {
        return allowMultiple;
    }

    public boolean getShowChooser() {
        return showChooser;
    }

    public void setShowChooser(boolean showChooser) {
        this.showChooser = showChooser;
    }

    /** uris under its short name. */
    public ArrayList<Uri> getE() {
        return uris;
    }

    public void setE(ArrayList<Uri> uris) {
        this.uris = uris;
    }

    /** mimeType under its short name. */
    public String getB() {
        return mimeType;
    }

    public void setB(String mimeType) {
        this.mimeType = mimeType;
    }

    /** showChooser under its short name. */
    public boolean getD() {
        return showChooser;
    }

    public void setD(boolean showChooser) {
        this.showChooser = showChooser;
    }
}
