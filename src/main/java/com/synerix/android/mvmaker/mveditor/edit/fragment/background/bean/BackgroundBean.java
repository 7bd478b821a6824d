package com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean;

/**
 * One entry of the canvas background list: the built-in entries (none, colour, blur, add picture:
 * types 1, 6, 3, 2), bundled asset pictures (isAsset, path) and cloud pictures (type 4: thumbnail
 * and download addresses, localPath once the file is on the device).
 */
public final class BackgroundBean {
    public int type;
    public BackgroundCategoryItem category;
    public String opId = "";
    public int resId;
    public boolean isAsset;
    public String path;
    public String thumbnailUrl;
    public String downloadUrl;
    public String localPath;
    /** Set to download again even when a file of the same name is already in the folder. */
    public boolean ignoreLocal;
}
