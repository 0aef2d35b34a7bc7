package com.talrerix.dusgzo.youu.fragment;

import android.content.Intent;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.activty.ArticleDetailActivity;
import com.talrerix.dusgzo.youu.activty.InputActivity;
import com.talrerix.dusgzo.youu.activty.TurnBookActivity;
import com.talrerix.dusgzo.youu.ad.AdFragment;
import com.talrerix.dusgzo.youu.adapter.BookAdapter;
import com.talrerix.dusgzo.youu.decoration.GridSpaceItemDecoration;
import com.talrerix.dusgzo.youu.util.DataUtils;
import com.talrerix.dusgzo.youu.entity.AddBookSuccessEvent;
import com.talrerix.dusgzo.youu.entity.BookModel;
import com.talrerix.dusgzo.youu.entity.DataModel;

import g.b.a.a.a.c.d_2;
import g.f.a.p.e_2;

import java.util.List;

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

    private BookAdapter adapter;

    /**
     * Each click stores its target in one of these fields and then calls showAd;
     * handlePendingActions reads them afterwards, so -1 and null mean nothing is pending.
     */
    private int pendingAddId = -1;
    private BookModel clickedBook;
    private BookModel deleteBook;
    // Two entries shown above the book grid
    private List<DataModel> cards = DataUtils.getData().subList(33, 35);
    private int clickedId = -1;
    private DataModel clickedData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        showFeedAd(fl);
        topbar.u("本地书库");
        Glide.with(getContext()).load(cards.get(0).getImage()).into(img1);
        Glide.with(getContext()).load(cards.get(1).getImage()).into(img2);
        title1.setText(cards.get(0).getTitle());
        title2.setText(cards.get(1).getTitle());
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.k(new GridSpaceItemDecoration(3, e_2.a(mContext, 24), e_2.a(mContext, 18)));
        // Starts empty; loadBooks fills it from the database straight after.
        adapter = new BookAdapter(null);
        rv.setAdapter(adapter);
        loadBooks();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add, null);
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a value other than -1 matters here, because handlePendingActions checks
                // pendingAddId != -1 and does not use the id itself.
                pendingAddId = v.getId();
                showAd();
            }
        });
        adapter.g(view);
        adapter.Y(new d_2() {
            @Override
            public void c(g.b.a.a.a.a<?, ?> baseQuickAdapter, View view, int position) {
                clickedBook = adapter.C(position);
                showAd();
            }
        });
        adapter.a0(new g.b.a.a.a.c.e_2() {
            @Override
            public boolean a(g.b.a.a.a.a baseQuickAdapter, View view, final int position) {
                // Kept in a field rather than read by position inside the dialog, so the confirm
                // action removes the book that was long-pressed even if positions shift while the
                // dialog is open.
                deleteBook = adapter.C(position);
                new com.qmuiteam.qmui.widget.dialog.b.a(getActivity())
                        .t("提示:")
                        .A("确定要删除吗？")
                        .c("取消", new com.qmuiteam.qmui.widget.dialog.c.b(){
                            @Override
                            public void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .b(0, "删除", 2, new com.qmuiteam.qmui.widget.dialog.c.b(){
                            @Override
                            public void a(com.qmuiteam.qmui.widget.dialog.b dialog, int index) {
                                // The adapter and the database are updated separately; deleting
                                // from the adapter only would bring the book back on the next
                                // loadBooks.
                                adapter.O(deleteBook);
                                adapter.notifyDataSetChanged();
                                LitePal.delete(BookModel.class, deleteBook.getId());
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .u();
                // Returning true consumes the long press so it does not also fire the item click
                // listener.
                return true;
            }
        });
    }

    // Performs whichever action the last click recorded, then clears it
    @Override
    protected void handlePendingActions() {
        // Posting to the top bar's queue runs the navigation after the current frame, on the main
        // thread.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if(pendingAddId != -1)
                    startActivity(new Intent(mContext, InputActivity.class));
                // Each field is reset whether or not its action ran, so an action fires at most
                // once per click.
                pendingAddId = -1;
                if(clickedBook != null)
                    TurnBookActivity.showBook(mContext, clickedBook.getTitle(), clickedBook.getPath());
                clickedBook = null;
                // clickedId is the guard; clickedData is only read when clickedId is set, and
                // onClick sets both together.
                if(clickedId != -1)
                    ArticleDetailActivity.showDetail(mActivity, clickedData);
                clickedId = -1;
            }
        });
    }

    @OnClick({R.id.img1, R.id.img2})
    public void onClick(View v) {
        clickedId = v.getId();
        // Any other id leaves clickedData as it was while clickedId still becomes non-zero, so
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

    /**
     * Runs on the main thread, so the adapter can be updated directly when a book is added
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEnvent(AddBookSuccessEvent event) {
        loadBooks();
    }

    private void loadBooks() {
        // Replaces the whole list each time rather than merging, so deletions and additions both
        // show up.
        List<BookModel> list = LitePal.findAll(BookModel.class);
        adapter.T(list);
    }
}
