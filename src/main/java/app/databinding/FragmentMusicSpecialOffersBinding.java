package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_music_special_offers (IapOffersBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentMusicSpecialOffersBinding extends ProjectItemBinding {
    public final ConstraintLayout clIapBundle;
    public final ConstraintLayout clIapPromo;
    public final ImageView ivBundleTag;
    public final AppCompatTextView tvIapAction;
    public final TextView tvIapOrigin;
    public final AppCompatTextView tvIapStatement;
    public final TextView tvOriginSaved;
    public final TextView tvPromoSaved;

    public FragmentMusicSpecialOffersBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, AppCompatTextView appCompatTextView, TextView textView, AppCompatTextView appCompatTextView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, TextView textView2, View view2) {
        super(obj, view, constraintLayout, constraintLayout2, imageView, imageView2, appCompatTextView, textView, appCompatTextView2, textView3, textView4, textView5, textView6, appCompatTextView3, appCompatTextView4, textView2, view2);
        this.clIapBundle = rootLayout;
        this.clIapPromo = contentLayout;
        this.ivBundleTag = ivCover;
        this.tvIapAction = tvTitle;
        this.tvIapOrigin = tvArtist;
        this.tvIapStatement = tvDuration;
        this.tvOriginSaved = tvSize;
        this.tvPromoSaved = tvCount;
    }
}
