/*
 * Binds Tab4Fragment's views: the constructor finds each view by id in the inflated source, casts
 * it into the matching field, and routes img1 and img2 clicks to the fragment's onClick. unbind
 * reverses this by removing the two listeners and nulling every field. The constructor needs a
 * source that already contains all seven ids, since each lookup is a required one.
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

public class Tab4Fragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind clears the same fragment that the constructor filled.
     */
    private Tab4Fragment target;

    /**
     * The quoted strings only name the field or method in the error raised when a view is missing
     * or of the wrong type.
     */
    public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Found once as a plain View so the same reference gets both the cast field and the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        // Repeated rapid clicks are filtered before they reach Tab4Fragment.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
        target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", QMUIRadiusImageView2.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    }

    public void unbind() {
        // Drops the click listeners and the bound views, so the fragment keeps no destroyed view.
        target.img1.setOnClickListener(null);
        target.img2.setOnClickListener(null);
        target.topbar = null;
        target.rv = null;
        target.img1 = null;
        target.img2 = null;
        target.title1 = null;
        target.title2 = null;
        target.fl = null;
    }
}
