/*
 * Base binding that keeps a loading view, a toolbar and a WebView exactly as the subclass passes
 * them, after calling the ViewDataBinding constructor with the root, 0 and the context.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.base.widget.VidmaLoadingView;

public abstract class WebLoadingBinding extends ViewDataBinding {

    public final VidmaLoadingView loadingView;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebLoadingBinding(Object bindingContext, View root,
                             VidmaLoadingView loadingView, Toolbar toolbar, WebView web) {
        super(root, 0, bindingContext);
        this.loadingView = loadingView;
        this.toolbar = toolbar;
        this.webView = web;
    }
}
