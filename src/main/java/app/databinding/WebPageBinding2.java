/*
 * Holds a web page layout's progress bar, two text views and WebView, all given by a subclass. The
 * constructor passes the root and binding component to ViewDataBinding before storing the views
 * once in final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding2 extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView contentText;
    public final WebView webView;

    public WebPageBinding2(Object obj, View view, ProgressBar progressBar2, TextView textView, TextView textView2, WebView webView2) {
        super(view, 0, obj);
        this.progressBar = progressBar2;
        this.titleText = textView;
        this.contentText = textView2;
        this.webView = webView2;
    }
}
