/*
 * Tab listing text excerpts from DataModel.getSP, with a copy button on each row and a feed ad. A
 * copy tap stores that row's text and shows an ad. onAdClosed then copies the text to the
 * clipboard through App and clears the field.
 */
package com.talrerix.dusgzo.youu.fragment;

import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talrerix.dusgzo.youu.App;
import com.talrerix.dusgzo.youu.R;
import com.talrerix.dusgzo.youu.ad.AdFragment;
import com.talrerix.dusgzo.youu.adapter.CopyTextAdapter;
import com.talrerix.dusgzo.youu.entity.DataModel;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    private CopyTextAdapter adapter;
    private String copiedText;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        loadAd(fl);
        topbar.setTitle("书评摘抄");
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CopyTextAdapter(DataModel.getSP());
        rv.setAdapter(adapter);

        // Only copy_btn is registered, so taps elsewhere in a row do not reach the child listener
        // below.
        adapter.addChildClickViewIds(R.id.copy_btn);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Held until the ad flow finishes; the copy happens in onAdClosed.
            copiedText = adapter.getItem(position);
            showAd();
        });
    }

    @Override
    protected void onAdClosed() {
        // Posted so the copy and the toast run on the main thread. Clearing copiedText stops a
        // later ad close from copying stale text or showing a second toast.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (copiedText != null) {
                    App.getInstance().copyToClipboard(copiedText);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                }
                copiedText = null;
            }
        });
    }
}
