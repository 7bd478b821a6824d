package kvstore;

import com.tencent.mmkv.MMKV;

/**
 * The app's default key-value store for the ad start-up code (null when MMKV can't be opened);
 * the same store as glide.GlideTransformHolder.getMmkv().
 */
public final class GlideTransformHolder {

    private GlideTransformHolder() {
    }

    public static MMKV mmkv() {
        return glide.GlideTransformHolder.getMmkv();
    }
}
