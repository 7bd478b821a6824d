package com.synerix.android.mvmaker.mveditor.ui.video;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

/**
 * Base of a page of the album picker (layout item_album_page; app.databinding.RecyclerBinding8 is
 * its implementation): the page's media list.
 */
public abstract class AlbumPageBinding extends app.databinding.RecyclerListBinding {

    public AlbumPageBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, recyclerView);
    }
}
