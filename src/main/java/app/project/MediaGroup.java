/*
 * Groups a named set of video and image media and builds the list that represents the group.
 * mergeMedia puts images before videos and optionally prepends the placeholder video. If the
 * result is empty, it falls back to a one-item list holding the placeholder image. Both
 * placeholders come from ClipEffectHelper.lazy factories and are shared statics.
 */
package app.project;

import app.helper.ClipEffectHelper;
import core.Lazy;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public final class MediaGroup {
    public static final Lazy placeholderVideo = ClipEffectHelper.lazy(PlaceholderFactories.VIDEO);
    public static final Lazy placeholderImage = ClipEffectHelper.lazy(PlaceholderFactories.IMAGE);
    /** The single placeholder an empty side of a group shows (the placeholder image). */
    public static final MediaInfo placeholderMedia = (MediaInfo) placeholderImage.getValue();
    public final boolean prependPlaceholder;
    public final List<MediaInfo> videoList;
    public final List<MediaInfo> imageList;
    public boolean changed;
    public final String name;

    public MediaGroup(String name, List videoList, List imageList, boolean prependPlaceholder) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(videoList, "videoList");
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        this.videoList = videoList;
        this.imageList = imageList;
        this.name = name;
        this.prependPlaceholder = prependPlaceholder;
    }

    public static List<MediaInfo> withPlaceholder(List<MediaInfo> list) {
        // An empty input gets no placeholder, so an empty group with prependPlaceholder set still
        // reaches the image fallback in mergeMedia.
        if (list.isEmpty()) {
            return (List) EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add((MediaInfo) placeholderVideo.getValue());
        arrayList.addAll((Collection) list);
        return arrayList;
    }

    public final List mergeMedia() {
        // For example, images [i1] and videos [v1, v2] give [i1, v1, v2]. With prependPlaceholder
        // set they give [placeholderVideo, i1, v1, v2].
        List merged = CollectionsKt.plus((Iterable) this.imageList, (Iterable) this.videoList);
        if (this.prependPlaceholder) {
            merged = withPlaceholder(merged);
        }
        // Reached only when both source lists are empty, whether or not prependPlaceholder is set.
        if (merged.isEmpty()) {
            merged = CollectionsKt.listOf((MediaInfo) placeholderImage.getValue());
        }
        return merged;
    }
}
