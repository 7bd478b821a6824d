/*
 * WebViewClient shared by two screens, with kind telling which owner it serves. When a page
 * finishes loading, kind 0 hides the WebActivity loading view and kind 1 hides the
 * WebDialogActivity progress bar. Other kinds, along with the page-start and render-process-gone
 * callbacks, only defer to WebViewClient.
 */
package com.synerix.android.mvmaker.mveditor;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.WebLoadingBinding;
import app.databinding.WebPageBinding2;

import com.synerix.android.mvmaker.mveditor.setting.WebDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeWebViewClient extends WebViewClient {
    public final int kind;
    /**
     * onPageFinished casts this to WebActivity for kind 0 and to WebDialogActivity for kind 1, so
     * a mismatched owner throws ClassCastException.
     */
    public final Object owner;

    public BridgeWebViewClient(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: {
                super.onPageFinished(view, url);
                WebLoadingBinding binding = ((WebActivity) owner).binding;
                if (binding == null) {
                    // The owner's binding must be set before any page finishes loading, or this
                    // throws UninitializedPropertyAccessException naming binding.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingView.setVisibility(View.GONE);
            }
            break;
            case 1: {
                super.onPageFinished(view, url);
                WebPageBinding2 binding = ((WebDialogActivity) owner).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progressBar = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                progressBar.setVisibility(View.GONE);
            }
            break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 0: {
                super.onPageStarted(view, url, favicon);
            }
            break;
            case 1: {
                super.onPageStarted(view, url, favicon);
            }
            break;
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (kind) {
            default:
                // Only the default branch exists, so every kind gets the platform's standard
                // handling of a gone render process.
                return super.onRenderProcessGone(view, detail);
        }
    }
}
