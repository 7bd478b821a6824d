/*
 * Handles a tap on an audio clip view: it selects that view in its AudioTrackContainer, passes the
 * clip's visible duration to the container, and reports the selection to the container's
 * clip-selection listener when one is set. The constructor captures the container, the clip's
 * MediaInfo and an integer click type, and every click type, 0 or any other, runs the same steps.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.view.View;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.vidma.editor.R;

public final class AudioClickListener implements View.OnClickListener {
	
	/**
	 * Picks the switch branch in onClick; both branches do the same work, so any value behaves
	 * like 0.
	 */
	public final int clickType;

	public final MediaInfo mediaInfo;

	public final AudioTrackContainer trackContainer;

	public AudioClickListener(AudioTrackContainer trackContainer, MediaInfo mediaInfo, int clickType) {
	    this.clickType = clickType;
	    this.trackContainer = trackContainer;
	    this.mediaInfo = mediaInfo;
	}

    @Override
    public final void onClick(View view) {
	    switch (clickType) {
	        case 0: {
	            int noTrack = AudioTrackContainer.NO_TRACK;
	            final AudioTrackContainer container = trackContainer;
	            MediaInfo mediaInfo = this.mediaInfo;
	            // The duration passed to the container is the clip's visible duration, taken from
	            // the MediaInfo captured at construction rather than from the view.
	            container.selectView(view);
	            container.updateSelectedDuration(mediaInfo.getVisibleDurationMs());
	            // The scroll-clip tag counts as true only when it is a Boolean true; a missing tag
	            // or a tag of another type gives false.
	            Object tag = view.getTag(R.id.tag_scroll_clip);
	            Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
	            boolean z10 = bool != null ? bool.booleanValue() : false;
	            x5.ClipViewSelectedListener clipViewSelectedListener = container.getClipViewSelectedListener();
	            // The listener is optional: without one the view is still selected and the
	            // duration still updated. The last argument is false on every path.
	            if (clipViewSelectedListener != null) {
	                clipViewSelectedListener.onClipViewSelected(container.getTrackType(), view, z10, false);
	            }
	            return;
	        }
	        default: {
	            int noTrack = AudioTrackContainer.NO_TRACK;
	            final AudioTrackContainer container = trackContainer;
	            MediaInfo mediaInfo = this.mediaInfo;
	            container.selectView(view);
	            container.updateSelectedDuration(mediaInfo.getVisibleDurationMs());
	            Object tag = view.getTag(R.id.tag_scroll_clip);
	            Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
	            boolean z10 = bool != null ? bool.booleanValue() : false;
	            x5.ClipViewSelectedListener clipViewSelectedListener = container.getClipViewSelectedListener();
	            if (clipViewSelectedListener != null) {
	                clipViewSelectedListener.onClipViewSelected(container.getTrackType(), view, z10, false);
	            }
	            return;
	        }
	    }
	}
}
