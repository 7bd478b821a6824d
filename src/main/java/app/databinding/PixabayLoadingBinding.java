package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the stock list's loading row (layout layout_pixabay_loading; LoadingDialogBinding is its
 * implementation).
 */
public abstract class PixabayLoadingBinding extends TwoTextBinding3 {


    public PixabayLoadingBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, constraintLayout, textView, textView2);

    }
}
