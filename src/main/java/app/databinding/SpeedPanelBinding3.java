/*
 * Abstract holder for a seek bar, a value text, two icons, two recycler lists, an expanding view
 * and a label, all stored as passed, plus a third recycler looked up by id. It has no dirty flags
 * or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

public abstract class SpeedPanelBinding3 extends ViewDataBinding {
    public final ImageView endIcon;
    public final ExpandAnimationView expandView;
    public final TextView labelText;
    public final RecyclerView recyclerEnd;
    public final RecyclerView recyclerStart;
    public final SeekBar seekBar;
    public final ImageView startIcon;
    public final TextView valueText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.recyclerview.widget.RecyclerView rvTransition;
    public SpeedPanelBinding3(Object obj, View view, SeekBar seekBar, TextView textView, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, RecyclerView recyclerView2, ExpandAnimationView expandAnimationView, TextView textView2) {
        super(view, 0, obj);
        // Read from the root view rather than passed in, unlike the two other RecyclerView fields.
        this.rvTransition = view.findViewById(com.vidma.editor.R.id.rvTransition);
        this.seekBar = seekBar;
        this.valueText = textView;
        // The first ImageView argument becomes startIcon and the second endIcon.
        this.startIcon = imageView;
        this.endIcon = imageView2;
        // The first RecyclerView argument becomes recyclerStart and the second recyclerEnd.
        this.recyclerStart = recyclerView;
        this.recyclerEnd = recyclerView2;
        this.expandView = expandAnimationView;
        this.labelText = textView2;
    }
}
