/*
 * ButterKnife binder that fills HomeFrament's view fields from the inflated layout and routes taps
 * on bg1 and bg2 to its onClick. The constructor does all lookups at once and unbind undoes them.
 * bg1 and bg2 are kept here because the fragment has no fields for them, yet unbind must reach
 * them to clear their listeners.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;

public class HomeFrament_ViewBinding implements Unbinder {
    private HomeFrament target;
    private View bg1;
    private View bg2;

    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        this.target = target;
        // Each findRequired call throws if the id is missing or, for the typed form, if the view
        // has another class. A layout change therefore fails here at bind time rather than later.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", QMUIRadiusImageView2.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.bg1, "method 'onClick'");
        bg1 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg2, "method 'onClick'");
        bg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
        // Drops the click listeners and the bound views, so the fragment keeps no destroyed view.
        bg1.setOnClickListener(null);
        bg2.setOnClickListener(null);
        target.topbar = null;
        target.title = null;
        target.title1 = null;
        target.img1 = null;
        target.img2 = null;
        target.rv = null;
        target.fl = null;
    }
}
