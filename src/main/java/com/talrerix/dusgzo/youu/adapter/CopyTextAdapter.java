/*
 * Shows each string of the list as the title text of an item_copy_text row.
 */
package com.talrerix.dusgzo.youu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrerix.dusgzo.youu.R;

import java.util.List;

/**
 * Quotes, each with a copy button (copy_btn).
 */
public class CopyTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CopyTextAdapter(List<String> data) {
        super(R.layout.item_copy_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // convert sets only the text; nothing in this class attaches a listener to copy_btn.
        holder.setText(R.id.title, item);
    }
}
