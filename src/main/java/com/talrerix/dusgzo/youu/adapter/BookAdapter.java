package com.talrerix.dusgzo.youu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.entity.BookModel;

import java.util.List;

/**
 * Imported books as a cover over a title; a book without a cover shows the plain cover colour.
 */
public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {

    public BookAdapter(List<BookModel> data) {
        super(R.layout.item_book, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        holder.setText(R.id.title, item.getTitle());
        Glide.with(holder.itemView).load(item.getImg()).into((ImageView) holder.getView(R.id.img));
    }
}
