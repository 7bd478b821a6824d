package decode;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/**
 * The video thumbnail decoder's options under the name the selected-media row uses: FRAME_TIME is
 * Glide's VideoDecoder frame time (microseconds) at which the thumbnail frame is taken.
 */
public final class VideoFrameDecoder {

    private VideoFrameDecoder() {
    }

    public static final Option<Long> FRAME_TIME = VideoDecoder.TARGET_FRAME;
}
