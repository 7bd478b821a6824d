package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_download_music (DialogBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentDownloadMusicBinding extends TwoTextBinding {
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvLoading;

    public FragmentDownloadMusicBinding(View paramView, TextView paramTextView1, TextView paramTextView2, AppCompatTextView paramAppCompatTextView, Object paramObject) {
        super(paramView, paramTextView1, paramTextView2, paramAppCompatTextView, paramObject);
        this.tvCancel = paramView.findViewById(R.id.tvCancel);
        this.tvLoading = paramView.findViewById(R.id.tvLoading);
    }
}
