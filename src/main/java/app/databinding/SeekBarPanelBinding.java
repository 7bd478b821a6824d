/*
 * Abstract binding that keeps a SeekBar, its icons, a list and a time label from its layout as
 * final fields. The views come in through the constructor, and it declares zero observed local
 * fields, so any change tracking belongs to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SeekBarPanelBinding extends androidx.databinding.ViewDataBinding {

    public final SeekBar seekBar;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final RecyclerView itemList;

    public final TextView timeText;

    public SeekBarPanelBinding(java.lang.Object _bindingComponent, View _root, android.widget.SeekBar seekBar, android.widget.ImageView startIcon, android.widget.ImageView endIcon, androidx.recyclerview.widget.RecyclerView itemList, android.widget.TextView timeText) {
        super(_root, 0, _bindingComponent);
        this.seekBar = seekBar;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.itemList = itemList;
        this.timeText = timeText;
    }

}
