package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.media.editorbase.base.MediaInfo;

/**
 * Holds the views of a media info row and two bound variables, enabled and mediaInfo. Both stay
 * null until assigned.
 */
public abstract class MediaInfoBinding extends ViewDataBinding {
	public final View vBackground;
	public final View vDivider;
	public final ImageView ivIcon;
	public final ImageView ivAction;
	public final TextView tvTitle;
	public Boolean enabled;
	public MediaInfo mediaInfo;

	public MediaInfoBinding(final Object bindingComponent, final View view, final ImageView ivIcon,
			final ImageView ivAction, final TextView tvTitle, final View vDivider, final View vBackground) {
		super(view, 0, bindingComponent);
		this.ivIcon = ivIcon;
		this.ivAction = ivAction;
		this.tvTitle = tvTitle;
		this.vDivider = vDivider;
		this.vBackground = vBackground;
	}
}
