package com.synerix.android.mvmaker.mveditor;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.WebLoadingBinding;
import app.databinding.WebPageBinding2;

import bridgeref.NoOpBridge;

import com.synerix.android.mvmaker.mveditor.setting.WebDialogActivity;

import com.google.common.collect.f0_2;

/**
 * One client class serves several owners; kind selects both the branch and the type owner is cast
 * to, so a mismatch throws ClassCastException.
 */
public final class BridgeWebViewClient extends WebViewClient {
    public final int kind;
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
                    f0_2.h0("binding");
                    throw null;
                }
                // 8 is View.GONE: the loading view is removed from layout once the page finishes.
                binding.loadingView.setVisibility(8);
            }
            break;
            case 1: {
                super.onPageFinished(view, url);
                WebPageBinding2 binding = ((WebDialogActivity) owner).binding;
                if (binding == null) {
                    f0_2.h0("binding");
                    throw null;
                }
                View progressBar = binding.progressBar;
                f0_2.l(progressBar, "progressBar");
                progressBar.setVisibility(8);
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
        // Kinds 2 and 3 apply the same recovery to two different bridge types; other kinds keep
        // the default handling.
        switch (kind) {
            case 3: {
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view);
                webbridge.NativeBridgeBase bridgeBase = (webbridge.WebViewNativeBridge) this.owner;
                // Only a bridge still bound to this exact WebView is swapped for a no-op one; a
                // stale view is just destroyed.
                if (bridgeBase.getWebView() == view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridgeBase.bridge = new NoOpBridge(null);
                }
                view.destroy();
                // Returning true tells WebView the crash was handled, so the app process is not
                // killed; the view must not be used again.
                return true;
            }
            case 2: {
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view);
                nativebridge.NativeBridgeBase nativeBridgeBase = (nativebridge.WebViewNativeBridge) this.owner;
                if (nativeBridgeBase.getWebView() == view) {
                    Log.w("NativeBridge", "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    nativeBridgeBase.bridge = new NoOpBridge(null);
                }
                view.destroy();
                return true;
            }
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }
}
