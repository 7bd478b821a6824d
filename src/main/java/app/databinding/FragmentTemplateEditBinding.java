package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the template editor's menu (layout fragment_template_edit; VideoEditMenuBinding is its
 * implementation): the four tabs (edit, caption, music, customize) with their underlines, the
 * clip and caption lists, the clip, music and customize actions and their groups. The views come
 * in the order of their ids, as the implementation passes them. Some views are also read under a
 * second name by the template editor; those fields hold the same view.
 */
public abstract class FragmentTemplateEditBinding extends androidx.databinding.ViewDataBinding {
    public final View bgBtnCustomize;
    public final AppCompatTextView btnCustomize;
    public final RecyclerView captionRv;
    public final ConstraintLayout clMusic;
    public final Group gCustomize;
    public final Group gMusicLibrary;
    public final Group gVideos;
    public final TextView tvCaption;
    public final TextView tvCrop;
    public final TextView tvCustomContent;
    public final TextView tvCustomize;
    public final TextView tvEdit;
    public final TextView tvExcerpt;
    public final TextView tvMusic;
    public final TextView tvMusicLibrary;
    public final TextView tvOriginSound;
    public final TextView tvReplace;
    public final TextView tvReplaceMusic;
    public final TextView tvReplaceSound;
    public final TextView tvSwap;
    public final TextView tvTrim;
    public final View vBottomMenu;
    public final View vCaption;
    public final View vCustomize;
    public final View vEdit;
    public final View vMusic;
    public final RecyclerView videoRv;

    // The same views under the names the template editor uses.
    /** The clip list (videoRv). */
    public final RecyclerView rvMedia;
    /** The customize button (btnCustomize). */
    public final AppCompatTextView tvBtnCustomize;
    /** The customize button (btnCustomize). */
    public final AppCompatTextView customizeText;
    /** The music's name (tvMusicLibrary). */
    public final TextView tvMusicName;
    /** What the template lets the user customize (tvCustomContent). */
    public final TextView tvCustomizeDesc;
    /** The caption list (captionRv). */
    public final RecyclerView rvCaption;

    public FragmentTemplateEditBinding(Object bindingComponent, View root, View bgBtnCustomize,
            AppCompatTextView btnCustomize, RecyclerView captionRv, ConstraintLayout clMusic,
            Group gCustomize, Group gMusicLibrary, Group gVideos, TextView tvCaption,
            TextView tvCrop, TextView tvCustomContent, TextView tvCustomize, TextView tvEdit,
            TextView tvExcerpt, TextView tvMusic, TextView tvMusicLibrary, TextView tvOriginSound,
            TextView tvReplace, TextView tvReplaceMusic, TextView tvReplaceSound, TextView tvSwap,
            TextView tvTrim, View vBottomMenu, View vCaption, View vCustomize, View vEdit,
            View vMusic, RecyclerView videoRv) {
        super(root, 0, bindingComponent);
        this.bgBtnCustomize = bgBtnCustomize;
        this.btnCustomize = btnCustomize;
        this.captionRv = captionRv;
        this.clMusic = clMusic;
        this.gCustomize = gCustomize;
        this.gMusicLibrary = gMusicLibrary;
        this.gVideos = gVideos;
        this.tvCaption = tvCaption;
        this.tvCrop = tvCrop;
        this.tvCustomContent = tvCustomContent;
        this.tvCustomize = tvCustomize;
        this.tvEdit = tvEdit;
        this.tvExcerpt = tvExcerpt;
        this.tvMusic = tvMusic;
        this.tvMusicLibrary = tvMusicLibrary;
        this.tvOriginSound = tvOriginSound;
        this.tvReplace = tvReplace;
        this.tvReplaceMusic = tvReplaceMusic;
        this.tvReplaceSound = tvReplaceSound;
        this.tvSwap = tvSwap;
        this.tvTrim = tvTrim;
        this.vBottomMenu = vBottomMenu;
        this.vCaption = vCaption;
        this.vCustomize = vCustomize;
        this.vEdit = vEdit;
        this.vMusic = vMusic;
        this.videoRv = videoRv;
        this.rvMedia = videoRv;
        this.tvBtnCustomize = btnCustomize;
        this.customizeText = btnCustomize;
        this.tvMusicName = tvMusicLibrary;
        this.tvCustomizeDesc = tvCustomContent;
        this.rvCaption = captionRv;
    }

    /** The "original sound" tab (tvOriginSound), which puts the template's own music back. */
    public TextView getBtnResetMusic() {
        return tvOriginSound;
    }
}
