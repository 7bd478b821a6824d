package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of a trending song (layout item_trending_item): cover, favourite mark, loading
 * indicator, name, artist and rank, found by id; item is the song shown (variable item).
 */
public final class ItemTrendingItemBinding extends AmplifyBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvArtist, 4);
        sViewsWithIds.put(R.id.ivFavorite, 5);
        sViewsWithIds.put(R.id.tvRank, 6);
    }


    /** Variable item: the song shown. */
    public com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent item;

    /** Bit 0: the item changed or a full rebind was asked for. */
    public long dirtyFlags = -1L;

    public ItemTrendingItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private ItemTrendingItemBinding(View root, Object[] bindings) {
        super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Keeps the song as the base's amplifyHolder and shows its name and artist. */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if (flags != 0L) {
            com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent song = this.item;
            amplifyHolder = song;
            app.reflect.ViewExtensions.bindText(this.titleView, song != null ? song.audio.getName() : null);
            app.reflect.ViewExtensions.bindText(this.subtitleView, song != null ? song.getAuthor() : null);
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
