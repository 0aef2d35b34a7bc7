/*
 * Links AboutActivity's top bar and version label to views in its layout by id and nulls them on
 * unbind. A layout missing either id, or holding a view of another type, makes the constructor
 * throw.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Returns early on repeat calls, since target is cleared the first time.
        if (target == null) {
            return;
        }
        this.target = null;
        target.topBar = null;
        target.version = null;
    }
}
