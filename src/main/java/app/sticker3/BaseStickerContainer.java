/*
 * A ConstraintLayout base for sticker panels that holds a listener and a coroutine Job for
 * subclasses to set and read. It also has a static helper that starts or stops animations in the
 * visible rows of a RecyclerView. The helper acts only under a LinearLayoutManager, and only on
 * rows whose item view is itself an ImageView.
 */
package app.sticker3;

import android.content.Context;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stickerview.StickerViewListener;
import app.util.CommonUtils;
import com.synerix.android.lib.log.LogHelper;

import kotlinx.coroutines.Job;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class BaseStickerContainer extends ConstraintLayout {
    public StickerViewListener stickerViewListener;
    public Job stickerJob;

    public BaseStickerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final StickerViewListener getStickerViewListener() {
        return this.stickerViewListener;
    }

    public final void setStickerViewListener(StickerViewListener listener) {
        this.stickerViewListener = listener;
    }

    public final Job getStickerJob() {
        return this.stickerJob;
    }

    public final void setStickerJob(Job job) {
        this.stickerJob = job;
    }

    /**
     * With start true, stopped GIF or animated drawables in visible rows are started; with false,
     * running ones are stopped. Each drawable is toggled only when its state differs, so repeating
     * a call changes nothing.
     */
    public static void updateGifState(RecyclerView recyclerView, boolean start) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager, or none, gives null, and the method returns without change.
        LinearLayoutManager mgr = (LinearLayoutManager)((layoutManager instanceof LinearLayoutManager) ? layoutManager : null);
        if (mgr == null) {
            return;
        }
        int firstVisibleItemPosition = mgr.findFirstVisibleItemPosition();
        // A position of -1 means no row is visible, for example in an empty list, so there is
        // nothing to toggle.
        if (firstVisibleItemPosition == -1) {
            return;
        }
        int lastVisibleItemPosition = mgr.findLastVisibleItemPosition();
        if (lastVisibleItemPosition == -1) {
            return;
        }
        // The message is built only when level 4 logging is on, and printed only if debug is also
        // enabled.
        if (CommonUtils.isLevelEnabled(4)) {
            String msg = coil.fetch.d_2.h("method->toggleVisibleItemGifState firstPosition: ", firstVisibleItemPosition, " lastPosition: ", lastVisibleItemPosition, "BaseStickerContainer");
            boolean isDebug = CommonUtils.debugEnabled;
            if (isDebug) {
                LogHelper.info("BaseStickerContainer", msg);
            }
        }

        for(int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; ++i) {
            View itemView = mgr.findViewByPosition(i);
            // Rows whose view is not an ImageView, or that have no laid-out view, are skipped.
            ImageView img = (ImageView)((itemView instanceof ImageView) ? itemView : null);
            if (img != null) {
                Drawable drawable = img.getDrawable();
                if (drawable instanceof GifDrawable) {
                    if (!start &&((GifDrawable) drawable).isRunning()) {
                        ((GifDrawable) drawable).stop();
                    } else if (start && !((GifDrawable) drawable).isRunning()) {
                        ((GifDrawable) drawable).start();
                    }
                } else if (drawable instanceof AnimatedImageDrawable) {
                    if (!start && ((AnimatedImageDrawable)drawable).isRunning()) {
                        ((AnimatedImageDrawable)drawable).stop();
                    } else if (start && !((AnimatedImageDrawable)drawable).isRunning()) {
                        ((AnimatedImageDrawable)drawable).start();
                    }
                }
            }

            // Stops after the last visible position; with first 3 and last 7 the loop visits five
            // rows.
            if (i == lastVisibleItemPosition) {
                break;
            }
        }

    }
}
