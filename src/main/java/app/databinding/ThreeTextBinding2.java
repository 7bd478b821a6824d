/*
 * Abstract binding holding three TextViews, each also exposed under a music-related second name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBinding2 extends androidx.databinding.ViewDataBinding {



    public final TextView tvFirst;

    public final TextView tvSecond;

    public final TextView tvThird;
    /**
     * tvMusicName is tvThird, tvArtist is tvFirst and tvMusicLink is tvSecond, so each pair names
     * one view.
     */
    public final TextView tvMusicName;
    public final TextView tvArtist;
    public final TextView tvMusicLink;

    public ThreeTextBinding2(Object _bindingComponent, View _root, TextView tvFirst, TextView tvSecond, TextView tvThird) {
        super(_root, 0, _bindingComponent);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvMusicName = tvThird;
        this.tvArtist = tvFirst;
        this.tvMusicLink = tvSecond;
    }
}
