/*
 * Shows a local book library: a three-column grid of BookModel rows read from LitePal, two
 * featured DataSource cards above it, and an add button placed as the grid's footer. The add, book
 * and card clicks each store their target in a field and call showAd, and onAdClosed later
 * performs whatever was stored, so navigation waits until the ad closes. A long press asks for
 * confirmation and then removes the book from both the adapter and the database. The grid is
 * reloaded when the views are set up and again on each AddBookSuccessEvent, which EventBus
 * delivers between onCreate and onDestroy.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.activty.ArticleDetailActivity;
import com.talrerix.dusgzo.youu.activty.InputActivity;
import com.talrerix.dusgzo.youu.activty.TurnBookActivity;
import com.talrerix.dusgzo.youu.ad.AdFragment;
import com.talrerix.dusgzo.youu.adapter.BookAdapter;
import com.talrerix.dusgzo.youu.data.DataSource;
import com.talrerix.dusgzo.youu.decoration.SpacingItemDecoration;
import com.talrerix.dusgzo.youu.entity.AddBookSuccessEvent;
import com.talrerix.dusgzo.youu.entity.BookModel;
import com.talrerix.dusgzo.youu.entity.DataModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.img2)
    QMUIRadiusImageView2 img2;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    /**
     * Created in initViews, which loadBooks needs first because it writes into this adapter.
     */
    private BookAdapter adapter;

    /**
     * Each click stores its target in one of these fields and then calls showAd;
     * onAdClosed reads them afterwards, so -1 and null mean nothing is pending.
     */
    private int pendingAddId = -1;
    private BookModel clickedBook;
    private BookModel deleteBook;
    // Two entries shown above the book grid
    private List<DataModel> cards = DataSource.getDataModels().subList(33, 35);
    /**
     * Works like pendingAddId: onAdClosed only checks that it is not -1, and opens clickedData.
     */
    private int clickedId = -1;
    private DataModel clickedData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered while the tab lives, so a book added in InputActivity reaches the grid.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        loadAd(fl);
        topbar.setTitle("本地书库");
        // cards holds elements 33 and 34 of DataSource.getDataModels(), so cards.get(0) is element
        // 33 and cards.get(1) is element 34; that list needs at least 35 entries or building the
        // field throws.
        Glide.with(getContext()).load(cards.get(0).getImage()).into(img1);
        Glide.with(getContext()).load(cards.get(1).getImage()).into(img2);
        title1.setText(cards.get(0).getTitle());
        title2.setText(cards.get(1).getTitle());
        // The column count 3 is also passed to SpacingItemDecoration below, so both must change
        // together; the 24dp and 18dp gaps are turned into pixels for this screen by dp2px.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new SpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 24), QMUIDisplayHelper.dp2px(context, 18)));
        // Starts with no data; loadBooks right after fills it from the database.
        adapter = new BookAdapter(null);
        rv.setAdapter(adapter);
        loadBooks();
        View view = LayoutInflater.from(context).inflate(R.layout.item_add, null);
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a value other than -1 matters here, because onAdClosed checks
                // pendingAddId != -1 and does not use the id itself.
                pendingAddId = v.getId();
                showAd();
            }
        });
        // As a footer the add button follows the book items and keeps its own click listener,
        // apart from the item click listener below.
        adapter.addFooterView(view);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only records the book; TurnBookActivity opens with its title and path in
                // onAdClosed.
                clickedBook = adapter.getItem(position);
                showAd();
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // Kept in a field, so the delete action below removes the book from the most
                // recent long press.
                deleteBook = adapter.getItem(position);
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示:")
                        .setMessage("确定要删除吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener(){
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener(){
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Removes the item from the adapter, redraws the grid, then
                                // deletes the row by id so a later loadBooks does not bring it
                                // back; Cancel leaves both untouched.
                                adapter.remove(deleteBook);
                                adapter.notifyDataSetChanged();
                                LitePal.delete(BookModel.class, deleteBook.getId());
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
    }

    // Performs whichever action the last click recorded, then clears it
    @Override
    protected void onAdClosed() {
        // Posting to topbar runs the checks on the main thread after this callback has returned.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // Each pending action is cleared right after its check; if a card and then a book
                // were clicked before the ad closed, both run, book first and card second.
                if(pendingAddId != -1)
                    startActivity(new Intent(context, InputActivity.class));
                pendingAddId = -1;
                if(clickedBook != null)
                    TurnBookActivity.showBook(context, clickedBook.getTitle(), clickedBook.getPath());
                clickedBook = null;
                if(clickedId != -1)
                    ArticleDetailActivity.start(activity, clickedData);
                clickedId = -1;
            }
        });
    }

    @OnClick({R.id.img1, R.id.img2})
    public void onClick(View v) {
        clickedId = v.getId();
        // Any other id leaves clickedData as it was while clickedId still becomes other than -1, so
        // only img1 and img2 should be bound to this method.
        switch (v.getId()) {
            case R.id.img1:
                clickedData = cards.get(0);
                break;
            case R.id.img2:
                clickedData = cards.get(1);
                break;
        }
        showAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(AddBookSuccessEvent event) {
        loadBooks();
    }

    private void loadBooks() {
        // Replaces the whole list with every stored BookModel; an empty table leaves only the
        // footer.
        adapter.setList(LitePal.findAll(BookModel.class));
    }
}
