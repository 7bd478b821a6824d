/*
 * Comparator whose kind field, fixed at construction, picks which object type and field are
 * compared. Each branch casts both arguments to that type and passes the two extracted values to
 * m_2.t. Kinds 18, 19, 28 and the default branch pass the second argument's value first, reversing
 * the order used by the other branches.
 */
package app.coordinator;

import android.view.View;


import app.template.FxDetail;
import app.iap.sku.RewardItem2;

import core.BeatPosition;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.caption.CompoundConfig;
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundCategoryItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.LocalVfxCategoryItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionCategoryItem;
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecord;
import com.google.common.base.m_2;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Several kinds share identical bodies; for example 4, 6 through 10 and 13 all use
        // MediaInfo in-points. Kinds with no case, such as 0 to 3 or 20 to 25, fall to the default
        // branch, so their elements must be MusicRecord instances or null, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 4:
                return m_2.t(((MediaInfo) obj).getInPointMs(), ((MediaInfo) obj2).getInPointMs());
            case 5:
                return m_2.t(((MediaInfo) obj).getPipUITrack(), ((MediaInfo) obj2).getPipUITrack());
            case 6:
                return m_2.t(((MediaInfo) obj).getInPointMs(), ((MediaInfo) obj2).getInPointMs());
            case 7:
                return m_2.t(((MediaInfo) obj).getInPointMs(), ((MediaInfo) obj2).getInPointMs());
            case 8:
                return m_2.t(((MediaInfo) obj).getInPointMs(), ((MediaInfo) obj2).getInPointMs());
            case 9:
                return m_2.t(((MediaInfo) obj).getInPointMs(), ((MediaInfo) obj2).getInPointMs());
            case 10:
                return m_2.t(((MediaInfo) obj).getInPointMs(), ((MediaInfo) obj2).getInPointMs());
            case 11:
                return m_2.t(((CompoundConfig) obj).getIndex(), ((CompoundConfig) obj2).getIndex());
            case 12:
                return m_2.t(((RewardItem2) obj).displayName(), ((RewardItem2) obj2).displayName());
            case 13:
                return m_2.t(((MediaInfo) obj).getInPointMs(), ((MediaInfo) obj2).getInPointMs());
            case 14:
                return m_2.t(((BackgroundCategoryItem) obj).getSort(), ((BackgroundCategoryItem) obj2).getSort());
            case 15:
                return m_2.t(((LocalVfxCategoryItem) obj).getSort(), ((LocalVfxCategoryItem) obj2).getSort());
            case 16:
                return m_2.t(((TransitionCategoryItem) obj).getSort(), ((TransitionCategoryItem) obj2).getSort());
            case 17:
                return m_2.t(((VideoFxInfo) obj).getUiInPointMs(), ((VideoFxInfo) obj2).getUiInPointMs());
            case 18:
                // Argument order is swapped here: obj2's sort comes first, unlike cases 14 to 16.
                return m_2.t(((FxDetail) obj2).sort, ((FxDetail) obj).sort);
            case 19:
                return m_2.t(((FxDetail) obj2).sort, ((FxDetail) obj).sort);
            case 26:
                // The result of BeatPosition.getValue is cast to Integer, so a value of any other
                // type throws ClassCastException.
                return m_2.t((Integer) ((BeatPosition) obj).getValue(), (Integer) ((BeatPosition) obj2).getValue());
            case 27:
                return m_2.t((Integer) ((BeatPosition) obj).getValue(), (Integer) ((BeatPosition) obj2).getValue());
            case 28:
                // Unlike the other branches, a null element is allowed here and passes null in
                // place of a boxed timestamp; obj2's value still comes first.
                return m_2.t(obj2 != null ? Long.valueOf(((MusicRecord) obj2).timestamp) : null, obj != null ? Long.valueOf(((MusicRecord) obj).timestamp) : null);
            default:
                return m_2.t(obj2 != null ? Long.valueOf(((MusicRecord) obj2).timestamp) : null, obj != null ? Long.valueOf(((MusicRecord) obj).timestamp) : null);
        }
    }
}
