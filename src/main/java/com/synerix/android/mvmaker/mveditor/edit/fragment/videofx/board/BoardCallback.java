package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

/**
 * Hooks for board loading: start, result, switch to the result tab, and failure.
 */
public interface BoardCallback {
    void onLoading();

    void onResult(Object result);

    void showResultTab();

    void onFail(String msg);

    /** A chosen effect is ready: it goes on as the board's result. */
    default void onSuccess(VFxResultParam param) {
        onResult(param);
    }
}
