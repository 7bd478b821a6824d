package com.synerix.android.mvmaker.mveditor.edit.view;

/**
 * Hidden sides arrive as 0. DoubleSeekBar calls onDragEnd only with 1 or 2.
 */
public interface ProgressListener {

    /**
     * 监听左seekbar和右seekbar的改变
     *
     * @param leftProgress  leftProgress
     * @param rightProgress rightProgress
     */
    void onProgressChanged(int leftProgress, int rightProgress);


    /**
     * @param actionId 0没变化<br>1:LeftButton(左按钮)<br>2:RightButton(右按钮)
     */
    void onDragEnd(int actionId, DoubleSeekBar doubleSeekBar);
}
