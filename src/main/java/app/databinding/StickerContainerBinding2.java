/*
 * Abstract binding base that passes the view and component up, then keeps one
 * CustomStickerContainer in a final field set once from the constructor argument.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.stick.view.CustomStickerContainer;

public abstract class StickerContainerBinding2 extends androidx.databinding.ViewDataBinding {
    
    public final CustomStickerContainer stickerContainer;

    public StickerContainerBinding2(Object component, View view, CustomStickerContainer customStickerContainer) {
        super(view, 0, component);
        this.stickerContainer = customStickerContainer;
    }
}
