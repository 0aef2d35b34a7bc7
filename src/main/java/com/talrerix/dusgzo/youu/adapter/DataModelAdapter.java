/*
 * Binds each DataModel to a row by setting its title text and loading its image into the img view
 * with Glide; Mh1Adapter and Mh2Adapter reuse this binding with their own layouts.
 */
package com.talrerix.dusgzo.youu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.entity.DataModel;

import java.util.List;

/**
 * Articles as a picture over a title.
 */
public class DataModelAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DataModelAdapter(List<DataModel> data) {
        this(R.layout.item_article, data);
    }

    /**
     * Protected so subclasses can supply a different layout; that layout must still contain views
     * with ids title and img, which convert looks up.
     */
    protected DataModelAdapter(int layoutResId, List<DataModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.getTitle());
        // Calling into on a recycled ImageView replaces any load still pending for the row it
        // showed before.
        Glide.with(holder.itemView).load(item.getImage()).into((ImageView) holder.getView(R.id.img));
    }
}
