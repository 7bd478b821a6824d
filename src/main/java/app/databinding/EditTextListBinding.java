/*
 * Abstract binding for a search list page: a search field, a RecyclerView, an empty-state text and
 * a confirm text, with some views also exposed under second names.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditTextListBinding extends androidx.databinding.ViewDataBinding {



    public final EditText etSearch;
    /** The search field (etSearch) under the name the search action listener reads. */
    public final EditText inputText;



    public final RecyclerView rvList;



    public final TextView tvEmpty;



    public final AppCompatTextView tvConfirm;
    /**
     * Holds the same view as tvConfirm, not a separate view.
     */
    public final AppCompatTextView tvPixabayCategory;
    /** The no-result text (tvNoMedia in item_album_search_page) under its id's name. */
    public final TextView tvNoMedia;



    /**
     * Each of etSearch, tvEmpty and tvConfirm is stored in two fields, so a change made through
     * either name shows on one view.
     */
    public EditTextListBinding(Object _bindingComponent, View _root, EditText etSearch, RecyclerView rvList, TextView tvEmpty, AppCompatTextView tvConfirm) {
        super(_root, 0, _bindingComponent);
        this.etSearch = etSearch;
        this.inputText = etSearch;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
        this.tvConfirm = tvConfirm;
        this.tvPixabayCategory = tvConfirm;
        this.tvNoMedia = tvEmpty;
    }
}
