/*
 * Gives the archive page's views two more names on top of MainPagerBinding. The constructor hands
 * every argument unchanged to the superclass, then copies two fields the superclass has just set,
 * clBottom and tabs, into contentFragment and layoutRename. Nothing is looked up by id, and no
 * state changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vidma.editor.R;

/**
 * Base of the project archive page (layout fragment_archive_project; MineFragmentBinding is its
 * implementation): the content area and the included rename panel under the names the
 * implementation reads.
 */
public abstract class FragmentArchiveProjectBinding extends MainPagerBinding {
    /**
     * Holds the same object as the inherited clBottom, copied once in the constructor.
     */
    public final ConstraintLayout contentFragment;
    public final EditTextPanelBinding layoutRename;

    /**
     * The two assignments below read clBottom and tabs, so they depend on the superclass
     * constructor having already stored them from these arguments.
     */
    public FragmentArchiveProjectBinding(Object component, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, EditTextPanelBinding editTextPanelBinding, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView, TextView textView5, ViewPager2 viewPager2) {
        super(component, view, constraintLayout, constraintLayout2, appCompatImageView, editTextPanelBinding, recyclerView, textView, textView2, textView3, textView4, appCompatTextView, textView5, viewPager2);
        this.contentFragment = clBottom;
        this.layoutRename = tabs;
    }
}
