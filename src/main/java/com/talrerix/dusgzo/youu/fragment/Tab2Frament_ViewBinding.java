/*
 * Binder that fills Tab2Frament's topbar, rv and fl from the inflated view, failing at once if any
 * id is missing or the view has another type. It sets no click bindings, so unbind only sets these
 * three fields to null.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    private Tab2Frament target;

    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    }

    public void unbind() {
        // Drops the bound views, so the fragment keeps no destroyed view.
        target.topbar = null;
        target.rv = null;
        target.fl = null;
    }
}
