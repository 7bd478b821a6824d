/*
 * Tells DiffUtil whether two list items are the same entry and whether their contents match, with
 * the rule chosen by the mode given at construction. Modes 0, 13, 15 and 16 cast to their own item
 * types and compare an id, the whole object, or a row type plus template id. Every other mode
 * treats items as AudioItemComponent and compares audio keys through a. A list must be given the
 * mode that matches its item type, or the casts throw ClassCastException.
 */
package app.project;

import androidx.recyclerview.widget.DiffUtil;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback {
    /**
     * Fixed per instance; selects both the item type and the rule in both comparison methods.
     */
    public final int mode;

    /** The mode of the template search list (SearchTemplateFragment.SEARCH_POOL): TemplateCollectionWrapper items. */
    public static final int TEMPLATE_SECTIONS = 16;

    public DiffCallback(int mode) {
        this.mode = mode;
    }

    // every mode compares the same key
    public final boolean a(AudioItemComponent oldItem, AudioItemComponent newItem) {
        switch (this.mode) {
            case 8:
                return Intrinsics.areEqual(oldItem.getAudio().getKey(), newItem.getAudio().getKey());
            case 9:
                return Intrinsics.areEqual(oldItem.getAudio().getKey(), newItem.getAudio().getKey());
            case 10:
                return Intrinsics.areEqual(oldItem.getAudio().getKey(), newItem.getAudio().getKey());
            default:
                return Intrinsics.areEqual(oldItem.getAudio().getKey(), newItem.getAudio().getKey());
        }
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (this.mode == 0) {
            // Exported videos (VideoItem): the same video id.
            return Intrinsics.areEqual(((com.synerix.android.mvmaker.mveditor.bean.VideoItem) oldItem).getId(),
                    ((com.synerix.android.mvmaker.mveditor.bean.VideoItem) newItem).getId());
        }
        if (this.mode == 15) {
            // Home template rows (HomeTemplateBean): compared whole.
            return oldItem.equals(newItem);
        }
        if (this.mode == 13) {
            // Compound caption styles (VideoFxWrapper): the same style.
            return Intrinsics.areEqual(((com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper) oldItem).compound.id,
                    ((com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.VideoFxWrapper) newItem).compound.id);
        }
        if (this.mode == TEMPLATE_SECTIONS) {
            // The same template in the same kind of row.
            com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper a =
                    (com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper) oldItem;
            com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper b =
                    (com.synerix.android.mvmaker.mveditor.home.TemplateCollectionWrapper) newItem;
            // Both the row type and the template id must match, so a template that moves to
            // another row type counts as a removal plus an insertion, not a change.
            return a.type == b.type && Intrinsics.areEqual(a.collection.templateId, b.collection.templateId);
        }
        // Any mode not handled above, such as 8, 9 or 10, lands here and casts both items to
        // AudioItemComponent.
        return a((AudioItemComponent) oldItem, (AudioItemComponent) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Full equals() here means any field change makes DiffUtil rebind the item. For mode 15
        // the identity check is equals() as well, so a changed row is removed and reinserted
        // rather than updated.
        if (this.mode == 0 || this.mode == 13 || this.mode == 15) {
            return oldItem.equals(newItem);
        }
        if (this.mode == TEMPLATE_SECTIONS) {
            // Same template, name, row type and new/liked flags.
            return oldItem.equals(newItem);
        }
        // Audio modes reuse the key check, so an item whose key is unchanged is never reported as
        // changed and is not rebound.
        return a((AudioItemComponent) oldItem, (AudioItemComponent) newItem);
    }
}
