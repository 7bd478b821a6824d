package app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.ClipBgColorView;

public abstract class BackgroundColorBinding extends androidx.databinding.ViewDataBinding {
    public final ClipBgColorView colorView;
    public final RecyclerView colorList;
    public final RecyclerView secondList;
    public final SeekBar seekBar;
    public final Group groupFirst;
    public final Group groupSecond;

    /**
     * The arguments are interleaved: colorList, groupFirst, seekBar, groupSecond, then secondList
     * last. Swapping the two RecyclerViews or the two Groups compiles silently.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.constraintlayout.widget.Group blurGroup;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.constraintlayout.widget.Group colorGroup;
    public BackgroundColorBinding(Object obj, View view, ClipBgColorView clipBgColorView, RecyclerView recyclerView, Group group, SeekBar seekBar, Group group2, RecyclerView recyclerView2) {
        super(view, 0, obj);
        this.blurGroup = view.findViewById(com.vidma.editor.R.id.blurGroup);
        this.colorGroup = view.findViewById(com.vidma.editor.R.id.colorGroup);
        this.colorView = clipBgColorView;
        this.colorList = recyclerView;
        this.groupFirst = group;
        this.seekBar = seekBar;
        this.groupSecond = group2;
        this.secondList = recyclerView2;
    }
}
