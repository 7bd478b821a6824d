/*
 * Produces a matting mask for an image item: it initialises the engine held by mattingAction,
 * decodes the file at the item's local path, runs the engine on that bitmap and passes the mask to
 * a helper with a name built from the file name. The helper's return value is the result.
 * Non-image items are logged and return an empty string before the engine is touched. A failed
 * decode or a null mask also gives an empty string.
 */
package com.synerix.android.mvmaker.mveditor.edit.ai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.matting.ModNetMattingAction;
import kotlin.jvm.internal.Intrinsics;

import lazy.Lazy;
import helpers.ClipEffectHelper;
import app.util.CommonUtils;
import textutil.KeyboardUtils;

public final class ImageMattingHelper {

    /**
     * Engine from ClipEffectHelper.lazyOf, shared by every createMask call on this helper.
     */
    public final Lazy mattingAction = ClipEffectHelper.lazyOf(MattingStateProvider.mattingEngineFactory);

    public final String createMask(MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
        String str = "";
        if (!mediaInfo.isImage()) {
            CommonUtils.logError("TFImageMattingHelper", MattingStateProvider.imageMaskErrorFactory);
            return "";
        }

        Lazy model = mattingAction;
        ((ModNetMattingAction) model.getValue()).initModel();
        Bitmap bmp = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bmp = BitmapFactory.decodeFile(mediaInfo.getLocalPath());

        if (bmp != null) {
            Bitmap maskbm = ((ModNetMattingAction) model.getValue()).process(bmp);
            // The source pixels are freed right after matting, whether or not a mask came back.
            bmp.recycle();
            if (maskbm != null) {
                String name = mediaInfo.getNameFromPath();
                if (name != null) {
                    str = KeyboardUtils.baseName(name);
                }

                // name may be null here, and the third argument is then just "_image_mask";
                // otherwise it is KeyboardUtils.baseName's result followed by that suffix.
                str = com.bumptech.glide.c_2.D0(
                        maskbm, name, str + "_image_mask"
                );
                maskbm.recycle();
            }
        }
        ((ModNetMattingAction) model.getValue()).release();
        return str;
    }
}
