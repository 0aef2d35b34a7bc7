/*
 * Connects PrivacyActivity's topBar and webView fields to the views with ids topbar and webView in
 * source. unbind drops both references and the activity itself.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.view.ProgressWebView;

/**
 * Binds the top bar and the WebView; both must exist in the layout, or binding throws.
 */
public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        if (target == null) {
            return;
        }
        // Nulled before the fields so that a repeated unbind finds target already null and returns
        // without doing anything.
        this.target = null;
        target.topBar = null;
        target.webView = null;
    }
}
