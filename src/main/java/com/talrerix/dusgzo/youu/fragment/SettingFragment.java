/*
 * Settings tab with a feed ad, links to the privacy, policy, about and feedback screens, and a
 * toggle for PersonalizedSettings. The toggle icon always mirrors the stored setting: initViews
 * sets it from isEnabled, and each tap flips both the setting and the icon together.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.activty.AboutActivity;
import com.talrerix.dusgzo.youu.activty.FeedbackActivity;
import com.talrerix.dusgzo.youu.activty.PrivacyActivity;
import com.talrerix.dusgzo.youu.ad.AdFragment;
import com.talrerix.dusgzo.youu.ad.PersonalizedSettings;

public class SettingFragment extends AdFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initViews() {
        loadAd(fl);
        topBar.setTitle("我的");

        qib_user_notice.setImageResource(PersonalizedSettings.isEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The toggle is visible only when the channel string resource equals one of the three
        // listed values. In every other case it is GONE and cannot be tapped.
        boolean showNotice = "vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel));
        qib_user_notice.setVisibility(showNotice ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.layoutPrivacy, R.id.layoutAbout, R.id.policy, R.id.feedback, R.id.qib_user_notice})
    public void viewClick(View view) {
        Intent intent;
        // Privacy and policy both open PrivacyActivity, told apart by 0 or 1, and return at once.
        // About and feedback only set intent and break to the shared startActivity below. Every
        // other path returns, so intent is always assigned when startActivity is reached.
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.qib_user_notice:
                // Reads the current state and writes its opposite. For example, when the setting
                // is enabled, a tap shows the closed icon, stores false and reports that it is
                // off.
                if (PersonalizedSettings.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalizedSettings.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalizedSettings.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
        startActivity(intent);
    }

}
