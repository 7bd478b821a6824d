/*
 * Rebuilds RewardParam from a parcel and maps the editor's lockable items to a RewardParam.
 * createParam matches on the item's runtime class. Each branch sets a feature key, a resource id
 * joined from the item's category and name, and a constraint. The last int is a mask whose set
 * bits reset arguments to RewardParam's defaults. For country-gated items, resolveTypeCode turns
 * the item's code into the constraint that later picks the reward path in
 * RewardManager.showRewardDialog. Every other factory method forwards to the static createParam.
 */
package com.synerix.android.mvmaker.mveditor.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.synerix.android.media.editorbase.base.FilterInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.base.VfxSegment;
import com.synerix.android.media.editorbase.base.VideoFxInfo;
import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CaptionAnimationItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterParams;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxType;
import com.synerix.android.mvmaker.mveditor.home.ai.AIStyleModel;
import com.synerix.android.mvmaker.mveditor.home.TemplateCollectionParam;

import format.StringFormatter;
import app.template.FxDetail;
import app.template.Sticker2;
import app.template.StickerCategory;
import app.template.TemplateCollection;
import source.ParamSource;
import source.TextResource;
import strings.BuilderFactory;

public final class RewardParamCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads follow writeToParcel's order: key, type, resourceId, constraint, extraId, from,
        // title, subtitle, socialMedia. A null key becomes "", while the other strings may stay
        // null.
        String readString = parcel.readString();
        return new RewardParam(readString == null ? "" : readString, parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new RewardParam[size];
    }

    public static RewardParam createParam(Object obj, String from) {
        String segmentType;
        // The first instanceof match wins, so the order of checks decides the result for any class
        // that matches more than one.
        if (obj instanceof String) {
            // Mask 510 sets every bit from 2 to 256, so only the key survives: type is forced to 2
            // and all other fields are null or 0.
            return new RewardParam((String) obj, 0, (String) null, 0, (String) null, (String) null, (String) null, (String) null, (String) null, 510);
        }
        if (obj instanceof AnimationItem) {
            AnimationItem animationItem = (AnimationItem) obj;
            // Mask 504 (8+16+32+64+128+256) keeps type 1 and the joined id and clears the rest,
            // for example ("video_animation", 1, id_label).
            return new RewardParam("video_animation", 1, BuilderFactory.join(animationItem.getId(), "_", animationItem.getLabel()), 0, (String) null, (String) null, (String) null, (String) null, (String) null, 504);
        } else if (obj instanceof ParamSource) {
            ParamSource paramSource = (ParamSource) obj;
            // Mask 472 (8+16+64+128+256) leaves bit 32 unset, so the source's from is kept along
            // with its key and resource id.
            return new RewardParam(paramSource.key, 1, paramSource.resourceId, 0, (String) null, paramSource.from, (String) null, (String) null, (String) null, 472);
        } else if (obj instanceof CaptionAnimationItem) {
            CaptionAnimationItem captionAnimationItem = (CaptionAnimationItem) obj;
            return new RewardParam("text_animation", 1, BuilderFactory.join(captionAnimationItem.getId(), "_", captionAnimationItem.getLabel()), 0, (String) null, (String) null, (String) null, (String) null, (String) null, 504);
        } else if (obj instanceof TextResource) {
            return new RewardParam("text_animation", 1, ((TextResource) obj).resourceId, 0, (String) null, (String) null, (String) null, (String) null, (String) null, 504);
        } else {
            if (obj instanceof FilterParams) {
                FilterParams filterParams = (FilterParams) obj;
                return new RewardParam("filter", 1, BuilderFactory.join(filterParams.categoryId, "_", filterParams.subtypeId), 0, (String) null, from, (String) null, (String) null, (String) null, 472);
            } else if (obj instanceof FilterInfo) {
                FilterInfo filterInfo = (FilterInfo) obj;
                // A missing VfxSegment leaves both parts null before they are joined.
                VfxSegment vfxSegment = filterInfo.getVfxSegment();
                String segmentName = null;
                if (vfxSegment != null) {
                    segmentType = vfxSegment.getType();
                } else {
                    segmentType = null;
                }
                VfxSegment vfxSegment2 = filterInfo.getVfxSegment();
                if (vfxSegment2 != null) {
                    segmentName = vfxSegment2.getName();
                }
                return new RewardParam("filter", 1, BuilderFactory.join(segmentType, "_", segmentName), 0, (String) null, from, (String) null, (String) null, (String) null, 472);
            } else if (obj instanceof FilterItem) {
                FilterItem filterItem = (FilterItem) obj;
                StringBuilder builder = StringFormatter.builderOf(filterItem.category.getId(), "_");
                builder.append(filterItem.name);
                return new RewardParam("filter", 1, builder.toString(), 0, (String) null, from, (String) null, (String) null, (String) null, 472);
            } else if (obj instanceof TransitionInfo) {
                TransitionInfo transitionInfo = (TransitionInfo) obj;
                // Mask 496 (16+32+64+128+256) leaves bit 8 unset, so the resolved constraint is
                // kept while from is cleared.
                return new RewardParam("transition", 1, BuilderFactory.join(transitionInfo.getCategoryId(), "_", transitionInfo.getName()), resolveTypeCode(Integer.valueOf(transitionInfo.getVipCountryCode())), (String) null, (String) null, (String) null, (String) null, (String) null, 496);
            } else if (obj instanceof FxDetail) {
                FxDetail fxDetail = (FxDetail) obj;
                String resourceId = fxDetail.type + "_" + fxDetail.displayName;
                // Mask 208 (16+64+128) keeps from, the resolved constraint and socialMedia. With
                // key "fx", socialMedia can make this a follow target in showRewardDialog.
                return new RewardParam("fx", 1, resourceId, resolveTypeCode(fxDetail.payCountryGroup), (String) null, from, (String) null, (String) null, fxDetail.socialMedia, 208);
            } else if (obj instanceof VideoFxInfo) {
                VideoFxInfo videoFxInfo = (VideoFxInfo) obj;
                return new RewardParam("fx", 1, BuilderFactory.join(videoFxInfo.getVfxType(), "_", videoFxInfo.getName()), resolveTypeCode(Integer.valueOf(videoFxInfo.getVipCountryCode())), (String) null, from, (String) null, (String) null, videoFxInfo.getSocialMedia(), 208);
            } else {
                if (obj instanceof VoiceFxType) {
                    return new RewardParam("voicefx", 1, ((VoiceFxType) obj).name(), 0, (String) null, from, (String) null, (String) null, (String) null, 472);
                }
                if (obj instanceof VoiceFxInfo) {
                    return new RewardParam("voicefx", 1, ((VoiceFxInfo) obj).getVoiceId(), 0, (String) null, from, (String) null, (String) null, (String) null, 472);
                } else if (obj instanceof Sticker2) {
                    return new RewardParam("sticker", 1, ((Sticker2) obj).type, 0, (String) null, (String) null, (String) null, (String) null, (String) null, 504);
                } else {
                    if (obj instanceof StickerCategory) {
                        return new RewardParam("sticker", 1, ((StickerCategory) obj).name, 0, (String) null, (String) null, (String) null, (String) null, (String) null, 504);
                    } else if (obj instanceof TemplateCollection) {
                        TemplateCollection templateCollection = (TemplateCollection) obj;
                        String resourceId = templateCollection.categoryName + "_" + templateCollection.localTitle;
                        // Mask 224 (32+64+128) clears from, title and subtitle but keeps
                        // templateId as extraId and the collection's socialMedia.
                        return new RewardParam("template", 1, resourceId, resolveTypeCode(templateCollection.vipCountryGroup), templateCollection.templateId, (String) null, (String) null, (String) null, templateCollection.socialMedia, 224);
                    } else if (obj instanceof TemplateCollectionParam) {
                        TemplateCollectionParam templateCollectionParam = (TemplateCollectionParam) obj;
                        TemplateCollection collection = templateCollectionParam.collection;
                        String localTitle = collection.localTitle;
                        String resourceId = StringFormatter.appendThree(new StringBuilder(), templateCollectionParam.type, "_", localTitle);
                        // Mask 32 clears only from, so the entrance becomes title and the type
                        // becomes subtitle.
                        return new RewardParam("template", 1, resourceId, resolveTypeCode(collection.vipCountryGroup), collection.templateId, (String) null, templateCollectionParam.entrance, templateCollectionParam.type, collection.socialMedia, 32);
                    } else if (obj instanceof AIStyleModel) {
                        // Mask 498 includes bit 2, so type ends up 2 even though 0 is passed. Bit
                        // 8 is unset, so constraint 1 stays, and showRewardDialog takes the
                        // rewarded ad branch.
                        return new RewardParam("ai_template", 0, ((AIStyleModel) obj).getAllStyleKey(), 1, (String) null, (String) null, (String) null, (String) null, (String) null, 498);
                    } else {
                        // Any other item kind is rejected here rather than given a default.
                        throw new IllegalArgumentException(StringFormatter.concat("undefine reward type :", obj));
                    }
                }
            }
        }
    }

    /**
     * createParam for the Kotlin callers that reach it through RewardParam.CREATOR (Kotlin calls
     * no static method on an instance); nothing is passed for unused.
     */
    public final RewardParam createParam(Object obj, String from, int... unused) {
        // The varargs are ignored.
        return createParam(obj, from);
    }

    public static RewardParam createParamWithoutFrom(RewardParamCreator creator, Object obj) {
        // The reward params of obj with no from; the creator argument is not read.
        return createParam(obj, null);
    }

    /** The same as createParamWithoutFrom: the reward parameters of a resource, no entrance. */
    public static RewardParam createParamFromObject(RewardParamCreator creator, Object obj) {
        return createParam(obj, null);
    }

    /**
     * Turns an item's code into a constraint: 2 when the trial is enabled, whatever the code;
     * otherwise code 2 gives 1 (rewarded ad), code 3 gives 2 (trial), and null or any other code
     * gives 0 (pro feature dialog).
     */
    public static int resolveTypeCode(Integer code) {
        if (AppSettings.isTrialEnabled(true)) {
            return 2;
        }
        if (code != null && code.intValue() == 2) {
            return 1;
        }
        if (code != null && code.intValue() == 3) {
            return 2;
        }
        return 0;
    }

    /** The RewardParam that describes the lock of obj (createParam), as the template preview asks for it. */
    public final RewardParam create(Object obj, String from) {
        return createParam(obj, from);
    }
}
