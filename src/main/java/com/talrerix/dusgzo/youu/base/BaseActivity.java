/*
 * Gives each screen a fixed startup order in onCreate, plus two helpers: a short toast and a
 * single loading dialog. Subclasses supply getLayoutId and initView.
 */
package com.talrerix.dusgzo.youu.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the screen's layout, binds its views, then hands over to initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // setContentView must come before ButterKnife.bind, since binding looks views up in the
        // content just set; initView comes last so the bound fields are already non-null.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void showTip(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingDialog(String message) {
        // Dismissing any earlier dialog first keeps at most one loading dialog on screen: two
        // calls in a row leave only the second.
        hideLoadingDialog();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulling the field lets hideLoadingDialog be called again, or without any earlier
            // show, with no effect.
            loadingDialog = null;
        }
    }
}
