/*
 * Holds one sticker container view for a layout. The constructor passes the root view and binding
 * component to ViewDataBinding and stores the container, and the class is abstract, so only
 * subclasses are created.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.stick.view.EmojiStickerContainer;

public abstract class EmojiStickerBinding extends ViewDataBinding {
    @NonNull
    public final EmojiStickerContainer stickerContainer;

    public EmojiStickerBinding(@Nullable Object bindingComponent, @NonNull View child, @NonNull EmojiStickerContainer emojiStickerContainer) {
        super(child, 0, bindingComponent);
        this.stickerContainer = emojiStickerContainer;
    }
}
