/*
 * Links CheckFileActivity's top bar, list, banner container and empty view to views in its layout
 * by id, and nulls all four on unbind. Each lookup throws if the id is absent or the view has
 * another type.
 */
package com.talrerix.dusgzo.youu.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;

public class CheckFileActivity_ViewBinding implements Unbinder {
    private CheckFileActivity target;

    public CheckFileActivity_ViewBinding(final CheckFileActivity target, View source) {
        this.target = target;
        // The top bar's id here is topBar, unlike the topbar id used by the other screens.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        target.empty_picker_media = Utils.findRequiredViewAsType(source, R.id.empty_picker_media, "field 'empty_picker_media'", QMUIEmptyView.class);
    }

    @Override
    public void unbind() {
        CheckFileActivity target = this.target;
        // Returns early when unbind has already run, since target is cleared on the first call.
        if (target == null) {
            return;
        }
        this.target = null;
        target.topBar = null;
        target.list = null;
        target.bannerView = null;
        target.empty_picker_media = null;
    }
}
