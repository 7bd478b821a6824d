/*
 * Adds two views to the video effect panel base. Every view argument is passed unchanged to
 * VideoFxPanelBinding, and then the add button and the popup are looked up by id on the inflated
 * root. These lookups run after super returns. Either field is null when the layout holds no view
 * with that id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackScrollView;

import com.vidma.editor.R;

/**
 * Base of the video effect panel (layout layout_video_fx_bottom_panel; VfxTrackBinding is its
 * implementation): the add button and the effect popup, which the implementation shows and hides.
 */
public abstract class LayoutVideoFxBottomPanelBinding extends VideoFxPanelBinding {
    /**
     * The add-effect button, found by id ivAddVideoFx.
     */
    public final View mboundView11;
    /**
     * The effect popup, found by id llVfxPopup.
     */
    public final View mboundView12;

    /**
     * All 24 views go to VideoFxPanelBinding in the order received; none is kept in a field here.
     */
    public LayoutVideoFxBottomPanelBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, FrameLayout frameContainer, ImageView leftIcon, ImageView rightIcon, ImageView addIcon, ImageView closeIcon, ImageView playIcon, ImageView doneIcon, ImageView editIcon, LinearLayout toolLayout, LinearLayoutCompat sideLayout, LinearLayoutCompat bottomLayout, Space spacer, TextView titleText, TextView subtitleText, View divider, AppCompatTextView nameText, AppCompatTextView valueText, AppCompatTextView tipText, ImageView previewImage, AppCompatTextView countText, VideoFxTrackScrollView trackScroll) {
        super(bindingComponent, view, rootLayout, frameContainer, leftIcon, rightIcon, addIcon, closeIcon, playIcon, doneIcon, editIcon, toolLayout, sideLayout, bottomLayout, spacer, titleText, subtitleText, divider, nameText, valueText, tipText, previewImage, countText, trackScroll);
        this.mboundView11 = view.findViewById(R.id.ivAddVideoFx);
        this.mboundView12 = view.findViewById(R.id.llVfxPopup);
    }
}
