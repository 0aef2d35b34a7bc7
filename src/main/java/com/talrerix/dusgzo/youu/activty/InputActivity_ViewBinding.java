/*
 * Wires an InputActivity to its layout: the constructor looks up five views by id in source,
 * stores them in the activity's fields, and attaches one shared debouncing listener that forwards
 * clicks on btn_book, iv_fenmian and save to the activity's onClick. A required view that is
 * missing makes binding throw, with the field or method name in the message. unbind clears the
 * stored fields and the back-reference, and a second call returns at once.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;

/**
 * Binds the five views and routes btn_book, iv_fenmian and save clicks to onClick.
 */
public class InputActivity_ViewBinding implements Unbinder {
    private InputActivity target;

    public InputActivity_ViewBinding(final InputActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // One listener serves all three clickable views, so the activity's onClick has to tell
        // them apart by the View it receives; the debouncing base drops rapid repeat clicks.
        DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        View view = Utils.findRequiredView(source, R.id.btn_book, "field 'btn_book' and method 'onClick'");
        target.btn_book = Utils.castView(view, R.id.btn_book, "field 'btn_book'", Button.class);
        view.setOnClickListener(onClick);
        view = Utils.findRequiredView(source, R.id.iv_fenmian, "field 'iv_fenmian' and method 'onClick'");
        target.iv_fenmian = Utils.castView(view, R.id.iv_fenmian, "field 'iv_fenmian'", ImageView.class);
        view.setOnClickListener(onClick);
        // save is only a click target and not a field, so it is found and wired without being
        // stored, and unbind has nothing to clear for it.
        Utils.findRequiredView(source, R.id.save, "method 'onClick'").setOnClickListener(onClick);
    }

    @Override
    public void unbind() {
        InputActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target before the fields is what makes any later unbind stop at the null check
        // above.
        this.target = null;
        target.topbar = null;
        target.tv_name = null;
        target.bannerView = null;
        target.btn_book = null;
        target.iv_fenmian = null;
    }
}
