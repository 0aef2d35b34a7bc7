/*
 * Links ArticleDetailActivity's top bar, web view and banner container to views in its layout by
 * id, and nulls them on unbind. Each lookup throws if the id is absent or the view is of another
 * type, so the fields are never left null after construction.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity target;

    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // Later calls see target already cleared and return at once.
        if (target == null) {
            return;
        }
        this.target = null;
        target.topBar = null;
        target.webView = null;
        target.bannerView = null;
    }
}
