package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the layout layout_iap_ai_popup (PopupTipBinding2 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class LayoutIapAiPopupBinding extends BaseTextBinding {
    public final AppCompatTextView tvPopupText;

    public LayoutIapAiPopupBinding(Object bindingComponent, View root, AppCompatTextView titleView) {
        super(bindingComponent, root, titleView);
        this.tvPopupText = titleView;
    }
}
