/*
 * Shows the About screen: a top bar titled "About us" with a right-hand back icon that closes the
 * screen, and a fixed version label.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("关于我们");
        // The back icon sits on the right side of the top bar, and tapping it simply finishes the
        // activity.
        this.topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(view);
            }
        });
        // The version text is a fixed string here rather than being read from the package info.
        this.version.setText("V1.2");
    }
}
