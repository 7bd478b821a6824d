/*
 * Splits the song list of a TopSongsLayout into ViewPager pages. Each page is a new TopSongsRow
 * showing up to pageSize consecutive items of dataList. getCount rounds the list size up to whole
 * pages, instantiateItem gives each row its slice and adds it to the container, and destroyItem
 * removes it. The row view itself serves as the page key, and isViewFromObject checks it by
 * equality.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.synerix.android.lib.log.LogHelper;

import app.util.CommonUtils;
import utils.TimelineUtils;

public final class TopSongsPagerAdapter extends PagerAdapter {
	
	public final TopSongsLayout layout;

    public TopSongsPagerAdapter(TopSongsLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int i, Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, "object");
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // An empty list gives zero pages before any division runs.
        if (layout.dataList.isEmpty()) {
            return 0;
        }
        // Ceiling division, which needs a positive pageSize. With pageSize 4, 10 songs give 2 + 1
        // = 3 pages and 8 songs give exactly 2.
        return layout.dataList.size() / layout.pageSize + (layout.dataList.size() % layout.pageSize != 0 ? 1 : 0);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        Context context = container.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        TopSongsRow viewGroup = new TopSongsRow(layout, context);
        int start = position * layout.pageSize;
        // end is clamped to the list size, so the last page can be shorter. With 10 songs and
        // pageSize 4, position 2 gives start 8 and end 10.
        int end = (layout.pageSize + start) > layout.dataList.size() ? layout.dataList.size() : layout.pageSize + start;

        int size;
            if (CommonUtils.isLevelEnabled(2)) {
                String str2 = "position = " + position + " ," + "start = " + start + ", end = " + end + ", dataList.size = " + layout.dataList.size();
                android.util.Log.v("TopSongsLayout", str2);
                size = CommonUtils.debugEnabled ? 1 : 0;
                if (size != 0) {
                    LogHelper.verbose("TopSongsLayout", str2);
                }
            }
        // The slice covers indices from start up to but not including end, so in that example the
        // row gets items 8 and 9.
        viewGroup.setData(kotlin.collections.CollectionsKt.slice(layout.dataList, TimelineUtils.until(start, end)));

        // The row is both added and returned, because isViewFromObject treats the returned object
        // as the view.
        container.addView(viewGroup);
        return viewGroup;
    }

    @Override
    public final boolean isViewFromObject(View p0, Object p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "object");
        return kotlin.jvm.internal.Intrinsics.areEqual(p0, p1);
    }

}
