package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

/**
 * Base of the home screen's recent projects row (layout item_home_projects; ProjectsBinding is its
 * implementation): the "more" link and the project list, under the names the home list reads.
 */
public abstract class ItemHomeProjectsBinding extends ListHeaderBinding2 {
    public final RecyclerView rvMyProjectList;
    public final TextView tvMore;

    public ItemHomeProjectsBinding(Object localFieldCount, View localVarArgs, RecyclerView localVar, TextView varArgs) {
        super(localFieldCount, localVarArgs, localVar, varArgs);
        this.rvMyProjectList = listView;
        this.tvMore = emptyView;
    }
}
