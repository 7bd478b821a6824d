package listener;

import com.synerix.android.media.editorbase.base.MediaInfo;

import java.util.ArrayList;

/**
 * Told when the user finished reordering the video clips (RankVideoClipView): the dragged clip and
 * the clips in their new order, or nulls when nothing moved.
 */
public interface RankListener {
    void rankVideoClip(MediaInfo draggedClip, ArrayList<MediaInfo> mediaInfos);
}
