/*
 * Robolectric tests for the settings tab of MainActivity and the screens it opens: the privacy
 * policy and user agreement screen, the about screen and the feedback screen. Each test starts the
 * app or a single activity, taps views through AppTestSupport, and checks the started intents, the
 * toasts, the drawables' resource ids and whether the activity is finishing. The personalised
 * switch test starts MainActivity twice and relies on PersonalizedSettings keeping the choice from
 * the first start, so what the second start shows depends on what the first one stored.
 */
package com.talrerix.dusgzo.youu;

import static com.talrerix.dusgzo.youu.AppTestSupport.nextStartedActivity;
import static com.talrerix.dusgzo.youu.AppTestSupport.showTab;
import static com.talrerix.dusgzo.youu.AppTestSupport.startMain;
import static com.talrerix.dusgzo.youu.AppTestSupport.tap;
import static com.talrerix.dusgzo.youu.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.activty.AboutActivity;
import com.talrerix.dusgzo.youu.activty.FeedbackActivity;
import com.talrerix.dusgzo.youu.activty.PrivacyActivity;
import com.talrerix.dusgzo.youu.ad.PersonalizedSettings;
import com.talrerix.dusgzo.youu.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, the policy screens, about, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsRowsOpenTheirScreens() {
        // Tab index 4 holds the SettingFragment; each tap below starts one activity, and
        // nextStartedActivity takes them in order, so every tap must be followed by its own check.
        SettingFragment settings = showTab(startMain(), 4);
        View root = settings.getView();
        tap(root.findViewById(R.id.layoutPrivacy));
        Intent privacy = nextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row and the policy row both open PrivacyActivity and differ only in the
        // "type" extra, 0 here and 1 below; the -1 default makes a missing extra fail the check.
        assertEquals(0, privacy.getIntExtra("type", -1));
        tap(root.findViewById(R.id.policy));
        assertEquals(1, nextStartedActivity().getIntExtra("type", -1));
        tap(root.findViewById(R.id.layoutAbout));
        assertEquals(AboutActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        tap(root.findViewById(R.id.feedback));
        assertEquals(FeedbackActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalisedSwitchFlipsItsIconAndStoresTheChoiceBothWays() {
        ImageView toggle = showTab(startMain(), 4).getView().findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The switch starts visible and on; the icon is identified by the resource id its drawable
        // was created from, not by pixels.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        tap(toggle);
        // A single tap is checked three ways: the stored setting turns off, the icon swaps to the
        // closed one, and a toast reports it.
        assertFalse(PersonalizedSettings.isEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A new start reads the stored choice.
        ImageView again = showTab(startMain(), 4).getView().findViewById(R.id.qib_user_notice);
        // This second MainActivity shows the closed icon only because the first tap stored the off
        // choice, so this check depends on the steps above.
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(again.getDrawable()).getCreatedFromResId());
        // Tapping again reverses all three effects, which shows the switch works in both
        // directions and not only from on to off.
        tap(again);
        assertTrue(PersonalizedSettings.isEnabled());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(again.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalisedSwitchIsHiddenForAChannelNotNamed() throws Exception {
        MainActivity main = startMain();
        // The channel is set on the started activity before the tab is shown, so the fragment's
        // view is built with "oppo"; the same switch that was VISIBLE above is then GONE.
        AppTestSupport.useChannel(main, "oppo");
        assertEquals(View.GONE, showTab(main, 4).getView().findViewById(R.id.qib_user_notice).getVisibility());
    }

    @Test
    public void privacyScreenShowsThePolicyOrTheAgreement() {
        // Each pass builds a new PrivacyActivity from an intent with type 0 or 1; 0 should give
        // the policy title and asset, 1 the agreement.
        for (int type = 0; type <= 1; type++) {
            Intent intent = new Intent().putExtra("type", type);
            PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(type == 0 ? "隐私政策" : "用户协议", title((QMUITopBarLayout) screen.findViewById(R.id.topbar)));
            // The WebView shadow reports the last url that was loaded, here a file from the app's
            // assets.
            String url = shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(type == 0 ? "file:///android_asset/privacy_policy.html" : "file:///android_asset/user_agreement.html", url);
        }
    }

    @Test
    public void aboutShowsTheVersionAndItsButtonCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title((QMUITopBarLayout) about.findViewById(R.id.topbar)));
        // The version label is compared as exact text.
        assertEquals("V1.2", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The top bar's right button is expected to close the screen, so the check is that the
        // activity is finishing after the tap.
        tap(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackSubmitThanksClearsAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);
        // The box is filled first so that clearing it on submit can be seen: after the tap it must
        // be empty, the success toast shown and the screen finishing.
        content.setText("希望增加夜间模式");
        tap(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }
}
