/*
 * Concrete binding for a tool ad layout. The public constructor maps the root and four id-mapped
 * views into five slots, and the private constructor passes the image and the ad text to the base
 * class. With nothing observable, r() returns false, and the flag moves only between
 * invalidateAll() (sets 1, requests a rebind) and executeBindings() (clears it), under the
 * binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ToolAdBinding extends ImageTextBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray map = idToIndex = new SparseIntArray();
        map.put(R.id.clToolAd, 1);
        map.put(R.id.ivToolAd, 2);
        map.put(R.id.tvToolDownload, 3);
        map.put(R.id.tvToolAd, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int n, int n2, Object o) {
        return false;
    }

    public ToolAdBinding(View view) {
        // 5 = root slot 0 plus the four ids in idToIndex; null means the layout has no included
        // layouts.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, ToolAdBinding.idToIndex));
    }

    private ToolAdBinding(View view, Object[] o) {
        // Only ivToolAd (2) and tvToolAd (4) go to the base class; clToolAd (1) and tvToolDownload
        // (3) are found but not passed up.
        super(null, view, (ImageView) o[2], (TextView) o[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) o[1];
        ImageView imageView = (ImageView) o[2];
        TextView textView = (TextView) o[4];
        TextView textView2 = (TextView) o[3];
        // The -1 is overwritten with 1 by invalidateAll() below.
        this.dirtyFlags = -1;
        ((ConstraintLayout) o[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
}
