package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the layout item_video_project_edit (EditClipBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class ItemVideoProjectEditBinding extends EditorPanelBinding4 {
    public final android.view.View fdDeleteView;
    public final android.widget.EditText fdEditorView;
    public final ImageView ivCoverEdit;

    public ItemVideoProjectEditBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView actionText, ImageView iconImage, EditText inputField, TextView counterText, ImageView clearIcon, ImageView extraImage, ConstraintLayout controlLayout, View dividerView) {
        super(_bindingComponent, _root, rootLayout, titleText, subtitleText, actionText, iconImage, inputField, counterText, clearIcon, extraImage, controlLayout, dividerView);
        this.fdDeleteView = _root.findViewById(R.id.fdDeleteView);
        this.fdEditorView = _root.findViewById(R.id.fdEditorView);
        this.ivCoverEdit = clearIcon;
    }
}
