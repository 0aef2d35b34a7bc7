/*
 * Opens one of two local HTML pages from the assets in a ProgressWebView, with a matching top-bar
 * title and a back button. start passes the choice as the int extra "type".
 */
package com.talrerix.dusgzo.youu.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.base.BaseActivity;
import com.talrerix.dusgzo.youu.view.ProgressWebView;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) shipped in the assets.
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        // Only type 1 selects the agreement; any other value, including a missing extra (default
        // 0), shows the privacy policy, so start(context, 5) gives the privacy page.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        this.topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        // The back button only finishes this screen, returning to whichever screen started it.
        this.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.webView.loadUrl(agreement ? "file:///android_asset/user_agreement.html" : "file:///android_asset/privacy_policy.html");
    }
}
