package transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** How the music lists fit a cover into its square: scaled to fill it, the overflow cut off. */
public class CoverTransformation extends CenterCrop {
}
