/*
 * Adds two named views to the template editor's crop binding. The constructor passes every view to
 * CropFragmentBinding unchanged and then keeps two of them again, under the names the
 * implementation reads.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.meicam.sdk.NvsLiveWindowExt;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout;
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow;
import com.synerix.android.mvmaker.mveditor.template.TemplateViewModel;

import com.vidma.editor.R;

/**
 * Base of the template editor's preview (layout activity_template_edit; EditorPreviewBinding is its
 * implementation): the crop frame and the video preview under the names the implementation reads.
 */
public abstract class ActivityTemplateEditBinding extends CropFragmentBinding {
    public final CutRectLayout cutRect;
    public final RelativeLayout videoPreview;

    public ActivityTemplateEditBinding(Object obj, View view, CutRectLayout cutRectLayout, EditText editText, FrameLayout frameLayout, FrameLayout frameLayout2, Group group, View view2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, NvsLiveWindowExt nvsLiveWindowExt, RelativeLayout relativeLayout, SeekBar seekBar, MSLiveWindow mSLiveWindow, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view3) {
        super(obj, view, cutRectLayout, editText, frameLayout, frameLayout2, group, view2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, nvsLiveWindowExt, relativeLayout, seekBar, mSLiveWindow, textView, textView2, textView3, textView4, view3);
        // This is the same object as the crop rectangle given to the superclass.
        this.cutRect = cutRectLayout;
        // Reads the superclass field rlToolbar, which the superclass constructor has already set
        // because the super call runs first; the preview is whatever view that field holds.
        this.videoPreview = rlToolbar;
    }
}
