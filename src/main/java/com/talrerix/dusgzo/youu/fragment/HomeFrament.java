/*
 * Home tab showing a feed ad, two featured items and a three-column grid, all from one DataSource
 * list: items 0 and 1 fill the featured slots and items 2 to 31 fill the grid. Grid taps and
 * featured taps share selectedItem with onAdClosed, which reads it once and then clears it.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.activty.ArticleDetailActivity;
import com.talrerix.dusgzo.youu.ad.AdFragment;
import com.talrerix.dusgzo.youu.adapter.DataModelAdapter;
import com.talrerix.dusgzo.youu.data.DataSource;
import com.talrerix.dusgzo.youu.decoration.SpacingItemDecoration;
import com.talrerix.dusgzo.youu.entity.DataModel;

import java.util.List;

/**
 * Clicks only record the chosen item and request an ad; the article opens later in
 * onAdClosed.
 */
public class HomeFrament extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.img2)
    QMUIRadiusImageView2 img2;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Loaded when the fragment is constructed. It must hold at least 32 items, because initViews
     * reads indices 0 and 1 and subList(2, 32) throws otherwise.
     */
    private List<DataModel> dataList = DataSource.getDataModels();
    private DataModelAdapter adapter;
    private DataModel selectedItem;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        loadAd(fl);
        topbar.setTitle("首页");
        title.setText(dataList.get(0).getTitle());
        title1.setText(dataList.get(1).getTitle());

        Glide.with(context).load(dataList.get(0).getImage()).into(img1);
        Glide.with(context).load(dataList.get(1).getImage()).into(img2);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new SpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 7)));
        // subList(2, 32) gives 30 items, which the three-column grid lays out as 10 rows. It is a
        // view backed by dataList, not a copy.
        adapter = new DataModelAdapter(dataList.subList(2, 32));
        rv.setAdapter(adapter);
        // The selected item must be set before showAd so it is already stored when the ad flow
        // triggers onAdClosed.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            selectedItem = adapter.getItem(position);
            showAd();
        });

    }

    /**
     * For a tap on neither id the previous selectedItem is kept, and showAd still runs.
     */
    @OnClick({R.id.bg1, R.id.bg2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg1:
                selectedItem = dataList.get(0);
                break;
            case R.id.bg2:
                selectedItem = dataList.get(1);
                break;
            default:
                break;
        }
        showAd();
    }

    @Override
    protected void onAdClosed() {
        // Posted to the top bar's queue so the article starts on the main thread after the current
        // callback returns. selectedItem is cleared even when it was already null, so a later ad
        // close without a fresh tap cannot reopen the old article.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null) {
                    ArticleDetailActivity.start(activity, selectedItem);
                }
                selectedItem = null;
            }
        });
    }
}
