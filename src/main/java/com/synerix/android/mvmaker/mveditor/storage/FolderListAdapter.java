/*
 * Binds a list of FileBean entries into rows of the folder picker. Each row shows the entry's
 * name, and a click hands the picker and that entry to FolderItemClickListener. Rows are inflated
 * from layout_folder_item with the picker's activity inflater.
 */
package com.synerix.android.mvmaker.mveditor.storage;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import app.databinding.CaptionBinding;
import app.reflect.ViewExtensions;
import adapter.BindingListAdapter;
import holder.BindingHolder;

public final class FolderListAdapter extends BindingListAdapter {
    public final FolderPickerPresenter picker;

    public FolderListAdapter(FolderPickerPresenter picker) {
        this.picker = picker;
    }

    @Override
    public final void onBindItem(BindingHolder holder, Object item, int index) {
        FileBean fileBean = (FileBean) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(fileBean, "item");
        CaptionBinding binding = (CaptionBinding) holder.binding;
        binding.tvContent.setText(fileBean.name);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        ViewExtensions.setOnClick(view, new FolderItemClickListener(picker, fileBean));
    }

    @Override
    public final androidx.databinding.ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FolderPickerPresenter picker = this.picker;
        // The picker's recyclerView is given as parent only for layout parameters. attachToRoot is
        // false because the RecyclerView adds the row itself, and this method's own parent
        // argument is not used.
        androidx.databinding.ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(picker.activity.getLayoutInflater(),
                R.layout.layout_folder_item, picker.binding.recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return (CaptionBinding) inflated;
    }
}
