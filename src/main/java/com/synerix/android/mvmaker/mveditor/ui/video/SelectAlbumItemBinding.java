package com.synerix.android.mvmaker.mveditor.ui.video;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.project.MediaGroup;

import com.vidma.editor.R;

/**
 * The binding of an album row of the album picker (layout item_select_album): the row and the
 * cover picture, found by id; album is the album shown (variable album), whose cover the album
 * list loads into the picture.
 */
public final class SelectAlbumItemBinding extends SelectAlbumBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_pic, 1);
    }

    /** Variable album: the album shown. */
    public MediaGroup album;

    /** Bit 0: the album changed or a full rebind was asked for. */
    public long dirtyFlags = -1L;

    public SelectAlbumItemBinding(View root) {
        this(root, ViewDataBinding.p(root, 2, null, sViewsWithIds));
    }

    private SelectAlbumItemBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** The album's views are filled by the album list; a pass only clears the flags. */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
