/*
 * Connects TurnBookActivity's topBar and content fields to the views with ids topbar and content
 * in source. unbind clears them and the activity reference, and returns early if already unbound.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;

/**
 * Binds the top bar and the text view; both must exist in the layout, or binding throws.
 */
public class TurnBookActivity_ViewBinding implements Unbinder {
    private TurnBookActivity target;

    public TurnBookActivity_ViewBinding(TurnBookActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        TurnBookActivity target = this.target;
        if (target == null) {
            return;
        }
        // Dropping target first is what makes a second unbind return at the null check.
        this.target = null;
        target.topBar = null;
        target.content = null;
    }
}
