/*
 * Shows a feedback form with a top bar titled "Suggestions & feedback" and a right-hand back icon.
 * Pressing submit shows a success tip, clears the text and closes the screen; the entered text is
 * not passed anywhere in this code.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("建议反馈");
        // The back icon is placed on the right and tapping it finishes the activity.
        this.topBar.addRightImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClick(view);
            }
        });
    }

    /**
     * The click binding is wired in FeedbackActivity_ViewBinding, which routes only btnSubmit
     * here.
     */
    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // The tip is shown before the field is cleared and the activity finishes.
            showTip(this.etContent, "提交成功");
            this.etContent.setText("");
            finish();
        }
    }
}
