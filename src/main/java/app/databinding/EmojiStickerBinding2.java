/*
 * Binding for an emoji sticker container that tracks only a dirty flag: invalidateAll sets it to 1
 * and requests a rebind, executeBindings clears it, and r reports no change. The constructor does
 * not call invalidateAll, so the flag stays 0 and hasPendingBindings returns false until
 * invalidateAll runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synerix.android.mvmaker.mveditor.edit.stick.view.EmojiStickerContainer;

public final class EmojiStickerBinding2 extends EmojiStickerBinding  {

  public long mDirtyFlags;

  public EmojiStickerBinding2(@Nullable Object bindingComponent, @NonNull View root,
      @Nullable EmojiStickerContainer emojiStickerContainer) {
    super(bindingComponent, root, emojiStickerContainer);
  }
  @Override
  public final boolean r(int localFieldId, int fieldId, Object object) {
    return false;
  }



  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
        return;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
