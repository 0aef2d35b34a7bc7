/*
 * Links FeedbackActivity's top bar and text field to views in its layout and routes clicks on
 * btnSubmit to onViewClick. unbind nulls the two fields, but the click listener set in the
 * constructor stays on the button.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        // Throws if the layout has no btnSubmit view; the message names the method it was bound
        // for.
        View view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // The debouncing listener drops a second click arriving right after the first, so a double
        // tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A repeat unbind finds target null and returns.
        if (target == null) {
            return;
        }
        this.target = null;
        target.topBar = null;
        target.etContent = null;
    }
}
