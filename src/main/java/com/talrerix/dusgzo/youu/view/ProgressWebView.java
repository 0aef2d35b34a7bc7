/*
 * Adds a horizontal ProgressBar as a child of the WebView and drives it from the WebChromeClient's
 * progress callbacks, hiding it once loading reaches 100.
 */
package com.talrerix.dusgzo.youu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top while a page loads.
 */
public class ProgressWebView extends WebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp in pixels, with the cast truncating: density 2.0 gives 6 px and density 1.5 gives 4
        // px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView.LayoutParams with x and y of 0 pins the bar to the top-left of the content.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        // Setting another WebChromeClient on this view would replace this one and stop the bar
        // from updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
    }
}
