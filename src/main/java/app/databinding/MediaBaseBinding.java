/*
 * Abstract binding base adding one public, mutable MediaInfo field, null until assigned; the
 * constructor forwards its arguments unchanged.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;

public abstract class MediaBaseBinding extends androidx.databinding.ViewDataBinding {

    public MediaInfo mediaInfo;

    public MediaBaseBinding(View view, int localFieldId, Object obj) {
        super(view, localFieldId, obj);
    }
}
