/*
 * Binder for SettingFragment that fills topBar, qib_user_notice and fl, and routes taps on five
 * views to viewClick. qib_user_notice is both a field and a click target, so it is looked up once
 * and then cast. Its listener is cleared through the fragment field rather than through a field of
 * its own.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;
    private View feedback;
    private View policy;
    private View layoutPrivacy;
    private View layoutAbout;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // findRequiredView fails if the id is absent, and castView then fails if the view is not
        // an ImageView.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Debounced like the other targets, so a fast double tap flips the setting once rather
        // than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
        // The other four targets are kept in fields of this binder, because the fragment holds no
        // reference to them and unbind still needs them.
        view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        feedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        policy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        layoutPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'");
        layoutAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    public void unbind() {
        // Drops the click listeners and the bound views, so the fragment keeps no destroyed view.
        target.qib_user_notice.setOnClickListener(null);
        feedback.setOnClickListener(null);
        policy.setOnClickListener(null);
        layoutPrivacy.setOnClickListener(null);
        layoutAbout.setOnClickListener(null);
        target.topBar = null;
        target.qib_user_notice = null;
        target.fl = null;
    }
}
