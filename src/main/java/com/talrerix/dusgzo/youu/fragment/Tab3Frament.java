/*
 * Tab with a banner image loaded from a URL, a three-column grid from getDataMh1, a two-column
 * grid from getDataMh2, and a feed ad. Taps in either grid write the same selectedItem field and
 * call showAd. onAdClosed opens that item with type 1 and clears it.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.activty.ArticleDetailActivity;
import com.talrerix.dusgzo.youu.ad.AdFragment;
import com.talrerix.dusgzo.youu.adapter.Mh1Adapter;
import com.talrerix.dusgzo.youu.adapter.Mh2Adapter;
import com.talrerix.dusgzo.youu.decoration.SpacingItemDecoration;
import com.talrerix.dusgzo.youu.entity.DataModel;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    private Mh1Adapter adapter1;
    private Mh2Adapter adapter2;
    private DataModel selectedItem;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        loadAd(fl);
        Glide.with(activity).load("http://img.netbian.com/file/2023/0818/120514f9Hfg.jpg").into(img);
        topbar.setTitle("小说改漫画");
        rv1.setLayoutManager(new GridLayoutManager(activity, 3));
        rv1.addItemDecoration(new SpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 20), QMUIDisplayHelper.dp2px(activity, 12)));
        adapter1 = new Mh1Adapter(DataModel.getDataMh1());
        rv1.setAdapter(adapter1);

        rv2.setLayoutManager(new GridLayoutManager(activity, 2));
        rv2.addItemDecoration(new SpacingItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 20), QMUIDisplayHelper.dp2px(activity, 14)));
        adapter2 = new Mh2Adapter(DataModel.getDataMh2());
        rv2.setAdapter(adapter2);
        // Both listeners share selectedItem, so if a second tap lands before the ad closes, the
        // later item is the one onAdClosed reads.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            selectedItem = adapter1.getItem(position);
            showAd();
        });
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            selectedItem = adapter2.getItem(position);
            showAd();
        });

    }

    @Override
    protected void onAdClosed() {
        // Posted to the top bar so the activity starts on the main thread. Unlike HomeFrament,
        // this passes type 1 and uses context rather than activity. Clearing selectedItem after
        // each run means an ad close with no pending tap opens nothing.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null) {
                    ArticleDetailActivity.startWithType(context, selectedItem, 1);
                }
                selectedItem = null;
            }
        });
    }
}
