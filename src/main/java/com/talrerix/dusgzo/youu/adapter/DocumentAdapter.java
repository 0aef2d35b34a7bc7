/*
 * Lists DocumentModel items by writing each one's name into title and its path into path.
 */
package com.talrerix.dusgzo.youu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.entity.DocumentModel;

/**
 * Found files, by name and path.
 */
public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {

    public DocumentAdapter() {
        // Starts without a data list; items have to be set on the adapter later.
        super(R.layout.item_document, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentModel item) {
        holder.setText(R.id.title, item.getName()).setText(R.id.path, item.getPath());
    }
}
